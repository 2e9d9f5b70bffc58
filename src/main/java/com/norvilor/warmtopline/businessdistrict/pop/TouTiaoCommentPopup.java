/*
 * Shows a bottom popup with one top-level comment, its replies, and a bar for replying, liking and
 * collecting the surrounding content. onCreate binds the views, sets the bar icons from the like
 * and collect flags given at construction, then calls getCommentDetail. Its success fills the
 * header from the top comment, records that comment's topline and content ids, and appends the
 * replies to the shared mCommentdata list. Every request rereads the bearer token from SPUtils.
 * Like and collect successes flip a flag and its icon locally, while a posted reply clears the
 * list and loads the detail again. Failure callbacks are empty, so a failed request leaves the
 * popup as it was.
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
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoDetailCommentAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentPublicBean;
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
 * @Description 头条评论详情弹窗
 */
public class TouTiaoCommentPopup extends BottomPopupView implements View.OnClickListener {
    /**
     * Like flag of the content: 0 means not liked and any other value is treated as liked.
     * onCreate picks the bar icon from it, and the zan_image click reads it to choose add or
     * delete, so the success callbacks keep it in step with the icon.
     */
    private int mIs_star;
    /**
     * Collect flag, handled the same way: 0 means not collected. The message_image click reads it,
     * and the collect success callbacks rewrite it together with the icon.
     */
    private int mIs_collect;
    /**
     * Overwritten with the stored token just before each request, so every request sends the value
     * stored at that moment.
     */
    private String mToken;
    /**
     * Read once in onCreate and used only by getCommentDetail; the click handlers read uuid again
     * at click time.
     */
    private String mUuid;
    /**
     * Passed unchanged into the collect-add request; the popup does not display it.
     */
    private final String mAvatariamge;
    private final String mNicknametext;

    /**
     * Only stores the arguments, because the views do not exist until onCreate. comment_id selects
     * the top-level comment to load, and activity is used to show CommentDialog and to start the
     * login screen.
     */
    public TouTiaoCommentPopup(Context context, String comment_id, BaseActivity activity, int is_star, int is_collect, String avatariamge, String nicknametext) {
        super(context);
        mContext = context;
        mcomment_id = comment_id;
        mActivity = activity;
        mIs_star = is_star;
        mIs_collect = is_collect;
        this.mAvatariamge =avatariamge;
        this.mNicknametext=nicknametext ;

    }

    /**
     * Besides listing the replies, it is passed to each CommentDialog as its first argument.
     */
    RecyclerView recyclerView;
    private ImageView mPraise_iamge;
    private CircleImageView mCircleImageView;
    private TextView mName;
    private TextView mPraise_text;
    private TextView mContent;
    private TextView mTime_commentnum;
    /**
     * The adapter receives this list by reference, and the code changes it only with addAll and
     * clear followed by a notify, so the instance must never be replaced.
     */
    private List<TouTiaoCommentPublicBean> mCommentdata;
    private TouTiaoDetailCommentAdapter mShangQuanDetailCommentAdapter;
    /**
     * 评论id
     */
    private final String mcomment_id;
    private final Context mContext;
    /**
     * 收藏图标
     */
    private ImageView mMessage_image;
    /**
     * 点赞
     */
    private ImageView mZan_image;
    private final BaseActivity mActivity;
    /**
     * 顶级评论／主评论
     */
    private TouTiaoCommentPublicBean mItem;
    /**
     * 头条 话题id
     */
    private int mTopline_id;
    /**
     * 头条 内容id
     */
    private int mContent_id;

