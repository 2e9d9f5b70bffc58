/*
 * Shows one circle post, reloading its detail on every resume. It renders the text in a WebView,
 * covers and comments in two lists, and handles like, follow, comment, share and opening the
 * circle. When the detail carries a positive last_time, a one-second Timer posts to a main-thread
 * Handler. The Handler counts down on a circular progress view and counts seconds read, which
 * postcontentread reports when the countdown ends, on pause, and on back before leaving. The click
 * handlers act on mIs_star, mIs_attention, mShare and mCircle_id as set by the last detail load,
 * and the token is read again from SPUtils before each request.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanDetailCommentAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanDetailImageAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCirclePostDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCommentBean;
import com.norvilor.warmtopline.businessdistrict.pop.NuanQuanCommentPopup;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.ui.activity.my.MyMissionControlActivity;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.WMSharedUtils;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.CircularProgressView;
import com.norvilor.warmtopline.view.CommentDialog;
import com.norvilor.warmtopline.view.MyWebView;
import com.norvilor.warmtopline.warmcircle.emojy.EmoJiSystemTranslate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NuanQuanTieDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the post id as a String; initData reads it. It is
     * a mutable static, and the parameter of getCirclePostDetail shadows it, so inside that method
     * post_id means the id, not the key.
     */
    public static String post_id="post_id";
    /**
     * Seconds counted by the timer since the last reset. Only postcontentread resets it to zero,
     * after a finished countdown or a report made while closing.
     */
    private int counttime=0;//阅读时间

    /**
     * Seconds left in the countdown, taken from the detail response and lowered by one per tick.
     * The timer is started only when it is above zero.
     */
    private int mLast_time=0;

    /**
     * Daemon Timer, so it does not keep the process alive. It is null whenever no countdown is
     * scheduled.
     */
    private Timer mTimer=null;

    private String mMyuuid;
    private String mPost_id;
    private String mToken;
    /**
     * mCircle_id, mIs_attention, mIs_star and mTie_user_id are copied from the last full detail
     * load and read later by the click handlers. They are zero before the first load; like and
     * follow also update their flags.
     */
    private int mCircle_id;
    private int mIs_attention;
    private int mIs_star;
    private int mTie_user_id;
    private NuanQuanDetailImageAdapter mNuanQuanDetailImageAdapter;



    private List<NuanQuanCirclePostDetailBean.PostCoversBean> mImageData;
    private List<NuanQuanCommentBean> mData;
    /**
     * Null until a detail load succeeds; getcircleShare does nothing while it is null.
     */
    private NuanQuanCirclePostDetailBean.ShareBean mShare;
    private NuanQuanDetailCommentAdapter mNuanQuanDetailCommentAdapter;

    /**
     * Package-private so the ButterKnife binder in this package can assign them; null until bind
     * runs in onCreate.
     */
    MyWebView mWebView;
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    TextView mTopTitle;
    CircleImageView mAvatar;
    TextView mNickname;
    TextView mTimes;
    ImageView mGuanzhuIamge;
    TextView mRead;
    ImageView mImageZan;
    ImageView mImageShare;
    RecyclerView mCommentrecyclerView;
    NestedScrollView mTopScroller;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mWriteText;
    ImageView mEmojyImage;
    ImageView mMessageImage;
    ImageView mZanImage;
    ImageView mTransImage;
    LinearLayout mCommentsLinear;
    LinearLayout mContainLinear;
    CircularProgressView mCircularProgressView;
    RelativeLayout mTime_relativeLayout;
    RecyclerView mImageRecyclerView;
    TextView mCircleName;
    TextView mUserCount;
    LinearLayout mGotonuanqunaLl;
    TextView mComment;
    TextView mStar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_tie_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null when the starter put no such extra.
        mPost_id = getIntent().getStringExtra(post_id);

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");

        mMyuuid = SPUtils.getInstance().getString("uuid");
        mTitle.setText("帖子详情");
        mMessageImage.setVisibility(View.INVISIBLE);
        WebviewInitUtil.init(mWebView);
        mData = new ArrayList<>();
        mCommentrecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanDetailCommentAdapter= new NuanQuanDetailCommentAdapter(mData);
        mCommentrecyclerView.setAdapter(mNuanQuanDetailCommentAdapter);
        // Only a tap on a row's time_commentnum child reacts. It opens NuanQuanCommentPopup with
        // that comment's id as a string, the row's model and the post's current like flag.
        mNuanQuanDetailCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final NuanQuanCommentBean model = (NuanQuanCommentBean) adapter.getItem(position);
                final int id = model.getId();
                if (view.getId() == R.id.time_commentnum) {
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(new NuanQuanCommentPopup(mContext,id+"",mActivity,mIs_star,model))
                            .show();
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Comments arrive only with the detail response, so loading more just ends the
                // indicator without adding rows.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears first because the detail load appends comments. finishRefresh runs right
                // away, not when the response arrives, so the indicator closes before new data is
                // shown.
                mData.clear();
                mNuanQuanDetailCommentAdapter.notifyDataSetChanged();
                getCirclePostDetail(mPost_id,false);
                refreshLayout.finishRefresh();
            }
        });
        mImageData = new ArrayList<>();
        // Cover images stack vertically. The list is replaced only when a load returns at least
        // one cover.
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanDetailImageAdapter= new NuanQuanDetailImageAdapter(mImageData);
        mImageRecyclerView.setAdapter(mNuanQuanDetailImageAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the post is reloaded each time the screen comes back. A
        // positive last_time schedules the countdown again. The fetch appends comments, so the
        // list is cleared first.
        mData.clear();
        mNuanQuanDetailCommentAdapter.notifyDataSetChanged();
        getCirclePostDetail(mPost_id,false);

    }

    @Override
    protected void getDataNet() {

    }



    /**
     * With isrefresh false, the whole post is rendered and the countdown may restart. With true,
     * which is used after a comment is sent, only the returned comments are appended and the view
     * scrolls to them. Callers clear mData first, since both paths append. The uuid and token are
     * re-read so values stored since initView are used.
     */
    private void getCirclePostDetail(String post_id, final boolean isrefresh) {
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCirclePostDetail("Bearer "+mToken,post_id), new SubscriberObserverProgress<NuanQuanCirclePostDetailBean>(mContext) {
            @Override
            public void onSuccess(NuanQuanCirclePostDetailBean model) {
                if (isrefresh!=true){
                    // The follow button shows only on another user's post; a null uuid also hides
                    // it.
                    if (model.getUuid()!=null&&!model.getUuid().equals(mMyuuid)){
                        mGuanzhuIamge.setVisibility(View.VISIBLE);
                    }else {
                        mGuanzhuIamge.setVisibility(View.GONE);
                    }
                    mCircle_id = model.getCircle_id();
                    mCircleName.setText(model.getCircle_name());
                    mUserCount.setText(model.getUser_count()+"人已加入圈子");
                    mComment.setText("评论 "+model.getComment());
                    mStar.setText("点赞 "+model.getStar());
                    //帖子作者id
                    mTie_user_id = model.getUser_id();
                    // Newlines become <br> before the text is wrapped as HTML, since HTML would
                    // otherwise collapse them into spaces.
                    String post_desc = model.getPost_desc().replaceAll("\n", "<br>");
                    String datasd = WebviewInitUtil.getHtmlData(post_desc);
                    mWebView.loadDataWithBaseURL(null, datasd, "text/html", "utf-8", null);
                    mRead.setText(model.getRead()+"阅读+");
                    mTopTitle.setText(model.getPost_title());
                    GlideUtils.loadingGoodsImages(mContext, model.getAvatar(), mAvatar);
                    mNickname.setText(model.getNickname());
                    mTimes.setText(TimeUtil.getTimeAgo(model.getCreated_at()));
                    mIs_attention = model.getIs_attention();
                    if (mIs_attention==1){
                        mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_detail_y);
                    }else {
                        mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_no);
                    }
                    //是否点赞 0-没赞 1-赞
                    mIs_star = model.getIs_star();
                    if (mIs_star==0){
                        mImageZan.setImageResource(R.mipmap.image_zan);
                        mZanImage.setImageResource(R.mipmap.news_zan);
                    }else {
                        mImageZan.setImageResource(R.mipmap.image_zan_yes);
                        mZanImage.setImageResource(R.mipmap.press_news_zan);
                    }
                    // A null or empty cover list leaves the images from the previous load in
                    // place.
                    if(model.getPost_covers()!=null&&model.getPost_covers().size()>0){
                        List<NuanQuanCirclePostDetailBean.PostCoversBean> post_covers = model.getPost_covers();
                        mImageData.clear();
                        mImageData.addAll(post_covers);
                        mNuanQuanDetailImageAdapter.notifyDataSetChanged();
                    }
                    mShare= model.getShare();
                    mLast_time = model.getLast_time();
                    LogUtils.e("gu","mLast_time="+mLast_time);
                    // Example: last_time 30 sets the ring's maximum to 30 and starts ticking.
                    // stopTimer comes first because startTimer reuses an existing Timer and would
                    // add a second one-second task, making the countdown run twice as fast.
                    if (mLast_time>0){

                        mCircularProgressView.setMaxProgress(mLast_time);
                        stopTimer();
                        startTimer();
                        mTime_relativeLayout.setVisibility(View.VISIBLE);
                    }else {
                        mTime_relativeLayout.setVisibility(View.GONE);
                    }
                    List<NuanQuanCommentBean> post_comment = model.getPost_comment();
                    mData.addAll(post_comment);
                    mNuanQuanDetailCommentAdapter.notifyDataSetChanged();

                }else{
                    List<NuanQuanCommentBean> post_comment = model.getPost_comment();
                    mData.addAll(post_comment);
                    mNuanQuanDetailCommentAdapter.notifyDataSetChanged();

                    // With zero to two comments the scroller moves to the comment list's bottom
                    // edge, otherwise to its top edge. Both values are positions within the list's
                    // parent view.
                    if (mData.size()>=0&&mData.size()<=2){
                        mTopScroller.scrollTo(0, mCommentrecyclerView.getBottom());
                        mTopScroller.setSmoothScrollingEnabled(true);
                    }else {
                        mTopScroller.scrollTo(0, mCommentrecyclerView.getTop());
                        mTopScroller.setSmoothScrollingEnabled(true);
                    }


                }

            }

            @Override
            public void onFail(Throwable error) {
                String message = error.getMessage();
                LogUtils.e("gu","message::"+message);
                // Only this exact failure text, the post-deleted message, closes the screen; other
                // failures are only logged.
                if ("该帖子已删除".equals(message)){
                    finish();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until super.onCreate has returned and this bind has run.
        ButterKnife.bind(this);
    }




    /**
     * Shared click target for the ten views wired in the binder. The token is read at click time,
     * and only the comment buttons check it here; the other requests send whatever token is
     * stored.
     */
    public void onViewClicked(View view) {
        String token = SPUtils.getInstance().getString("token");

        switch (view.getId()) {
            case R.id.back:
                // Leaving with seconds counted first reports them. closehandler(true) finishes the
                // activity when the report succeeds or fails, so the screen stays open while the
                // request runs.
                if (counttime>0){
                    closehandler(true);
                }else {
                    finish();
                }

                break;

            case R.id.write_text:
            case R.id.emojy_image:
                // An empty token sends the user to login instead of opening the comment dialog.
                if (token.isEmpty()) {
                    startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("2");
                }else {
                    showCommentDialog(mMyuuid,mPost_id);
                }

                break;
            case R.id.gotonuanquna_ll:
                Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
                // The circle id is sent as a string; before the first detail load it is "0".
                intent.putExtra(NuanQuanDetailActivity.circle_id,mCircle_id+"");
                mContext.startActivity(intent);
                break;

            case R.id.image_share:
            case R.id.trans_image:
                getcircleShare();
                break;

            case R.id.time_RelativeLayout:
                startActivity(new Intent(mActivity, MyMissionControlActivity.class));
                break;

            case R.id.zan_image:
            case R.id.image_zan:

                // Both branches send the same request. The flag passed in tells getCirclePostStars
                // which way to flip the icons on success; for example, mIs_star 0 at click becomes
                // 1, with the filled icons shown.
                if (mIs_star==0){
                    getCirclePostStars(mMyuuid,mPost_id,mIs_star);
                }else {
                    getCirclePostStars(mMyuuid,mPost_id,mIs_star);
                }



                break;
            case R.id.guanzhu_iamge:
                // Unfollow or follow depends on the state from the last detail load. The flag
                // and the icon change on success.
                if (mIs_attention==1){
                    String uuid = SPUtils.getInstance().getString("uuid");
                    List<String> strings=new ArrayList<>();
                    strings.add(mTie_user_id+"");
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionDel("Bearer "+mToken,uuid,strings), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel model) {
                            ToastUtil.showToast(model.getMessage());
                            mIs_attention = 0;
                            mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_no);
                        }

                        @Override
                        public void onFail(Throwable error) {

                        }
                    });


                }else {
                    String uuid = SPUtils.getInstance().getString("uuid");
                    mToken = SPUtils.getInstance().getString("token");

                    List<String> strings=new ArrayList<>();
                    strings.add(mTie_user_id+"");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionAdd("Bearer "+mToken,uuid,strings), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel model) {
                            ToastUtil.showToast(model.getMessage());
                            mIs_attention = 1;
                            mGuanzhuIamge.setImageResource(R.mipmap.image_guanzhu_detail_y);
                        }

                        @Override
                        public void onFail(Throwable error) {
                        }
                    });
                }

                break;

        }
    }
    /**
     * Without a stored token the share sheet opens at once. With one, the share request must
     * succeed before the same sheet opens, and a failure shows nothing. The link carries the post
     * id and the user's uuid as query values.
     */
    private void getcircleShare() {
        if (mShare == null) {
            return;
        }
        mToken = SPUtils.getInstance().getString("token");
        if (mToken.isEmpty()){
            new WMSharedUtils.Builder()
                    .setActivity(mActivity)
                    .setOther(true)
                    .setLinked(ApiUrlBase.share_nuanquantie_web+"post_id="+mPost_id+"&user_id="+mMyuuid)
                    .setDesc(mShare.getDesc())
                    .setTitle(mShare.getTitle())
                    .setImageurl(mShare.getImage())
                    .build();
        }else {
            ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getcircleShare("Bearer "+mToken,mPost_id), new SubscriberObserverProgress<BaseModel>(mContext) {
                @Override
                public void onSuccess(BaseModel model) {
                    new WMSharedUtils.Builder()
                            .setActivity(mActivity)
                            .setOther(true)
                            .setLinked(ApiUrlBase.share_nuanquantie_web+"post_id="+mPost_id+"&user_id="+mMyuuid)
                            .setDesc(mShare.getDesc())
                            .setTitle(mShare.getTitle())
                            .setImageurl(mShare.getImage())
                            .build();

                }

                @Override
                public void onFail(Throwable error) {
                }
            });

        }
    }

    /**
     * The text passes through EmoJiSystemTranslate.getString before sending. On success the list
     * is cleared and reloaded with isrefresh true, so only the comments change and the view
     * scrolls to them.
     */
    private void showCommentDialog( String uuid,String post_id) {
        mToken = SPUtils.getInstance().getString("token");
        CommentDialog dialog = new CommentDialog(mTopScroller, "优质评论将会被优先展示", new CommentDialog.SendListener() {

            @Override
            public void sendComment(String comment) {
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCirclePostComment("Bearer "+mToken,post_id,EmoJiSystemTranslate.getString(comment),"0"), new SubscriberObserverProgress<BaseModel>(mActivity) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        ToastUtil.showToast(model.getMessage());
                        mData.clear();
                        mNuanQuanDetailCommentAdapter.notifyDataSetChanged();
                        getCirclePostDetail(mPost_id,true);
                    }

                    @Override
                    public void onFail(Throwable error) {

                    }
                });
            }
        });

        dialog.show(getSupportFragmentManager(), "comment");

    }

    /**
     * is_star is the flag at click time. On success the flag and both like icons switch to the
     * other state, while a value other than 0 or 1 changes nothing. Failures are silent.
     */
    private void getCirclePostStars(String uuid, String post_id,final int is_star) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCirclePostStars("Bearer "+mToken,post_id), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtil.showToast(model.getMessage());
                if (is_star==0){
                    mIs_star = 1;
                    mImageZan.setImageResource(R.mipmap.image_zan_yes);
                    mZanImage.setImageResource(R.mipmap.press_news_zan);
                }else if (is_star==1){
                    mIs_star = 0;
                    mImageZan.setImageResource(R.mipmap.image_zan);
                    mZanImage.setImageResource(R.mipmap.news_zan);
                }

            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
    /**
     * Created with the activity on the main thread, so views are touched here and not in the
     * Timer's own thread. Example with last_time 3: the ticks give left/counted of 2/1, 1/2 and
     * 0/3, and the fourth tick reports 3 seconds.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // When the countdown reaches zero after at least one second was counted, the time is
            // reported once without closing the screen. The timer stops first, so later ticks
            // send no repeat reports.
            if (mLast_time==0&&counttime>0){
                stopTimer();
                closehandler(false);
            }else {
                // The task's first run has no delay, so the first second is counted as soon as the
                // timer starts.
                mLast_time--;
                counttime++;

                if (mCircularProgressView!=null){
                    mCircularProgressView.setProgress(mLast_time);
                }

            }

        }
    };
    /**
     * Reports only when at least one second was counted, and with t true postcontentread then
     * finishes the activity. With nothing counted, nothing happens, which is why both back paths
     * call finish themselves in that case.
     */
    private void closehandler(boolean t){

        if (counttime>0){
            postcontentread(t);
        }

    }



    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        LogUtils.e("gu","onPause");
        // When seconds were counted, sends them without closing. When that report returns, the
        // timer stops and the countdown area hides until onResume reloads the post. With nothing
        // counted, the timer keeps running.
        closehandler(false);

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through finish, after
        // any report.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (counttime>0){
                closehandler(true);
            }else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //上报阅读时长
    private void postcontentread(final boolean t) {
        mToken = SPUtils.getInstance().getString("token");
        LogUtils.e("gu","counttime::"+counttime);
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().postcirclereadPostIntegral(mPost_id,"Bearer "+mToken,counttime), new SubscriberObserverProgress<BaseModel>(mContext,false) {
            @Override
            public void onSuccess(BaseModel model) {
                // The toast and the reset to zero happen only once the countdown is done. A
                // partial report keeps counttime, so later reports resend the total, unless the
                // screen is closing.
                if (mLast_time==0&&counttime>0){
                    counttime = 0;
                    ToastUtil.showToast(model.getMessage());
                }
                if (t){
                    counttime = 0;
                    finish();
                }
                if(mTime_relativeLayout!=null) {
                    mTime_relativeLayout.setVisibility(View.GONE);
                }
                stopTimer();
            }

            @Override
            public void onFail(Throwable error) {
                // On failure counttime is kept, the screen still closes when t is true, and the
                // timer stops either way.
                if (t){
                    finish();
                }
                stopTimer();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 关闭定时器
     */
    private void stopTimer() {
        // Does nothing when no timer exists. A cancelled Timer cannot take new tasks, so the
        // reference is dropped and the next startTimer creates a new one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer(true);
        }
        // The task runs every 1000 ms with no initial delay. Each run only posts message 1, and
        // the handler does not read the message's content.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1 * 1000);

    }

}
