/*
 * Shows the user's liked 头条 in three tabs, each a TouTiaoMyLikeFragment, paired by position with
 * the titles 全部, 文章 and 视频 through PublicPagerAdapter and a TabLayout tied to the ViewPager. The
 * activity loads no data itself. A keyboard search posts the entered text on RxBus as an Event of
 * type MyLikeTouTiao for any subscriber to handle. The back button closes the screen.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.PublicPagerAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我喜欢-头条
 */
public class MyLikeTouTiaoActivity extends BaseActivity {
    /**
     * Order matters: index i of this list and index i of titleList together make up tab i.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();//fragment集合
    private String[] titleList = {"全部", "文章", "视频"};
    private PublicPagerAdapter adapter;//viewPager适配器
    private String mUuid;
    /**
     * Stays empty here, so every fragment starts with an empty search; later searches travel only
     * through RxBus.
     */
    private String mSearchstr = "";

    ImageView mBack;
    EditText mSearch;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_my_like_tou_tiao;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("头条收藏");
        mUuid = SPUtils.getInstance().getString("uuid");
        // Only the first argument differs between the three tabs; the search text passed is always
        // the empty initial value.
        fragmentList.add(TouTiaoMyLikeFragment.newInstance("", mSearchstr));
        fragmentList.add(TouTiaoMyLikeFragment.newInstance("0", mSearchstr));
        fragmentList.add(TouTiaoMyLikeFragment.newInstance("1", mSearchstr));
        adapter = new PublicPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive, so none is destroyed when the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(3);//给viewPager添加预加载
        mTabLayout.setupWithViewPager(mViewPager);//设置TabLayout与viewPager关联
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//tab的样式
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard is hidden first using the content view's window token; returning
                // true consumes the search action so it is not handled again.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) contentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(contentView.getWindowToken(), 0);
                    RxBus.getDefault().post(new Event(Event.MyLikeTouTiao, mSearch.getText().toString()));
                    return true;
                }
                return false;
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
