package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.PublicPagerAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.HomeunReadCountbean;
import com.norvilor.warmtopline.businessdistrict.fragment.beichat.BeiChatPeopleHomeFragment;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 北聊好友界面
 */
public class BeiChatPeopleActivity extends BaseActivity {
    TabLayout mTabLayout;
    ViewPager mViewPager;
    ImageView mBack;
    ImageView mImageBeichatAddPeople;
    ImageView mImageBeichatCheck;
    View mRedTip;
    private String mToken;
    private PublicPagerAdapter adapter;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles line up by index with fragmentList, so friends come first and groups second.
     */
    private String[] titleList = new String[]{"好友", "群组"};

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mToken = SPUtils.getInstance().getString("token");
        // The fragment order must match titleList, and the keys "myfriend" and "mygroup" select
        // which list each page shows.
        fragmentList.add(BeiChatPeopleHomeFragment.newInstance("myfriend"));
        fragmentList.add(BeiChatPeopleHomeFragment.newInstance("mygroup"));          //新增群组界面
        adapter = new PublicPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * The unread count is refreshed on every return to this screen, and only when a uuid is
     * stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String mkey = SPUtils.getInstance().getString("uuid");
        if (!mkey.isEmpty()) {
            messagecount(mkey);
        }
    }

    private void messagecount(String mkey) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .messagecount("Bearer " + mToken, mkey),
                new SubscriberObserverProgress<HomeunReadCountbean>(mContext) {
                    @Override
                    public void onSuccess(HomeunReadCountbean homeunReadCountbean) {

                        // The red tip shows only for a count above zero, so zero or negative hides
                        // it.
                        if (homeunReadCountbean.getCount() > 0) {
                            mRedTip.setVisibility(View.VISIBLE);
                        } else {
                            mRedTip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed count request leaves the tip as it was.
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceStatefinal) {
        super.onCreate(savedInstanceStatefinal);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_people;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Returning true is needed for onEvent to receive the group-dismissed event.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_beichat_add_people:
                startActivity(new Intent(mContext, BeiChatPeopleAddActivity.class));
                break;
            case R.id.image_beichat_check:
                startActivity(new Intent(mContext, BeiChatPeopleCheckActivity.class));
                break;
        }
    }

    @Override
    protected void onEvent(Event event) {
        if (event.getCode() == Event.beichatgroupdismissed) {
            finish();
        }
    }            //接收到解散群组通知关闭页面
}
