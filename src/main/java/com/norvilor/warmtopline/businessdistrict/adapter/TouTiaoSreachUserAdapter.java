/*
 * Binds user search results: avatar, nickname, a verification label, a fan count and a
 * follow-toggle image. The follow flag picks both the image and the click action. Unfollowed rows
 * send an add-attention request, and followed rows send a delete request. Both requests carry the
 * stored token, the stored uuid and a one-element id list. On success the adapter toasts the
 * server message, flips the item's flag and redraws the list, so the next bind swaps the image and
 * the listener.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.view.View;
import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.TouTiaoSearchUserBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户页面适配器
 */

public class TouTiaoSreachUserAdapter extends BaseQuickAdapter<TouTiaoSearchUserBean.DataBean, BaseViewHolder> {

    /**
     * Written at bind time and again inside each click handler. The value read in the handler is
     * the one sent with the request.
     */
    private String mToken;

    public TouTiaoSreachUserAdapter(List<TouTiaoSearchUserBean.DataBean> data) {
        super(R.layout.item_recommendguanzhu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TouTiaoSearchUserBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.is_guanzhu);
        mToken = SPUtils.getInstance().getString("token");//查询本地用户有没有token
        CircleImageView circleImageView = helper.getView(R.id.circleImage);
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), circleImageView);
        helper.setText(R.id.name, item.getNickname());
        // 认证
        if (item.getStatus() == 2) {
            helper.setVisible(R.id.type, true);
            if (item.getType() == 1) {
                helper.setText(R.id.type, "个人认证");
            } else if (item.getType() == 2) {
                helper.setText(R.id.type, "媒体认证");
            } else if (item.getType() == 3) {
                helper.setText(R.id.type, "企业认证");
            }
        } else {
            helper.setVisible(R.id.type, false);
        }
        // The fan count gets the suffix 粉丝, so 35 shows as "35粉丝".
        helper.setText(R.id.user_count, item.getAttention_count() + "粉丝");
        boolean is_attention = item.isIs_attention();
        // 是否关注
        if (is_attention) {
            imageView.setImageResource(R.mipmap.image_guanzhu_yes);
        } else {
            imageView.setImageResource(R.mipmap.image_guanzhu_no);
        }

        // A new listener is installed on every bind. A recycled view therefore always runs the
        // action that matches its current item's state.
        if (!is_attention) {
            imageView.setImageResource(R.mipmap.image_guanzhu_no);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String uuid = SPUtils.getInstance().getString("uuid");

                    // The API takes a list of ids as strings; here it holds just this user's id,
                    // so id 42 becomes ["42"].
                    List<String> ids = new ArrayList<String>();
                    ids.add(item.getId() + "");
                    mToken = SPUtils.getInstance().getString("token");//查询本地用户有没有token
                    //发送添加关注的请求
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionAdd("Bearer " + mToken, uuid, ids), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {

                            ToastUtil.showToast(baseModel.getMessage());
                            // Flipping the flag and redrawing makes the next bind show the
                            // followed image and install the unfollow listener.
                            item.setIs_attention(true);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }
            });
        } else {
            imageView.setImageResource(R.mipmap.image_guanzhu_yes);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String uuid = SPUtils.getInstance().getString("uuid");

                    List<String> ids = new ArrayList<String>();
                    ids.add(item.getId() + "");
                    mToken = SPUtils.getInstance().getString("token");//查询本地用户有没有token
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAttentionDel("Bearer " + mToken, uuid, ids), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            // Flipping back to false makes the next bind show the unfollowed image
                            // and install the follow listener again; onFail leaves the flag
                            // unchanged.
                            item.setIs_attention(false);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }
            });
        }

    }
}
