/*
 * Shows the comments under a circle post and lets the user star or unstar each one. convert draws
 * the avatar, the star icon, the star count or the "赞" label, the comment text, and a relative
 * time with the reply count. A tap on the star icon sends the stored token to
 * getCircleCommentStars. Only after the request succeeds does the adapter flip the item's star
 * flag, change its count by one and redraw. Taps on the time and reply line are passed to the
 * adapter's child-click listener.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCommentBean;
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

public class NuanQuanDetailCommentAdapter extends BaseQuickAdapter<NuanQuanCommentBean, BaseViewHolder> {
    /**
     * Reloaded from SPUtils on every star tap, so it holds the token stored at the most recent
     * tap.
     */
    private String mToken;

    public NuanQuanDetailCommentAdapter(List<NuanQuanCommentBean> data) {
        super(R.layout.shangquandetailcomment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanCommentBean item) {
        ImageView praiseIamge = helper.getView(R.id.praise_iamge);
        TextView time_commentnum = helper.getView(R.id.time_commentnum);
        CircleImageView avatar = helper.getView(R.id.circleImageView);
        Glide.with(mContext).load(item.getAvatar()).into(avatar);
        // A flag of 0 shows the unstarred icon; any other value shows the starred one.
        if (item.getIs_comment_star() == 0) {
            praiseIamge.setImageResource(R.mipmap.image_guanzhu_praise_n);
        } else {
            praiseIamge.setImageResource(R.mipmap.image_guanzhu_praise_y);
        }
        // A count of zero or less shows the "赞" label instead of a number.
        if (item.getStar() <= 0) {
            helper.setText(R.id.praise_text, "赞");
        } else {
            helper.setText(R.id.praise_text, "" + item.getStar());
        }

        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.content, item.getComment_content());
        // With replies, the line reads time, " · ", the count and "回复"; without replies it reads
        // the time followed by " · 回复".
        if (item.getComment_count() > 0) {
            helper.setText(R.id.time_commentnum, TimeUtil.getTimeAgo(item.getCreated_at()) + " · " + item.getComment_count() + "回复");
        } else {
            helper.setText(R.id.time_commentnum, TimeUtil.getTimeAgo(item.getCreated_at()) + " · 回复");
        }

        praiseIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uii = SPUtils.getInstance().getString("uuid");
                mToken = SPUtils.getInstance().getString("token");
                // The token is sent with a "Bearer " prefix, and the comment id is sent as a
                // String. The request runs through SubscriberObserverProgress with this adapter's
                // context.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCircleCommentStars("Bearer " + mToken, "" + item.getId()), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        // The local toggle mirrors the server's change. For example, flag 0 with
                        // star 4 becomes flag 1 with star 5, and flag 1 with star 5 goes back to
                        // flag 0 with star 4.
                        if (item.getIs_comment_star() == 0) {
                            item.setIs_comment_star(1);
                            item.setStar(item.getStar() + 1);
                        } else if (item.getIs_comment_star() == 1) {
                            item.setIs_comment_star(0);
                            item.setStar(item.getStar() - 1);
                        }

                        // Redraws every row, which rebinds this one with the new icon and count.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
            }
        });
        // Registers the view with BaseQuickAdapter so its clicks reach the item-child click
        // listener set by the owner of the adapter.
        helper.addOnClickListener(R.id.time_commentnum);
    }
}
