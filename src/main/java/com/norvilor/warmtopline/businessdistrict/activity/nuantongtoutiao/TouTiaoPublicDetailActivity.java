/*
 * Shows one content item, either a video or an HTML article, with its comments, related entries
 * and actions, and reports to the server how long it was viewed. The content ID arrives as an
 * intent extra. Every onResume refetches the detail, which fills the header, the media, the like,
 * collect and follow icons, and one related list chosen by with_type. When the response carries
 * remaining read time, the detail also starts a one-second timer. Each tick, handled on the
 * activity's Handler, lowers mLast_time and raises counttime; pausing, running out or opening
 * another item reports counttime through postcontentread.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.HomeNuanTongZhanAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.RandArticlesAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoDetailCommentAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoDetailGoodsAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoDetailJobAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoshopAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentPublicBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.businessdistrict.pop.TouTiaoCommentPopup;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.ui.activity.my.MyMissionControlActivity;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.StringUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.WMSharedUtils;
import com.norvilor.warmtopline.utils.webview.MJavascriptInterface;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.CircularProgressView;
import com.norvilor.warmtopline.view.CommentDialog;
import com.norvilor.warmtopline.view.MyWebView;
import com.norvilor.warmtopline.warmcircle.emojy.EmoJiSystemTranslate;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TouTiaoPublicDetailActivity extends BaseActivity {
    /**
     * Package-private so the generated binder can assign them; the binder's unbind sets them back
     * to null.
     */
    RecyclerView mCommentRecyclerView;
    MyWebView mWebView;
    RecyclerView mGoodsRecyclerView;
    RecyclerView mRandArticlesRecyclerView;
    RecyclerView mNuantongzhanRv;
    RecyclerView mShopRecyclerView;
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    CircleImageView mAvatar;
    TextView mNickname;
    TextView mTimes;
    ImageView mGuanzhuIamge;
    TextView mTopTitle;
    TextView mRead;
    ImageView mImageZan;
    ImageView mZanImage;
    ImageView mMessageImage;
    NestedScrollView mTopScroller;
    SmartRefreshLayout mSmartRefreshLayout;
    JZVideoPlayerStandard mVideoplayer;
    TextView mVideoplayerCount;
    LinearLayout mVideoplayerLl;
    LinearLayout mWebViewLl;
    RecyclerView mJobRecyclerView;
    CircularProgressView mCircularProgressView;
    RelativeLayout mTime_relativeLayout;
    LinearLayout mArticleLinearLayout;
    ImageView mVideoplayerLlBack;
    LinearLayout mJobLl;
    LinearLayout mNuantongzhanLl;
    LinearLayout mGoodsLl;

    /**
     * Set by each detail response. Both share paths read its description, image and title, so it
     * stays null until the first detail arrives.
     */
    private TouTiaoContentDetailBean.ShareBean mShare;
    private HomeNuanTongZhanAdapter mHomeNuanTongZhanAdapter;
    private TouTiaoDetailGoodsAdapter mTouTiaoDetailGoodsAdapter;
    private RandArticlesAdapter mRandArticlesAdapter;
    private TouTiaoDetailCommentAdapter mShangQuanDetailCommentAdapter;
    private TouTiaoshopAdapter mTouTiaoshopAdapter;
    private TouTiaoDetailJobAdapter mTouTiaoDetailJobAdapter;
    /**
     * Each list is created once in initView and handed to its adapter. Later code clears and
     * refills that same instance and then calls notifyDataSetChanged, so assigning a new list here
     * would detach it from its adapter.
     */
    private List<TouTiaoCommentPublicBean> mCommentdata;
    private List<TouTiaoItemPublicBean> mRandArticlesdata;
    private List<TouTiaoContentDetailBean.WithDataBean> mNuanquanzhandata;
    private List<TouTiaoContentDetailBean.WithDataBean> mShopdata;
    private List<TouTiaoContentDetailBean.WithDataBean> mGoodsdata;
    private List<TouTiaoContentDetailBean.WithDataBean> mJobdata;
    /**
     * Most requests re-read mToken from SPUtils just before sending, which picks up a login made
     * elsewhere. mMyuuid is read only once, in initView.
     */
    private String mMyuuid, mToken, mContent_id;
    /**
     * Intent extra key for the content ID. The random-article click also uses it to open another
     * instance of this activity.
     */
    public static String content_id = "content_id";
    /**
     * The code treats 0 as off and any other value as on. Each flag picks its icons and decides
     * whether a tap sends the add or the remove request.
     */
    private int mIs_collect, mIs_star;
    /**
     * Only 1 counts as followed here; any other value makes a tap send the add request.
     */
    private int mIs_attention;
    private String mAvatariamge;
    private String mNicknametext;
    /**
     * Both hold the author's user ID from the detail response. mId goes to the author page, while
     * mUser_id goes to follow and comment requests.
     */
    private int mId;
    private int mUser_id;
    /**
     * A value of 1 selects the video layout and the video share link; any other value selects the
     * article path.
     */
    private int mType;
    /**
     * Seconds counted by timer ticks since the last report. Any positive value is what
     * closehandler sends to the server.
     */
    private int counttime = 0;
    /**
     * Remaining seconds reported by the server. Each tick lowers it by one, and the progress ring
     * shows it.
     */
    private int mLast_time = 0;
    private String mTop_title;
    /**
     * The first comment load passes this false so the page does not jump; sendComments passes true
     * instead.
     */
    private boolean iscommentbottom = false;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tou_tiao_public_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null when the extra is absent. The value is sent unchanged in every request for this
        // item.
        mContent_id = getIntent().getStringExtra(content_id);
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    /**
     * Gives each of the six RecyclerViews a vertical LinearLayoutManager and an adapter over an
     * empty list; later responses fill those lists. Views are only configured here, and nothing is
     * fetched.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("头条详情");
        WebviewInitUtil.init(mWebView);

        mShopdata = new ArrayList<>();
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mTouTiaoshopAdapter = new TouTiaoshopAdapter(mShopdata);
        mShopRecyclerView.setAdapter(mTouTiaoshopAdapter);

        mNuanquanzhandata = new ArrayList<>();
        mNuantongzhanRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mHomeNuanTongZhanAdapter = new HomeNuanTongZhanAdapter(mNuanquanzhandata);
        mNuantongzhanRv.setAdapter(mHomeNuanTongZhanAdapter);


        mJobdata = new ArrayList<>();
        mJobRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTouTiaoDetailJobAdapter = new TouTiaoDetailJobAdapter(mJobdata);
        mJobRecyclerView.setAdapter(mTouTiaoDetailJobAdapter);

        mGoodsdata = new ArrayList<>();
        mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTouTiaoDetailGoodsAdapter = new TouTiaoDetailGoodsAdapter(mGoodsdata);
        mGoodsRecyclerView.setAdapter(mTouTiaoDetailGoodsAdapter);

        mRandArticlesdata = new ArrayList<>();
        mRandArticlesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRandArticlesAdapter = new RandArticlesAdapter(mRandArticlesdata);
        mRandArticlesRecyclerView.setAdapter(mRandArticlesAdapter);
        // Opens the chosen entry in a new instance of this activity, passing its numeric ID as
        // text, then ends this one.
        mRandArticlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, TouTiaoPublicDetailActivity.class);
                intent.putExtra(content_id, item.getId() + "");
                mContext.startActivity(intent);
                // With seconds pending, closehandler(true) reports them and finishes only in the
                // report's success callback; with none counted, the screen finishes at once.
                // postcontentread zeroes counttime before sending, so the onPause that follows the
                // launch finds 0 and only stops the timer instead of reporting twice.
                if (counttime > 0) {
                    closehandler(true);
                } else {
                    finish();
                }
            }
        });

        mCommentdata = new ArrayList<>();
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mShangQuanDetailCommentAdapter = new TouTiaoDetailCommentAdapter(mCommentdata);
        mCommentRecyclerView.setAdapter(mShangQuanDetailCommentAdapter);

        mShangQuanDetailCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoCommentPublicBean item = (TouTiaoCommentPublicBean) adapter.getItem(position);
                int id = item.getId();
                switch (view.getId()) {
                    // Only taps on this child view are handled. They open the comment popup for
                    // that comment's ID, passing the item's like and collect flags and the
                    // author's avatar and nickname as they stand at the tap.
                    case R.id.time_commentnum:
                        /**
                         * 评论
                         */
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(new TouTiaoCommentPopup(mContext, id + "", mActivity, mIs_star, mIs_collect,mAvatariamge,mNicknametext)).show();

                        break;
                    default:
                        break;
                }
            }
        });

        // Both gestures end at once without fetching, so pulling or loading more never changes the
        // lists shown.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Comments load here; onResume reloads only the detail, not the comments.
     */
    @Override
    protected void getDataNet() {
        getCommentIndex(iscommentbottom);
    }

    /**
     * 评论列表
     *
     * @param iscommentbottom
     */
    private void getCommentIndex(boolean iscommentbottom) {
        // The parameter shadows the field of the same name. Results are appended without clearing,
        // so a caller that wants a fresh list must clear mCommentdata first, as sendComments does.
        // A failed request leaves the list as it was.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCommentIndex("Bearer " + mToken,mContent_id,mMyuuid), new SubscriberObserverProgress<List<TouTiaoCommentPublicBean>>(mActivity) {
            @Override
            public void onSuccess(List<TouTiaoCommentPublicBean> shangQuanDetailCommentBeans) {
                mCommentdata.addAll(shangQuanDetailCommentBeans);
                mShangQuanDetailCommentAdapter.notifyDataSetChanged();
                // When true, the outer scroll view jumps to the comment list's top position so the
                // newest state of the comments is in view.
                if (iscommentbottom) {
                    mTopScroller.scrollTo(0, mCommentRecyclerView.getTop());
                    mTopScroller.setSmoothScrollingEnabled(true);
                }

            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }

    /**
     * 获取内容详情
     */
    private void getContentDetail() {
        String string_city_id = SPUtils.getInstance().getString("city_id");
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getContentDetail("Bearer " + mToken, mMyuuid, string_city_id,mContent_id), new SubscriberObserverProgress<TouTiaoContentDetailBean>(mContext) {
            @Override
            public void onSuccess(TouTiaoContentDetailBean touTiaoContentDetailBean) {
                TouTiaoItemPublicBean touTiaoItemPublicBean = touTiaoContentDetailBean.getContent();
                mShare = touTiaoContentDetailBean.getShare();
                mId = touTiaoItemPublicBean.getUser_id();
                mUser_id = touTiaoItemPublicBean.getUser_id();
                // The follow button hides only when the author's uuid equals the stored uuid; a
                // null author uuid keeps it visible.
                if (touTiaoItemPublicBean.getUuid() != null) {
                    if (touTiaoItemPublicBean.getUuid().equals(mMyuuid)) {
                        mGuanzhuIamge.setVisibility(View.GONE);
                    } else {
                        mGuanzhuIamge.setVisibility(View.VISIBLE);
                    }
                } else {
                    mGuanzhuIamge.setVisibility(View.VISIBLE);
                }
                mAvatariamge = touTiaoItemPublicBean.getAvatar();
                mNicknametext = touTiaoItemPublicBean.getNickname();
                mIs_star = touTiaoContentDetailBean.getIs_star();
                mIs_collect = touTiaoContentDetailBean.getIs_collect();
                mType = touTiaoItemPublicBean.getType();
                //type 1视频
                if (mType == 1) {
                    // Video path: hides the article block, shows the play count, sizes the player,
                    // and starts playback as soon as the detail arrives.
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager windowManager = (WindowManager) mActivity.getSystemService(WINDOW_SERVICE);
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        windowManager.getDefaultDisplay().getRealMetrics(metrics);
                    } else {
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                    }
                    mArticleLinearLayout.setVisibility(View.GONE);
                    mVideoplayerCount.setVisibility(View.VISIBLE);

                    WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int width = dm.widthPixels;
                    ViewGroup.LayoutParams layoutParams = mVideoplayer.getLayoutParams();
                    // Gives the player a 16:9 box from the screen width using integer division.
                    // For example, a width of 1080 gives 1080 * 9 / 16 = 607 pixels.
                    layoutParams.height = width * 9 / 16;
                    mVideoplayer.setLayoutParams(layoutParams);
                    // The cover is optional; a null or empty list leaves the player's thumbnail
                    // unchanged.
                    if (touTiaoItemPublicBean.getCover() != null) {
                        if (touTiaoItemPublicBean.getCover().size() > 0) {
                            Glide.with(mContext)
                                    .load(touTiaoItemPublicBean.getCover().get(0))
                                    .into(mVideoplayer.thumbImageView);
                        }
                    }
                    mVideoplayerLl.setVisibility(View.VISIBLE);
                    mWebViewLl.setVisibility(View.GONE);
                    mVideoplayer.setUp(touTiaoItemPublicBean.getVideo(), 0);
                    mVideoplayer.startVideo();
                    // A read count of 0 hides the play count. Otherwise the count is shown
                    // followed by 次播放, so 128 shows as "128次播放".
                    if (touTiaoItemPublicBean.getRead() == 0) {
                        mVideoplayerCount.setVisibility(View.GONE);
                    } else {
                        mVideoplayerCount.setText(touTiaoItemPublicBean.getRead() + "次播放");
                    }

                } else {
                    mArticleLinearLayout.setVisibility(View.VISIBLE);
                    mVideoplayerLl.setVisibility(View.GONE);
                    mWebViewLl.setVisibility(View.VISIBLE);
                    // The page script reaches this object under the name "imagelistener". It is
                    // given the image URLs parsed from the same HTML that is loaded next.
                    mWebView.addJavascriptInterface(new MJavascriptInterface(mContext, StringUtils.returnImageUrlsFromHtml(WebviewInitUtil.getHtmlData(touTiaoItemPublicBean.getContent()))), "imagelistener");
                    mWebView.loadDataWithBaseURL(null, WebviewInitUtil.getHtmlData(touTiaoItemPublicBean.getContent()), "text/html", "utf-8", null);

                    // The article reading count follows the same rule: 0 hides it, and 35 shows as
                    // "35阅读".
                    if (touTiaoItemPublicBean.getRead() == 0) {
                        mRead.setVisibility(View.GONE);
                    } else {
                        mRead.setVisibility(View.VISIBLE);
                        mRead.setText(touTiaoItemPublicBean.getRead() + "阅读");
                    }
                }
                mTop_title = touTiaoItemPublicBean.getTop_title();
                mTopTitle.setText(mTop_title);
                GlideUtils.loadingGoodsImages(mContext, mAvatariamge, mAvatar);
                mNickname.setText(mNicknametext);
                mTimes.setText(TimeUtil.getTimeAgo(touTiaoItemPublicBean.getTimes()));
                mIs_attention = touTiaoContentDetailBean.getIs_attention();

                // Only 1 shows the followed icon, matching the check in onViewClicked.
                if (touTiaoContentDetailBean.getIs_attention() == 1) {
                    mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_detail_y);
                } else {
                    mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_no);
                }
                if (mIs_star == 0) {
                    mImageZan.setImageResource(R.mipmap.image_zan);
                    mZanImage.setImageResource(R.mipmap.news_zan);
                } else {
                    mImageZan.setImageResource(R.mipmap.image_zan_yes);
                    mZanImage.setImageResource(R.mipmap.press_news_zan);
                }
                if (mIs_collect == 0) {
                    mMessageImage.setImageResource(R.mipmap.image_comment_star);
                } else {
                    mMessageImage.setImageResource(R.mipmap.image_comment_star_y);
                }

                // Replaces the random list wholesale on every load. The response must carry a
                // non-null list, because addAll throws on null.
                List<TouTiaoItemPublicBean> randList = touTiaoContentDetailBean.getRand();
                mRandArticlesdata.clear();
                mRandArticlesdata.addAll(randList);
                mRandArticlesAdapter.notifyDataSetChanged();

                // with_type chooses the one related list to fill: "0" goods, "1"
                // mNuanquanzhandata, "2" jobs, "3" shops. Lists not chosen keep whatever an
                // earlier load put in them. with_type must be non-null, since equals is called on
                // it.
                String with_type = touTiaoContentDetailBean.getWith_type();
                List<TouTiaoContentDetailBean.WithDataBean> with_data = touTiaoContentDetailBean.getWith_data();
                if (with_type.equals("0")) {
                    if (with_data == null || with_data.size() == 0) {
                        mGoodsLl.setVisibility(View.GONE);
                    } else {
                        mGoodsdata.clear();
                        for (TouTiaoContentDetailBean.WithDataBean withDataBean : with_data) {
                            // Only entries whose shop_type is "1" are kept. For example, entries
                            // typed "1", "2", "1" leave two goods and show the block, while none
                            // typed "1" hides it. Every entry needs a non-null shop_type.
                            if (withDataBean.getShop_type().equals("1")){
                                mGoodsdata.add(withDataBean);
                            }
                        }
                        if (mGoodsdata.size()>0){
                            mGoodsLl.setVisibility(View.VISIBLE);
                        }else {
                            mGoodsLl.setVisibility(View.GONE);
                        }
                        mTouTiaoDetailGoodsAdapter.notifyDataSetChanged();
                    }
                } else if (with_type.equals("3")) {
                    // The shop branch sets no container visibility, so a null or empty with_data
                    // just leaves the shop list empty.
                    mShopdata.clear();
                    if (with_data != null) {
                        mShopdata.addAll(with_data);
                    }
                    mTouTiaoshopAdapter.notifyDataSetChanged();
                } else if (with_type.equals("1")) {
                    if (with_data == null || with_data.size() == 0) {
                        mNuantongzhanLl.setVisibility(View.GONE);
                    } else {
                        mNuantongzhanLl.setVisibility(View.VISIBLE);
                        mNuanquanzhandata.clear();
                        mNuanquanzhandata.addAll(with_data);
                        mHomeNuanTongZhanAdapter.notifyDataSetChanged();
                    }
                } else if (with_type.equals("2")) {

                    if (with_data == null || with_data.size() == 0) {
                        mJobLl.setVisibility(View.GONE);
                    } else {
                        mJobLl.setVisibility(View.VISIBLE);
                        mJobdata.clear();
                        mJobdata.addAll(with_data);
                        mTouTiaoDetailJobAdapter.notifyDataSetChanged();
                    }
                }
                // A positive value sets the ring's maximum and starts the countdown, and a value
                // of 0 or below hides the timer row. Since onResume calls this method each time,
                // every resume with time left calls startTimer again.
                mLast_time = touTiaoContentDetailBean.getLast_time();
                LogUtils.e("gu", "mLast_time=" + mLast_time);
                if (mLast_time > 0) {
                    mCircularProgressView.setMaxProgress(mLast_time);
                    startTimer();
                    mTime_relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mTime_relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failed detail load closes the screen.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the counted seconds before refetching, so counting starts over against the
        // server's fresh last_time.
        counttime = 0;
        getContentDetail();
    }

    /**
     * Sends counttime seconds for this item and resets counttime. Only when the countdown has run
     * out is the server message shown. A message containing "更新成功" is not toasted. The timer
     * stops on both success and failure.
     */
    private void postcontentread(boolean isfinish) {
        mToken = SPUtils.getInstance().getString("token");
        // Copying and then zeroing counttime before the request means ticks during the request
        // start a new count. A second close call then sees 0 instead of sending the same seconds
        // again.
        final int readtime = counttime;
        counttime = 0;
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().postcontentread("Bearer " + mToken, mMyuuid, mContent_id, readtime), new SubscriberObserverProgress<BaseModel>(mContext, false) {
            @Override
            public void onSuccess(BaseModel baseModel) {

                if (mLast_time == 0 && readtime > 0) {
                    counttime = 0;
                    if (baseModel.getMessage().contains("更新成功")) {

                    } else {
                        ToastUtil.showToast(baseModel.getMessage());
                    }
                }
                // The screen closes only after a successful report; on failure it stays open.
                if (isfinish) {
                    finish();
                }
                // Null-checked because the callback can run after the binder's unbind has cleared
                // the view fields.
                if (mTime_relativeLayout != null) {
                    mTime_relativeLayout.setVisibility(View.GONE);
                }

                stopTimer();

            }

            @Override
            public void onFail(Throwable throwable) {
                stopTimer();
            }
        });

    }

    /**
     * The single click entry point for every view the binder wires. uuid and token are read fresh
     * on each tap, and IDs that share a body share an action: both back buttons finish the screen,
     * both like buttons toggle the like, and both share buttons share.
     */
    public void onViewClicked(View view) {
        String uuid = SPUtils.getInstance().getString("uuid");
        String token = SPUtils.getInstance().getString("token");

        switch (view.getId()) {
            case R.id.avatar:
                Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                intent.putExtra(TouTiaoZhuDetailActivity.user_id, mId + "");
                startActivity(intent);
                break;
            case R.id.option:
                break;
            case R.id.back:
            case R.id.videoplayer_ll_back:
                finish();
                break;
            case R.id.guanzhu_iamge:
                // Both branches send a one-element list holding the author's user ID as text; for
                // example, author 42 sends ["42"]. The flag and icon flip only in the success
                // callback, so a failed request leaves them unchanged.
                if (mIs_attention == 1) {
                    List<String> uuidList = new ArrayList<>();
                    uuidList.add(mUser_id + "");
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionDel("Bearer " + mToken, uuid, uuidList), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            mIs_attention = 0;
                            mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_no);
                        }

                        @Override
                        public void onFail(Throwable throwable) {

                        }
                    });

                } else {
                    List<String> uuidList = new ArrayList<>();
                    uuidList.add(mUser_id + "");
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionAdd("Bearer " + mToken, uuid, uuidList), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_detail_y);
                            mIs_attention = 1;
                        }

                        @Override
                        public void onFail(Throwable throwable) {

                        }
                    });

                }
                break;
            case R.id.image_zan:
            case R.id.zan_image:
                // Add or remove is chosen from the cached flag, which only the success callbacks
                // of those requests change.
                if (mIs_star == 0) {
                    getContentStarAdd(uuid, mContent_id);
                } else {
                    getContentStarDel(uuid, mContent_id);
                }

                break;
            case R.id.message_image:
                if (mIs_collect == 0) {
                    getContentCollectAdd(uuid, mContent_id, mAvatariamge, mNicknametext);
                } else {
                    getContentCollectDel(uuid, mContent_id);
                }

                break;
            case R.id.image_share:
            case R.id.trans_image:
                // Builds the link from the chosen base with the item and viewer IDs; item 77
                // viewed by a1 gives the base followed by "id=77&user_id=a1".
                String sharestr;
                if (mType == 1) {
                    sharestr = ApiUrlBase.share_video_web + "id=" + mContent_id + "&user_id=" + mMyuuid;
                } else {
                    sharestr = ApiUrlBase.share_article_web + "id=" + mContent_id + "&user_id=" + mMyuuid;
                }
                getcontenttranspond(sharestr);
                break;
            case R.id.reporting:
                // Reporting and commenting need a stored token; an empty one opens the login
                // screen and shows a toast instead.
                if (token.isEmpty()) {
                    startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("3");
                } else {
                    Intent intent1 = new Intent(mContext, TouTiaoReportActivity.class);
                    intent1.putExtra(TouTiaoReportActivity.content_id, mContent_id);
                    startActivity(intent1);
                }

                break;
            case R.id.write_text:
            case R.id.emojy_image:
                if (token.isEmpty()) {
                    startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("4");
                } else {
                    // Comments on the item itself address its author through mUser_id.
                    showCommentDialog(uuid, mContent_id, mUser_id, "0");
                }
                break;
            case R.id.time_RelativeLayout:
                // The countdown row opens the mission screen.
                startActivity(new Intent(mActivity, MyMissionControlActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The token check uses mToken as last read by an earlier request; the value is re-read only
     * for the forward request itself. With no token, the share sheet opens directly. With a token,
     * the forward is first recorded, and the sheet opens only on success, so a failed request
     * shows no sheet. Both paths need mShare from a detail response.
     */
    private void getcontenttranspond(final String sharestr) {
        if (mToken.isEmpty()) {
            new WMSharedUtils.Builder().setActivity(mActivity)
                    .setOther(true)
                    .setLinked(sharestr)
                    .setDesc(mShare.getDesc())
                    .setImageurl(mShare.getImage())
                    .setTitle(mShare.getTitle()).build();
        } else {
            mToken = SPUtils.getInstance().getString("token");
            ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getcontenttranspond("Bearer " + mToken, mMyuuid, mContent_id), new SubscriberObserverProgress<BaseModel>(mContext) {
                @Override
                public void onSuccess(BaseModel baseModel) {
                    LogUtils.e("gu", mShare.getImage());
                    new WMSharedUtils.Builder().setActivity(mActivity)
                            .setOther(true)
                            .setLinked(sharestr)
                            .setDesc(mShare.getDesc())
                            .setImageurl(mShare.getImage())
                            .setTitle(mShare.getTitle()).build();
                }

                @Override
                public void onFail(Throwable throwable) {

                }
            });
        }

    }

    /**
     * Anchors the dialog on the scroll view. Typed text passes through
     * EmoJiSystemTranslate.getString before it is sent.
     */
    private void showCommentDialog(final String myuuid, final String content_id, final int user_id, final String type) {
        new CommentDialog(mTopScroller, "优质评论将会被优先展示", new CommentDialog.SendListener() {

            @Override
            public void sendComment(String inputText) {
                sendComments(myuuid, content_id, user_id + "", EmoJiSystemTranslate.getString(inputText), type);

            }


        }).show(getSupportFragmentManager(), "comment");

    }

    public void sendComments(String uuid, String target_id, String target_user_id, String content, String type) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCommentContent("Bearer " + mToken, uuid, target_id, target_user_id, content), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                // Clearing first matters because getCommentIndex only appends. The reload with
                // true then scrolls to the comments so the new one is in view.
                mCommentdata.clear();
                mShangQuanDetailCommentAdapter.notifyDataSetChanged();
                getCommentIndex(true);
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });

    }

    /**
     * Only success resets the collect flag to 0 and restores the empty-star icon; failure changes
     * nothing.
     */
    private void getContentCollectDel(String uuid, String content_id) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getContentCollectDel("Bearer " + mToken, uuid, content_id), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_collect = 0;
                mMessageImage.setImageResource(R.mipmap.image_comment_star);
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });

    }

    /**
     * collect_face and collect_nickname carry the author's avatar and nickname, as passed from
     * onViewClicked.
     */
    private void getContentCollectAdd(String uuid, String content_id, String collect_face, String collect_nickname) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getContentCollectAdd("Bearer " + mToken, uuid, content_id, collect_face, collect_nickname), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_collect = 1;
                mMessageImage.setImageResource(R.mipmap.image_comment_star_y);
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });

    }

    /**
     * Both like icons change together so the top and bottom like buttons stay in step with
     * mIs_star.
     */
    private void getContentStarDel(String uuid, String content_id) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getContentStarDel("Bearer " + mToken, uuid, content_id), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_star = 0;
                mImageZan.setImageResource(R.mipmap.image_zan);
                mZanImage.setImageResource(R.mipmap.news_zan);
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });

    }

    /**
     * Mirrors getContentStarDel: only success sets mIs_star to 1 and switches both icons to the
     * liked state.
     */
    private void getContentStarAdd(String uuid, String content_id) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getContentStarAdd("Bearer " + mToken, uuid, content_id), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_star = 1;
                mImageZan.setImageResource(R.mipmap.image_zan_yes);
                mZanImage.setImageResource(R.mipmap.press_news_zan);
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });

    }


    /**
     * Ends a viewing period. With seconds counted, it reports them, and the timer stops in the
     * report's callback; with none, it just stops the timer. isFinish passes through, so the
     * screen closes after a successful report.
     */
    private void closehandler(boolean isFinish) {
        LogUtils.e("gu", "counttime:" + counttime);
        if (counttime > 0) {
            postcontentread(isFinish);

        } else {
            stopTimer();
        }

    }

    @Override
    public void onBackPressed() {
        // Lets the player take the back press first, such as leaving full screen; the activity
        // closes only when the player does not consume it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when another screen covers this one. Video stops and
        // counted time is reported, and the next onResume refetches and may restart the timer.
        JZVideoPlayer.releaseAllVideos();
        closehandler(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Null while no countdown runs. stopTimer cancels and drops it so that startTimer builds a
     * fresh one, because a cancelled Timer rejects new tasks.
     */
    private Timer mTimer = null;

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startTimer() {
        if (mTimer == null) {
            // A daemon timer thread does not keep the process alive.
            mTimer = new Timer(true);
        }

        // The first tick fires immediately with no delay, then one follows every 1000 ms. The task
        // only posts a message, so all counting and view updates happen on the handler's thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);
        //每间隔1秒发送一次
    }

    /**
     * Created with the looper of the thread that constructs the activity, so each tick updates
     * fields and views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Example with mLast_time 3: the ticks at 0, 1 and 2 seconds take it to 2, 1 and 0 and
            // counttime to 1, 2 and 3. The tick at 3 seconds sees 0 with counttime 3, stops the
            // timer and reports 3 seconds. Because mLast_time is then 0, postcontentread's success
            // shows the server message.
            if (mLast_time <= 0 && counttime > 0) {
                stopTimer();
                closehandler(false);
            } else {
                mLast_time--;
                counttime++;
                // Null-checked because ticks can still arrive after the binder's unbind has
                // cleared the view fields.
                if (mCircularProgressView != null) {
                    mCircularProgressView.setProgress(mLast_time);
                }

            }


        }
    };
}
