/*
 * Home screen hosting the headline channel pager plus the circle, me, shop-message and notice
 * fragments over it. getDataNet starts three independent loads: the splash ad, the user's
 * channels, and the chat client. Clicks go through one switch; the tab-like entries go through
 * showTab, which keeps exactly one page visible, and the rest start other screens. Login and
 * logout events reload the channels, and logout also replaces the me fragment.
 */
package com.norvilor.warmtopline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.bean.FlashScreenBean;
import com.norvilor.warmtopline.businessdistrict.activity.ShangQuanMessageActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.NuanTongTabChannelActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.NuanTongTouTiaoSearchActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.BasePagerAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateIndexBean;
import com.norvilor.warmtopline.businessdistrict.fragment.MessageBBMFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.MessageShangQuanFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongPublicFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongShoppingFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongVideoFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongguanzhuFragment;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.pop.SplashPopupAd;
import com.norvilor.warmtopline.receiver.MessageReceiver;
import com.norvilor.warmtopline.ui.fragment.FragmentJiaoLiuQuan;
import com.norvilor.warmtopline.ui.fragment.FragmentMe;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the splash ad, the headline channels, the circles and "me" tabs, and the ways in to messages (the
 * message centre and the shop's messages), contacts, exhibitions and jobs; "更多" leads to the screens that nothing
 * else starts (the notices list).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /** Read by MyReceiver: an opened push is routed only while this screen is in front. */
    public static boolean isForeground = false;
    /**
     * The channel screen signals a change by returning result code 101, which reloads the
     * channels.
     */
    public static final int REQUEST_CHANNEL = 100;

    private TabLayout mHeadlineTabs;
    private ViewPager mHeadlinePager;
    private View mHeadlinePage;
    private TextView mTabHeadline, mTabCircle, mTabMe;

    /**
     * Both lists start empty, so the pager has no tabs until cate/index answers.
     */
    private final List<Fragment> mChannelFragments = new ArrayList<>();
    private final List<TouTiaoCateBean> mChannels = new ArrayList<>();
    private BasePagerAdapter mPagerAdapter;
    /**
     * Tab fragments are created on first use and then reused; they stay null until then, and
     * showTab skips null ones.
     */
    private FragmentJiaoLiuQuan mCircleFragment;
    private FragmentMe mMeFragment;
    private MessageBBMFragment mBbmMessageFragment;
    private MessageShangQuanFragment mNoticeFragment;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private MessageReceiver mMessageReceiver;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mHeadlinePage = findViewById(R.id.headline_page);
        mHeadlineTabs = findViewById(R.id.headline_tabs);
        mHeadlinePager = findViewById(R.id.headline_pager);
        mTabHeadline = findViewById(R.id.tab_headline);
        mTabCircle = findViewById(R.id.tab_circle);
        mTabMe = findViewById(R.id.tab_me);
        mPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), mChannelFragments, mChannels);
        mHeadlinePager.setAdapter(mPagerAdapter);
        mHeadlineTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab titles come from the pager adapter, so they follow each recreateItems call.
        mHeadlineTabs.setupWithViewPager(mHeadlinePager);
        // The headline page shows first, so its tab starts selected.
        mTabHeadline.setSelected(true);
        // Every view here is routed to onClick; a new button needs both its id here and a case in
        // the switch.
        int[] clickable = {R.id.tab_headline, R.id.tab_circle, R.id.tab_me, R.id.headline_search, R.id.headline_channel,
                R.id.main_message, R.id.main_bbm_message, R.id.main_contacts, R.id.main_exhibition, R.id.main_job, R.id.main_more};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        mMessageReceiver = new MessageReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter(MessageReceiver.MESSAGE_RECEIVED_ACTION));
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void getDataNet() {
        // All three loads are asynchronous and don't depend on each other.
        getflashScreen();
        getChannels();
        openChat();
    }

    /** The chat client of the logged-in user, which the conversation screens use. */
    private void openChat() {
        // Empty when no one is logged in, and then no chat client is opened.
        String uuid = SPUtils.getInstance().getString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            // Errors from opening the client are ignored here.
            LCChatKit.getInstance().open(uuid, new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {
                }
            });
        }
    }

    private void getflashScreen() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getflashScreen(),
                new SubscriberObserverProgress<FlashScreenBean>(mContext, false) {
                    @Override
                    public void onSuccess(final FlashScreenBean bean) {
                        // No image means no splash popup at all.
                        if (bean == null || TextUtils.isEmpty(bean.getImage())) {
                            return;
                        }
                        SplashPopupAd splashPopupAd = new SplashPopupAd(mContext, bean.getImage());
                        splashPopupAd.setSplashPopupListener(new SplashPopupAd.onSplashPopupListener() {
                            @Override
                            public void splashPopup(int type) {
                                // Only a type-1 result with a non-empty URL routes anywhere; any
                                // other type just closes the ad.
                                if (type == 1 && !TextUtils.isEmpty(bean.getUrl())) {
                                    // Routing is started by constructing UrlRoutingUtil; the
                                    // instance isn't kept.
                                    new UrlRoutingUtil(mContext, bean.getUrl());
                                }
                            }
                        });
                        new XPopup.Builder(mContext).asCustom(splashPopupAd).show();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /** My channels from cate/index, one tab each, the fragment chosen by the channel's type. */
    private void getChannels() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getTouTiaoCateIndex(SPUtils.getInstance().getString("uuid")), new SubscriberObserverProgress<TouTiaoCateIndexBean>(mContext, false) {
            @Override
            public void onSuccess(TouTiaoCateIndexBean bean) {
                List<Fragment> fragments = new ArrayList<>();
                // A copy, so the adapter doesn't share the list object held by the response bean.
                List<TouTiaoCateBean> channels = new ArrayList<>(bean.getUser_common());
                for (TouTiaoCateBean channel : channels) {
                    // Fragments are built in channel order, so tab i shows channel i.
                    fragments.add(channelFragment(channel));
                }
                mPagerAdapter.recreateItems(fragments, channels);
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    private Fragment channelFragment(TouTiaoCateBean channel) {
        // The numeric id becomes a string argument, for example 12 becomes "12".
        String cateId = channel.getCate_id() + "";
        switch (channel.getType()) {
            case TouTiaoCateBean.TYPE_VIDEO:
                return NuanTongVideoFragment.newInstance(cateId);
            case TouTiaoCateBean.TYPE_SHOPPING:
                return NuanTongShoppingFragment.newInstance(cateId);
            case TouTiaoCateBean.TYPE_FOLLOW:
                return NuanTongguanzhuFragment.newInstance(cateId);
            // Any type not matched above gets the general headline list.
            default:
                return NuanTongPublicFragment.newInstance(cateId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_headline:
                // Null hides every tab fragment and shows the headline page again.
                showTab(null);
                break;
            case R.id.tab_circle:
                if (mCircleFragment == null) {
                    mCircleFragment = FragmentJiaoLiuQuan.newInstance(R.layout.pager_jiaoliuquan);
                }
                showTab(mCircleFragment);
                break;
            case R.id.tab_me:
                if (mMeFragment == null) {
                    mMeFragment = FragmentMe.newInstance(R.layout.me);
                }
                showTab(mMeFragment);
                break;
            case R.id.headline_search:
                startActivity(new Intent(mContext, NuanTongTouTiaoSearchActivity.class));
                break;
            case R.id.headline_channel:
                startActivityForResult(new Intent(mContext, NuanTongTabChannelActivity.class), REQUEST_CHANNEL);
                break;
            case R.id.main_message:
                startActivity(new Intent(mContext, ShangQuanMessageActivity.class));
                break;
            // Shown like a tab, but showTab selects none of the three tab buttons for it.
            case R.id.main_bbm_message:
                if (mBbmMessageFragment == null) {
                    mBbmMessageFragment = new MessageBBMFragment();
                }
                showTab(mBbmMessageFragment);
                break;
            case R.id.main_contacts:
                startActivity(new Intent(mContext, BeiChatPeopleActivity.class));
                break;
            case R.id.main_exhibition:
                startActivity(new Intent(mContext, NuanTongZhanActivity.class));
                break;
            case R.id.main_job:
                startActivity(new Intent(mContext, JobHomeActivity.class));
                break;
            case R.id.main_more:
                // The list has a single entry, so any selection opens the notice fragment.
                new XPopup.Builder(mContext).asBottomList("更多", new String[]{"通知消息"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (mNoticeFragment == null) {
                                    mNoticeFragment = new MessageShangQuanFragment();
                                }
                                showTab(mNoticeFragment);
                            }
                        }).show();
                break;
        }
    }

    /** Shows a tab fragment over the headline page, or the headline page itself for null. */
    private void showTab(Fragment tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four lazily created tab fragments; the chosen one is added on first show, otherwise
        // shown, and each other added one is hidden.
        for (Fragment f : new Fragment[]{mCircleFragment, mMeFragment, mBbmMessageFragment, mNoticeFragment}) {
            if (f == null) {
                continue;
            }
            if (f == tab) {
                if (f.isAdded()) {
                    transaction.show(f);
                } else {
                    transaction.add(R.id.main_container, f);
                }
            } else if (f.isAdded()) {
                transaction.hide(f);
            }
        }
        // Commits immediately so the isAdded checks on the next tap see this change; a pending add
        // followed by a second add would throw.
        transaction.commitNow();
        // The headline page is a plain view, not a fragment, so it is hidden through its
        // visibility.
        mHeadlinePage.setVisibility(tab == null ? View.VISIBLE : View.GONE);
        mTabHeadline.setSelected(tab == null);
        // The tab != null check matters: with a null tab and no circle fragment yet, null == null
        // would wrongly select the circle tab.
        mTabCircle.setSelected(tab != null && tab == mCircleFragment);
        mTabMe.setSelected(tab != null && tab == mMeFragment);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /** My channels belong to the user: reload them when the user logs in or out; 我的 is rebuilt on logout. */
    @Override
    protected void onEvent(Event event) {
        if (event.getCode() == Event.finishlogin || event.getCode() == Event.exitlogin) {
            getChannels();
        }
        if (event.getCode() == Event.finishlogin) {
            // Only login opens chat; logout leaves the client as it is.
            openChat();
        }
        if (event.getCode() == Event.exitlogin && mMeFragment != null) {
            // 我的 shows the logged-out state of a new start: a new tab takes the place of the one that showed the user.
            Fragment old = mMeFragment;
            mMeFragment = FragmentMe.newInstance(R.layout.me);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .remove(old).add(R.id.main_container, mMeFragment);
            // A newly added fragment is visible, so it is hidden unless 我的 is the current tab,
            // otherwise it would cover the page on screen.
            if (!mTabMe.isSelected()) {
                transaction.hide(mMeFragment);
            }
            // The logout event may arrive after the activity has saved its state, where a plain
            // commit would throw.
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANNEL && resultCode == 101) {
            getChannels();
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, and cleared before super.onPause, so the flag is true only
        // between those calls.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
