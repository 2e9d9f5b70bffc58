/*
 * Shows results for one query in four tabs: all, articles, videos and users. The query arrives as
 * an intent extra read in initData and is shown in the header. It is also passed to each page
 * fragment along with a code that picks that page's content. Tab titles come from cataList in the
 * same order, and changing tabs stops any playing video.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.PublicPagerAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongSearchPublicFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongSearchUserPublicFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NuanTongTouTiaoSearchResultActivity extends BaseActivity {


    ImageView mBack;
    TextView mSearchtext;
    TabLayout mTabLayout;
    ViewPager mViewPager;


    private List<BaseFragment> fragmentList;
    private PublicPagerAdapter adapter;
    private String mSearch = "";
    /**
     * Extra key shared with the search screen, which puts the query under it.
     */
    public static String search = "search";
    private String[] cataList = new String[]{"全部", "文章", "视频", "用户"};

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Replaces the empty default with the extra, which is null if the starter sent none.
        mSearch = getIntent().getStringExtra(search);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mSearchtext.setText(mSearch);

        fragmentList = new ArrayList<>();
        // Fragment order must match cataList: "" goes with 全部, "0" with 文章, "1" with 视频, and the
        // user fragment with "2" goes with 用户.
        fragmentList.add(NuanTongSearchPublicFragment.newInstance(mSearch,""));
        fragmentList.add(NuanTongSearchPublicFragment.newInstance(mSearch,"0"));
        fragmentList.add(NuanTongSearchPublicFragment.newInstance(mSearch,"1"));
        fragmentList.add(NuanTongSearchUserPublicFragment.newInstance(mSearch,"2"));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        adapter = new PublicPagerAdapter(getSupportFragmentManager(), fragmentList, cataList);
        mViewPager.setAdapter(adapter);
        // A limit of 4 covers all three neighbours of any of the four pages, so no page is
        // destroyed and reloaded when switching.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stops any video still playing on the page being left.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void getDataNet() {

    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_tou_tiao_search_result;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            // Tapping the query also just closes this screen, going back to where it was started.
            case R.id.search:
                finish();
                break;
        }
    }
}
