/*
 * Shows the profile page of one author, identified by the user_id intent extra. initData reads
 * that id, initView builds three TouTiaoHomeDetailFragment pages (all, articles, video) for it
 * behind a scrollable TabLayout, and getDataNet loads the profile header from the server. The
 * header response fills in the name, avatar, counts, certification and signature, and it sets the
 * follow and friend state that onViewClicked later reads. Clicking follow sends an add or delete
 * request and flips mIs_attention only on success, while the friend icon opens a popup whose text
 * getApplyFriend sends.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.PublicPagerAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoAttentionContentBean;
import com.norvilor.warmtopline.businessdistrict.fragment.TouTiaoHomeDetailFragment;
import com.norvilor.warmtopline.businessdistrict.pop.BeiChatAddFriendGroupPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.TwoLinearTextView;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 暖通头条主资料页
 */
public class TouTiaoZhuDetailActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.search)
    ImageView mSearch;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.circleImageView)
    CircleImageView mCircleImageView;
    @Bind(R.id.content_count)
    TwoLinearTextView mContentCount;
    @Bind(R.id.attention_count)
    TwoLinearTextView mAttentionCount;
    @Bind(R.id.star_count)
    TwoLinearTextView mStarCount;
    @Bind(R.id.is_attention)
    ImageView mIsAttention;
    @Bind(R.id.type)
    TextView mType;
    @Bind(R.id.sign)
    TextView mSign;
    @Bind(R.id.friend_image)
    ImageView mFriendImage;


    /**
     * The order of the pages must match titleList, since the adapter gets both and the tabs show
     * those titles in that order.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] titleList = new String[]{"全部", "文章", "视频"};
    private PublicPagerAdapter adapter;
    /**
     * Not read or written anywhere in this class.
     */
    private String type = "";
    private String mToken;
    private String mMyuuid;

    private String mUser_id;//他人的头条主id
    private int mIs_attention = 0;//是否关注：0未关注 1已关注
    /**
     * Taken from the profile response; it stays null until a profile load succeeds, and it is both
     * compared with mMyuuid and sent as the target of a friend request.
     */
    private String mFriend_uuid;
    /**
     * Set from the profile response; when true, tapping the friend icon does nothing.
     */
    private boolean mIs_friend;
    private String mNickname;
    /**
     * Page number sent with the profile request; no code in this class changes it from 1.
     */
    private int page=1;


    @Override
    protected int bindLayout() {
        return R.layout.activity_tou_tiao_home_detail;
    }

    @Override
    protected void doBusiness(Context context) {

    }

    /**
     * Intent extra key callers use to pass the author's id to this screen.
     */
    public static String user_id="user_id";
    @Override
    protected void initData(Bundle bundle0) {
        // mUser_id must be set before initView and the profile request run, because both pass it
        // on; a missing extra leaves it null.
        mUser_id = getIntent().getStringExtra(user_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The logged-in user's uuid and token come from shared preferences, not from the intent.
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");

        // Each fragment gets the same author id and differs only in its content type constant.
        fragmentList.add(new TouTiaoHomeDetailFragment(TouTiaoHomeDetailFragment.type_all,mUser_id));
        fragmentList.add(new TouTiaoHomeDetailFragment(TouTiaoHomeDetailFragment.type_articles,mUser_id));
        fragmentList.add(new TouTiaoHomeDetailFragment(TouTiaoHomeDetailFragment.type_vedio,mUser_id));

        adapter = new PublicPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours needed for three pages, so no tab's
        // fragment view is destroyed while switching.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置模式：可滚动
    }

    @Override
    protected void getDataNet() {
        // Only the first page is requested, since page is always 1 here.
        getAttentionContent(page);
    }

    /**
     * 头条主内容页
     *
     * @param page
     */
    private void getAttentionContent(int page) {
        // Token and uuid are read again so the request uses whatever values are stored at call
        // time.
        mToken = SPUtils.getInstance().getString("token");
        mMyuuid = SPUtils.getInstance().getString("uuid");

        Map<String, String> map = new HashMap<>();
        // user_id carries the viewer's uuid and master_id the author's id, which is how the server
        // can report is_attention and is_friend relative to the viewer.
        map.put("user_id", mMyuuid);
        map.put("master_id", mUser_id);

        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getAttentionContent("Bearer " + mToken, map, page), new SubscriberObserverProgress<TouTiaoAttentionContentBean>(mActivity) {

            @Override
            public void onSuccess(TouTiaoAttentionContentBean result) {
                mFriend_uuid = result.getUuid();

                // A user viewing their own profile gets no follow or friend buttons; anyone else
                // sees both.
                if (mFriend_uuid.equals(mMyuuid)) {
                    mIsAttention.setVisibility(View.GONE);
                    mFriendImage.setVisibility(View.GONE);
                } else {
                    mIsAttention.setVisibility(View.VISIBLE);
                    mFriendImage.setVisibility(View.VISIBLE);
                }


                // mNickname keeps the nickname beyond this callback.
                mNickname = result.getNickname();
                //昵称
                mName.setText(result.getNickname());

                //头像
                GlideUtils.loadingGoodsImages(mContext, result.getAvatar(), mCircleImageView);

                //内容数量
                mContentCount.setOneChildContent(result.getContent_count() + "");
                mContentCount.setbold();

                //关注数量
                mAttentionCount.setOneChildContent(result.getAttention_count() + "");
                mAttentionCount.setbold();

                //星推数量
                mStarCount.setOneChildContent(result.getStar_count() + "");
                mStarCount.setbold();

                // Certification text shows only when status is 2; for example, status 2 with type
                // 3 shows "认证：企业认证", while status 1 hides the label whatever the type.
                if (result.getStatus() == 2) {
                    //个人认证类型：1个人认证
                    //                2媒体认证
                    //                3企业认证

                    if (result.getType() == 1) {
                        mType.setText("认证：个人认证");
                        mType.setVisibility(View.VISIBLE);
                    } else if (result.getType() == 2) {
                        mType.setText("认证：媒体认证");
                        mType.setVisibility(View.VISIBLE);
                    } else if (result.getType() == 3) {
                        mType.setText("认证：企业认证");
                        mType.setVisibility(View.VISIBLE);
                    } else {
                        mType.setVisibility(View.GONE);

                    }

                } else {
                    mType.setVisibility(View.GONE);

                }


                // A null or empty signature hides the line instead of showing a bare "简介：" prefix.
                if (result.getSign() != null && !result.getSign().isEmpty()) {
                    mSign.setText("简介：" + result.getSign());
                    mSign.setVisibility(View.VISIBLE);
                } else {
                    mSign.setVisibility(View.GONE);
                }

                // Any value other than 0 is treated as followed and gets the filled icon.
                mIs_attention = result.getIs_attention();
                if (mIs_attention == 0) {
                    mIsAttention.setImageResource(R.mipmap.image_hometoutiao_guanzhu_n);
                } else {
                    mIsAttention.setImageResource(R.mipmap.image_hometoutiao_guanzhu_y);

                }

                mIs_friend = result.isIs_friend();
                if (mIs_friend) {
                    mFriendImage.setImageResource(R.mipmap.image_hometoutiao_friend_y);

                } else {
                    mFriendImage.setImageResource(R.mipmap.image_hometoutiao_friend_n);
                }

            }

            // On failure the header keeps its layout defaults, and the follow and friend buttons
            // are hidden, since their state is unknown.
            @Override
            public void onFail(Throwable e) {
                mIsAttention.setVisibility(View.GONE);
                mFriendImage.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four clickable views and picks its action from the view id.
     */
    @OnClick({R.id.back, R.id.search, R.id.is_attention,R.id.friend_image})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:

                // The search screen gets the same author id, so searching stays within this
                // author's content.
                Intent intent=new Intent(mContext,TouTiaoZhuArticleSearchActivity.class);
                intent.putExtra(TouTiaoZhuArticleSearchActivity.user_id,mUser_id);
                startActivity(intent);

                break;
            case R.id.is_attention:
                //是否关注：0未关注
                //                 1已关注
                if (mIs_attention == 0) {
                    //未关注->请求关注
                    List<String> list = new ArrayList<>();
                    // The API takes a list of ids, so the single author id is wrapped in a
                    // one-element list.
                    list.add(mUser_id + "");
                    mToken = SPUtils.getInstance().getString("token");

                    // mMyuuid identifies the follower; it is the value read in initView or in the
                    // most recent profile request.
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionAdd("Bearer " + mToken, mMyuuid, list), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel result) {
                            ToastUtil.showToast(result.getMessage());

                            mIsAttention.setImageResource(R.mipmap.image_hometoutiao_guanzhu_y);
                            mIs_attention = 1;

                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                } else {
                    //已关注->请求取消关注
                    List<String> list = new ArrayList<>();
                    // The unfollow request sends the same one-element list, to the delete
                    // endpoint.
                    list.add(mUser_id + "");

                    mToken = SPUtils.getInstance().getString("token");

                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionDel("Bearer " + mToken, mMyuuid, list), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel result) {
                            ToastUtil.showToast(result.getMessage());

                            mIs_attention = 0;
                            mIsAttention.setImageResource(R.mipmap.image_hometoutiao_guanzhu_n);

                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }
                break;

            // mFriend_uuid, not mUser_id, is the target of the request, so the request depends on
            // a loaded profile.
            case R.id.friend_image:
                //申请好友

                if (!mIs_friend) {
                    BeiChatAddFriendGroupPopup beiChatAddFriendGroupPopup = new BeiChatAddFriendGroupPopup(mContext, "friend");
                    beiChatAddFriendGroupPopup.setPublicListener(new BeiChatAddFriendGroupPopup.onPublicListener() {
                        @Override
                        public void sendpublic(String content) {
                            //申请好友
                            getApplyFriend(mFriend_uuid, mMyuuid, content);

                        }
                    });
                    // moveUpToKeyboard keeps the popup's input above the soft keyboard while the
                    // user types the application message.
                    new XPopup.Builder(mContext).moveUpToKeyboard(true)
                            .asCustom(beiChatAddFriendGroupPopup).show();
                }
                break;


        }
    }


    /**
     * 申请好友
     */
    private void getApplyFriend(String friend_uuid, String user_id, String content) {
        // Sends friend_uuid as the person asked, user_id as the asker and content as the message
        // from the popup; on success only the server's message is shown, and mIs_friend and the
        // icon stay unchanged.
        mToken = SPUtils.getInstance().getString("token");

        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getApplyFriend("Bearer " + mToken, friend_uuid, user_id, content), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel result) {
                ToastUtil.showToast(result.getMessage());

            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }
}