    /**
     * Views are looked up here, after the layout from getImplLayoutId is in place. The detail
     * request comes last because its callback writes into the views and the list set up above.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        recyclerView = findViewById(R.id.recyclerView);
        ImageView close = findViewById(R.id.close);
        TextView write_text = findViewById(R.id.write_text);
        ImageView emojy_image = findViewById(R.id.emojy_image);
        mMessage_image = findViewById(R.id.message_image);
        mZan_image = findViewById(R.id.zan_image);
        ImageView transimage = findViewById(R.id.trans_image);
        //  0未点赞 1已点赞
        if (mIs_star == 0) {
            mZan_image.setImageResource(R.mipmap.news_zan);
        } else {
            mZan_image.setImageResource(R.mipmap.press_news_zan);
        }
        //  0未收藏 1已收藏
        if (mIs_collect == 0) {
            mMessage_image.setImageResource(R.mipmap.image_comment_star);
        } else {
            mMessage_image.setImageResource(R.mipmap.image_comment_star_y);
        }
        write_text.setOnClickListener(this);
        emojy_image.setOnClickListener(this);
        close.setOnClickListener(this);
        mMessage_image.setOnClickListener(this);
        mZan_image.setOnClickListener(this);
        transimage.setOnClickListener(this);
        //主评论视图
        mCircleImageView = findViewById(R.id.circleImageView);
        mName = findViewById(R.id.name);
        mPraise_iamge = findViewById(R.id.praise_iamge);
        mPraise_text = findViewById(R.id.praise_text);
        mContent = findViewById(R.id.content);
        mTime_commentnum = findViewById(R.id.time_commentnum);

        // The list and adapter must exist before getCommentDetail runs, since its success appends
        // to this list.
        mCommentdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mShangQuanDetailCommentAdapter = new TouTiaoDetailCommentAdapter(mCommentdata);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mShangQuanDetailCommentAdapter);
        // Only clicks on a reply's time_commentnum child are handled; they open a dialog for
        // replying to that reply.
        mShangQuanDetailCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.time_commentnum:
                        // The reply is captured when clicked, and the dialog's send callback uses
                        // that object.
                        final TouTiaoCommentPublicBean item = (TouTiaoCommentPublicBean) adapter.getItem(position);
                        new CommentDialog(recyclerView,"\u4f18\u8d28\u8bc4\u8bba\u5c06\u4f1a\u88ab\u4f18\u5148\u5c55\u793a", new CommentDialog.SendListener() {
                            @Override
                            public void sendComment(String inputText) {
                                //回复二级评论：格式为 输入内容  @昵称    原评论（原评论含@时只取@之前的部分）
                                String comment_content = item.getComment_content();
                                // Trims the quoted text at the first "@". For example, "good
                                // point@X" splits into ["good point", "X"] and keeps "good point",
                                // so earlier mentions are not quoted again.
                                if (comment_content.contains("@")) {
                                    String[] split = comment_content.split("@");
                                    comment_content=split[0];
                                }
                                // uuid is read when the text is sent, not when the dialog opened.
                                String s = SPUtils.getInstance().getString("uuid");
                                // The reply is still posted under mcomment_id and the top
                                // comment's ids; only the text names the reply's author. For input
                                // "agreed", nickname "X" and content "good point", the text is
                                // "agreed  @X    good point" before
                                // EmoJiSystemTranslate.getString.
                                getCommentComment(s,mcomment_id,mTopline_id+"",mContent_id+"",EmoJiSystemTranslate.getString(inputText+"  "+"@"+item.getNickname()+"    "+comment_content));
                            }
                        }).show(((BaseActivity) mActivity).
                                getSupportFragmentManager(), "comment");
                        break;
                }
            }
        });
        // First load. mItem stays null until this succeeds, which is why the write dialog checks
        // it.
        getCommentDetail(mcomment_id);
    }


    /**
     * 获取评论详情
     *
     * @param s 评论id
     */
    private void getCommentDetail(String s) {
        // Fetches the top comment and its replies for comment id s, sending the bearer token and
        // mUuid. The same success callback serves the first load and each reload after a posted
        // reply.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getCommentDetail("Bearer " + mToken, s,mUuid), new SubscriberObserverProgress<TouTiaoCommentDetailBean>(mContext) {

            @Override
            public void onSuccess(TouTiaoCommentDetailBean beans) {
                // The replies are kept here and appended only after the header has been filled.
                List<TouTiaoCommentPublicBean> comment = beans.getComment();
                //主评论
                mItem = beans.getTop_comment();
                // Stored for the reply, like and collect requests. Until this succeeds they stay
                // 0, so those requests would send "0".
                mTopline_id = mItem.getTopline_id();
                mContent_id = mItem.getContent_id();
                Glide.with(mContext).load(mItem.getAvatar()).into(mCircleImageView);
                //  0未点赞 1已点赞
                if (mItem.getIs_star() == 0) {
                    mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_n);
                } else {
                    mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_y);
                }
                // A count of 0 shows a fixed label instead of a number; a count of 3 shows "3".
                if (mItem.getStar() == 0) {
                    mPraise_text.setText("\u8d5e");
                } else {
                    mPraise_text.setText("" + mItem.getStar());
                }
                mName.setText(mItem.getNickname());
                mContent.setText(mItem.getComment_content());
                // Builds relative time, a separator, the reply count and a suffix. A count of 0 or
                // less is shown as 0.
                if (mItem.getComment() > 0) {
                    mTime_commentnum.setText(TimeUtil.getTimeAgo(mItem.getTimes()) + " \u00b7 " + mItem.getComment() + "\u56de\u590d");
                } else {
                    mTime_commentnum.setText(TimeUtil.getTimeAgo(mItem.getTimes()) + " \u00b7 " + "0\u56de\u590d");
                }
                //对主评论点赞
                mPraise_iamge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is set again on each successful load, replacing the old
                        // one. It reads mItem at click time, so after a reload it acts on the
                        // newly loaded top comment.
                        String s = SPUtils.getInstance().getString("uuid");
                        //未点赞则点赞，已点赞则取消点赞
                        if (mItem.getIs_star() == 0) {
                            getCommentStarAdd(s, mItem.getId() + "");
                        } else {
                            getCommentStarDel(s, mItem.getId() + "");
                        }
                    }

                    // Unlikes the top comment. On success it sets the flag to 0, lowers the count
                    // by one and refreshes the header icon and label without reloading.
                    private void getCommentStarDel(String s, String s1) {
                        mToken = SPUtils.getInstance().getString("token");
                        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                                .getCommentStarDel("Bearer " + mToken, s, s1), new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel baseModel) {
                                ToastUtil.showToast(baseModel.getMessage());
                                // 0未点赞 1点赞
                                mItem.setIs_star(0);
                                // The count is adjusted locally. For example, going from 1 to 0
                                // switches the label back to the fixed text.
                                mItem.setStar(mItem.getStar() - 1);
                                mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_n);
                                mPraise_text.setText(mItem.getStar() == 0 ? "\u8d5e" : "" + mItem.getStar());
                                mShangQuanDetailCommentAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
                    }

                    // Mirror of the delete helper: on success it sets the flag to 1, raises the
                    // count by one and shows the liked icon.
                    private void getCommentStarAdd(String s, String s1) {
                        mToken = SPUtils.getInstance().getString("token");
                        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                                .getCommentStarAdd("Bearer " + mToken, s, s1), new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel baseModel) {
                                ToastUtil.showToast(baseModel.getMessage());
                                // 0未点赞 1点赞
                                mItem.setIs_star(1);
                                mItem.setStar(mItem.getStar() + 1);
                                mPraise_iamge.setImageResource(R.mipmap.image_guanzhu_praise_y);
                                mPraise_text.setText(mItem.getStar() == 0 ? "\u8d5e" : "" + mItem.getStar());
                                mShangQuanDetailCommentAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
                    }
                });
                // On a reload, getCommentComment has already cleared this list, so the appended
                // replies replace the old ones rather than adding to them.
                mCommentdata.addAll(comment);
                mShangQuanDetailCommentAdapter.notifyDataSetChanged();
            }

            // Errors are ignored. The header keeps its previous values, and after a cleared reload
            // the list stays empty.
            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Empty body, so no superclass dismiss logic runs.
     */
    @Override
    protected void onDismiss() {
    }

    /**
     * The popup base inflates this layout, and it must contain every id looked up in onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.toutiaocomment_bottom_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; a 2000 px window gives 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Handles the bottom-bar buttons. The token and uuid are read on every click.
     */
    @Override
    public void onClick(View v) {
        String token = SPUtils.getInstance().getString("token");
        String myuuid = SPUtils.getInstance().getString("uuid");

        switch (v.getId()) {
            case R.id.write_text:
            case R.id.emojy_image:
                // Only writing and the emoji button check the login here. With no token, the login
                // activity opens, a toast is shown, and break skips the dialog.
                if (token.isEmpty()) {
                    mActivity.startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("\u60a8\u8fd8\u672a\u767b\u5f55!");
                    LogUtils.e("7");
                    break;
                }

                // The dialog is shown through the host activity's fragment manager under the tag
                // "comment".
                new CommentDialog(recyclerView,"\u4f18\u8d28\u8bc4\u8bba\u5c06\u4f1a\u88ab\u4f18\u5148\u5c55\u793a", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String inputText) {
                        // Sending before the first detail load succeeds does nothing, because
                        // mItem is still null.
                        if (mItem == null) {
                            return;
                        }
                        // Quotes the whole top-comment text; unlike the reply path, it does not
                        // trim at "@".
                        getCommentComment(myuuid,mcomment_id,mTopline_id+"",mContent_id+"",EmoJiSystemTranslate.getString(inputText+"  "+"@"+mItem.getNickname()+"    "+mItem.getComment_content()));
                    }
                }).show(((BaseActivity) mActivity).
                        getSupportFragmentManager(), "comment");
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.message_image:
                //  0未收藏 1已收藏
                if (mIs_collect == 0) {
                    // Chooses add or remove from the current collect flag, using the content id
                    // taken from the loaded top comment.
                    getContentCollectAdd(myuuid, mContent_id + "",mAvatariamge,mNicknametext );
                } else {
                    getContentCollectDel(myuuid, mContent_id + "");
                }
                break;
            case R.id.zan_image:
                //  0未点赞 1已点赞
                if (mIs_star == 0) {
                    // Same toggle for liking the content, keyed on mIs_star.
                    getContentStarAdd(myuuid, mContent_id + "");
                } else {
                    getContentStarDel(myuuid, mContent_id + "");
                }
                break;
            // Closes the popup, the same as the close button.
            case R.id.trans_image:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Posts reply text s3 under comment id mcomment_id, with s as uuid, s1 as topline id and s2 as
     * content id. The parameter shadows the field, and the reload below uses the argument.
     */
    private void getCommentComment(String s, String mcomment_id , String s1, String s2, String s3) {
        mToken =  SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                .getCommentComment("Bearer " + mToken,s,mcomment_id,s1,s2,s3), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                //清空数据
                mCommentdata.clear();
                // The list is emptied and the adapter notified before reloading, so the reload's
                // addAll rebuilds the list instead of appending to the old replies.
                mShangQuanDetailCommentAdapter.notifyDataSetChanged();
                getCommentDetail(mcomment_id);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 点赞
     */
    private  void getContentStarAdd(String s, String s1) {
        // Likes the content. On success it sets mIs_star to 1 and shows the pressed icon. The
        // progress subscriber here is built on mActivity, while the detail and reply requests use
        // mContext.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                .getContentStarAdd("Bearer " + mToken, s, s1), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_star = 1;
                mZan_image.setImageResource(R.mipmap.press_news_zan);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 取消点赞
     */
    private void getContentStarDel(String s, String s1) {
        // Removes the content like. On success it sets mIs_star to 0 and restores the plain icon.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                .getContentStarDel("Bearer " + mToken, s, s1), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_star = 0;
                mZan_image.setImageResource(R.mipmap.news_zan);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 收藏
     */
    private void getContentCollectAdd(String uuid, String content_id,String img,String nickname) {
        // Collects the content, also sending the avatar and nickname given at construction. On
        // success it sets mIs_collect to 1 and shows the filled icon.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                .getContentCollectAdd("Bearer " + mToken, uuid, content_id,img,nickname), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_collect = 1;
                mMessage_image.setImageResource(R.mipmap.image_comment_star_y);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 取消收藏
     */
    private void getContentCollectDel(String uuid, String content_id) {
        // Removes the collect. On success it sets mIs_collect to 0 and restores the empty icon.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                .getContentCollectDel("Bearer " + mToken, uuid, content_id), new SubscriberObserverProgress<BaseModel>(mActivity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                mIs_collect = 0;
                mMessage_image.setImageResource(R.mipmap.image_comment_star);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

}
