/*
 * A bottom sheet for one first-level comment. It shows a header built from the passed item and the
 * list of replies fetched by comment id, and it lets the user reply, like the comment and like the
 * post. onCreate reads the token, binds the header and wires the clicks, then calls
 * getCircleCommentDetail to fill mCommentdata. Every send goes through a CommentDialog into
 * getCommentComment, which posts the reply and then clears and refetches the list. Post-like state
 * lives in mIs_star and comment-like state in mItem; each changes only when the request succeeds.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanDetailCommentAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCommentBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.CommentDialog;
import com.norvilor.warmtopline.warmcircle.emojy.EmoJiSystemTranslate;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 暖圈详情点击 一级评论item回复 弹框
 */
public class NuanQuanCommentPopup extends BottomPopupView implements View.OnClickListener {
    /**
     * Bottom popup for one first-level comment: a header built from the passed item, the list of
     * its replies, reply input, and like toggles for the comment and for the post.
     */
    private int mIs_star;
    private int mIs_collect;
    private ImageView mMessage_image;
    private ImageView mZan_image;
    private CircleImageView mCircleImageView;
    private TextView mName;
    private ImageView mPraise_iamge;
    private TextView mPraise_text;
    private TextView mContent;
    private TextView mTime_commentnum;
    /**
     * Read again from SPUtils before each request, so a login that happens while the popup is open
     * is used on the next call.
     */
    private String mToken;
    private int mContent_id;
    private final Context mContext;
    private final String mcomment_id;
    private final BaseActivity mActivity;
    /**
     * Besides filling the header, its is_comment_star is changed in place after a successful
     * comment-like, so the next tap sends the new state.
     */
    NuanQuanCommentBean mItem;
    RecyclerView recyclerView;
    private int mPost_id;
    private NuanQuanDetailCommentAdapter mNuanQuanDetailCommentAdapter;
    /**
     * The same list instance backs the adapter, so it is cleared and refilled, never replaced.
     */
    private List<NuanQuanCommentBean> mCommentdata;
    private int mPid;
    /**
     * Id of the first-level comment, sent as the parent for every reply made from this popup,
     * including replies to replies.
     */
    private int mId;
    private int mTopline_id;

