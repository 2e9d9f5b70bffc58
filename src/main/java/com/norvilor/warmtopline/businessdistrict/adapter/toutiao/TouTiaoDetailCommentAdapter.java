/*
 * Binds comment rows for a detail page and lets the user toggle a like on each comment through the
 * network API. convert fills the avatar, like icon and count, name, content and a time-ago and
 * reply-count line, then sets a click listener on the like icon. That listener reads the stored
 * uuid and sends an add or a delete request, chosen by the item's current is_star flag. On success
 * it flips the flag, moves the star count by one and rebinds the whole list. The bearer token is
 * read from SPUtils into the shared mToken field before each request is built.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentPublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoDetailCommentAdapter extends BaseQuickAdapter<TouTiaoCommentPublicBean, BaseViewHolder> {
    /**
     * Holds the token last read from SPUtils. It is read in convert and again right before each
     * like request, so a token stored after the row was bound is still used for the request.
     */
    private String mToken;

    public TouTiaoDetailCommentAdapter(List<TouTiaoCommentPublicBean> data) {
        super(R.layout.shangquandetailcomment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TouTiaoCommentPublicBean item) {
        mToken = SPUtils.getInstance().getString("token");
        final LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        ImageView praiseImage = helper.getView(R.id.praise_iamge);
        TextView praiseText = helper.getView(R.id.time_commentnum);
        Glide.with(mContext).load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.circleImageView));
        // An is_star of 0 means the current user has not liked the comment and selects the unliked
        // icon; any other value shows the liked icon.
        if (0 == item.getIs_star()) {
            praiseImage.setImageResource(R.mipmap.image_guanzhu_praise_n);
        } else {
            praiseImage.setImageResource(R.mipmap.image_guanzhu_praise_y);
        }
        // A zero count shows the word 赞 instead of a number; any other count is printed as digits,
        // e.g. 12 shows "12".
        if (0 == item.getStar()) {
            helper.setText(R.id.praise_text, "赞");
        } else {
            helper.setText(R.id.praise_text, item.getStar() + "");
        }
        helper.setText(R.id.name, item.getNickname());
        helper.setText(R.id.content, item.getComment_content());
        // Taps on the time and reply line go to the adapter's child-click listener rather than
        // being handled in this class.
        helper.addOnClickListener(R.id.time_commentnum);
        // The line reads time-ago, " · ", then the reply count and 回复, e.g. 5 replies gives
        // "<time-ago> · 5回复". Counts of zero or below print 0.
        if (item.getComment() > 0) {
            helper.setText(R.id.time_commentnum, TimeUtil.getTimeAgo(item.getTimes()) + " · " + item.getComment() + "回复");
        } else {
            helper.setText(R.id.time_commentnum, TimeUtil.getTimeAgo(item.getTimes()) + " · " + 0 + "回复");
        }
        // 赞和点赞
        praiseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Uuid = SPUtils.getInstance().getString("uuid");
                // The item's is_star at the moment of the click picks the request: unliked sends
                // add and liked sends delete, with the comment id passed as a string.
                if (0 == item.getIs_star()) {
                    getCommentStarAdd(Uuid, item.getId() + "");
                } else {
                    getCommentStarDel(Uuid, item.getId() + "");
                }

            }

            /**
             * 点赞取消
             */
            private void getCommentStarDel(String mUUID, String mId) {
                mToken = SPUtils.getInstance().getString("token");
                // On success the server message is toasted, the item is marked unliked and its
                // count lowered by one, and notifyDataSetChanged rebinds every row so the icon and
                // count change. A failed request leaves the item as it was.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCommentStarDel("Bearer " + mToken, mUUID, mId), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        item.setIs_star(0);
                        item.setStar(item.getStar() - 1);
                        TouTiaoDetailCommentAdapter.this.notifyDataSetChanged();


                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }

            /**
             * 添加点赞
             */
            private void getCommentStarAdd(String mUUID, String mId) {
                mToken = SPUtils.getInstance().getString("token");
                // On success the item is marked liked (is_star 1) and its count raised by one,
                // e.g. 3 becomes 4, and then all rows are rebound. A failure leaves the item
                // unchanged.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCommentStarAdd("Bearer " + mToken, mUUID, mId), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        item.setIs_star(1);
                        item.setStar(item.getStar() + 1);
                        TouTiaoDetailCommentAdapter.this.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }
        });
    }
}