    /**
     * comment_id is only used to load the reply list; is_star sets the starting post-like icon;
     * item fills the header and supplies the post id and parent id for replies.
     */
    public NuanQuanCommentPopup(Context context, String comment_id, BaseActivity activity, int is_star, NuanQuanCommentBean item) {
        super(context);
        this.mContext = context;
        this.mcomment_id = comment_id;
        this.mActivity = activity;
        this.mIs_star = is_star;
        this.mItem = item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mToken = SPUtils.getInstance().getString("token");
        recyclerView = findViewById(R.id.recyclerView);
        ImageView close = findViewById(R.id.close);
        TextView write_text = findViewById(R.id.write_text);
        ImageView emojy_image = findViewById(R.id.emojy_image);
        mMessage_image = findViewById(R.id.message_image);
        mMessage_image.setVisibility(View.GONE);
        mZan_image = findViewById(R.id.zan_image);
        ImageView trans_image = findViewById(R.id.trans_image);


        mCircleImageView = findViewById(R.id.circleImageView);
        mName = findViewById(R.id.name);
        mPraise_iamge = findViewById(R.id.praise_iamge);
        mPraise_text = findViewById(R.id.praise_text);
        mContent = findViewById(R.id.content);
        mTime_commentnum = findViewById(R.id.time_commentnum);

        write_text.setOnClickListener(this);
        emojy_image.setOnClickListener(this);
        close.setOnClickListener(this);
        mMessage_image.setOnClickListener(this);
        mZan_image.setOnClickListener(this);
        trans_image.setOnClickListener(this);
        mCommentdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanDetailCommentAdapter = new NuanQuanDetailCommentAdapter(mCommentdata);
        recyclerView.setAdapter(mNuanQuanDetailCommentAdapter);
        // Tapping the time/reply line of a reply row opens a dialog to answer that reply.
        mNuanQuanDetailCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.time_commentnum:
                        NuanQuanCommentBean item = (NuanQuanCommentBean) adapter.getItem(position);
                        new CommentDialog(recyclerView,"优质评论将会被优先展示", new CommentDialog.SendListener() {
                            @Override
                            public void sendComment(String inputText) {
                                // Only the text before the first "@" is quoted, so an earlier
                                // mention chain is not repeated. For example, "nice @Ann    hi"
                                // becomes "nice ". Content that starts with "@" quotes an empty
                                // string.
                                String comment_content = item.getComment_content();
                                String mg = comment_content;
                                if (comment_content.contains("@"))
                                    mg = comment_content.split("@")[0];
                                String myuuid = SPUtils.getInstance().getString("uuid");
                                // The sent text is input, "  @", the tapped reply's nickname, four
                                // spaces and the quote, run through EmoJiSystemTranslate. It is
                                // posted under the post id with mId as parent, not the tapped
                                // reply's id, so the reply is attached to the first-level comment.
                                NuanQuanCommentPopup.this.getCommentComment(myuuid, mPost_id+"",
                                        EmoJiSystemTranslate.getString(inputText +"  @"+ item.getNickname() +"    "+ mg), mId+"");
                            }
                        }).show(mActivity.getSupportFragmentManager(), "comment");
                        break;
                }
            }
        });
        // Starting post-like icon comes from the is_star passed to the constructor. Any value
        // other than 0 counts as liked.
        if (mIs_star == 0) {
            mZan_image.setImageResource(R.mipmap.news_zan);//star_no
        } else {
            mZan_image.setImageResource(R.mipmap.press_news_zan);//star
        }
        // These ids must be set before any send. That holds because the dialogs can only open
        // after onCreate returns.
        mPost_id = mItem.getPost_id();
        mPid = mItem.getPid();
        mId=mItem.getId();
        Glide.with(mContext).load(mItem.getAvatar()).into(mCircleImageView);
        if (mItem.getIs_comment_star()==0){
            mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_n);//star_no
        }else  mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_y);
        // A count of 0 shows the label "赞" instead of a number; for example, star 3 shows "3".
        if (mItem.getStar()==0){
            mPraise_text.setText("赞");
        }else {
            mPraise_text.setText(mItem.getStar()+"");
        }
        mName.setText(mItem.getNickname());
        mContent.setText(mItem.getComment_content());
        // For example, a count of 3 gives "<time ago> · 3回复", and a count of 0 gives "<time ago> ·
        // 回复".
        if (mItem.getComment_count()>0){
            mTime_commentnum.setText(TimeUtil.getTimeAgo(mItem.getCreated_at())+" · "+mItem.getComment_count()+"回复");
        }else {
            mTime_commentnum.setText(TimeUtil.getTimeAgo(mItem.getCreated_at())+" · 回复");
        }

        // The same endpoint is called whether liking or unliking. The local state is flipped from
        // the value sent with the request.
        mPraise_iamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myuuid = SPUtils.getInstance().getString("uuid");
                getCommentStarAdd(mItem.getId()+"",mItem.getIs_comment_star());
            }

            private void getCommentStarAdd(String id, int inputText) {
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCircleCommentStars("Bearer " + mToken, id),
                        new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel result) {
                                ToastUtil.showToast(result.getMessage());
                                // Only 0 and 1 are flipped. Any other value leaves the icon and
                                // the item unchanged.
                                if (inputText==0){
                                    mItem.setIs_comment_star(1);
                                    mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_y);
                                }else if (inputText==1){
                                    mItem.setIs_comment_star(0);
                                    mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_n);//star_no
                                }

                            }

                            @Override
                            public void onFail(Throwable e) {
                            }
                        });
            }
        });
        // The replies load last, after the adapter exists, because the callback appends to
        // mCommentdata and notifies the adapter.
        getCircleCommentDetail(mcomment_id);

    }

    /**
     * Sends no token, and it appends results rather than replacing them. A caller that reloads
     * must clear mCommentdata first or rows repeat.
     */
    private void getCircleCommentDetail(String id) {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleCommentDetail(id),
                new SubscriberObserverProgress<List<NuanQuanCommentBean>>(mContext) {
                    @Override
                    public void onSuccess(List<NuanQuanCommentBean> result) {
                        mCommentdata.addAll(result);
                        mNuanQuanDetailCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.toutiaocomment_bottom_popup;
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height; for example, a 2000 px window gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    public void onClick(View v) {
        // Both values are read at click time. The uuid is captured for the dialog callbacks below.
        String myuuid = SPUtils.getInstance().getString("uuid");
        String token = SPUtils.getInstance().getString("token");
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.write_text:
            case R.id.emojy_image:
                // With no token, the login screen opens and no dialog is shown.
                if (token.isEmpty()) {
                    mActivity.startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("6");
                    return;
                }
                new CommentDialog(recyclerView, "优质评论将会被优先展示", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String inputText) {
                        // Unlike a reply to a reply, this quotes the first-level comment's full
                        // content, including any "@" part.
                        getCommentComment(myuuid, mPost_id+"",
                                EmoJiSystemTranslate.getString(inputText +"  @"+ mItem.getNickname() +"    "+ mItem.getComment_content()), mId+"");
                    }

                }).show(mActivity.getSupportFragmentManager(), "comment");
                break;
            // Picks like or unlike from mIs_star. Because mIs_star changes only on success, a
            // failed request makes the next tap try the same action again.
            case R.id.zan_image:
                if (mIs_star == 0) {
                    getContentStarAdd(myuuid, mPost_id + "");
                } else {
                    getContentStarDel(myuuid, mPost_id + "");
                }
                break;
            case R.id.trans_image:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Both callers pass the post id as comment_id and mId as s.
     */
    private void getCommentComment(String myuuid, String comment_id, String inputText, String s) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCirclePostComment("Bearer " + mToken,comment_id, inputText,s),
                new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        ToastUtil.showToast(result.getMessage());
                        // Clearing before the refetch keeps the appended results from repeating
                        // rows that are already shown.
                        mCommentdata.clear();
                        mNuanQuanDetailCommentAdapter.notifyDataSetChanged();
                        getCircleCommentDetail(mcomment_id);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });

    }

    private void getContentStarAdd(String myuuid, String id) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCirclePostStars("Bearer " + mToken, id),
                new SubscriberObserverProgress<BaseModel>(mActivity) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        ToastUtil.showToast(result.getMessage());
                        // Records the new state so the next zan_image tap goes to
                        // getContentStarDel.
                        mIs_star = 1;
                        mZan_image.setImageResource(R.mipmap.press_news_zan);//star
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    private void getContentStarDel(String myuuid, String id) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCirclePostStars("Bearer " + mToken, id),
                new SubscriberObserverProgress<BaseModel>(mActivity) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        ToastUtil.showToast(result.getMessage());
                        // Records the new state so the next zan_image tap goes to
                        // getContentStarAdd.
                        mIs_star = 0;
                        mZan_image.setImageResource(R.mipmap.news_zan);//star_no
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

}
