/*
 * Binds recommended accounts with a follow toggle. Each row shows an avatar, nickname, a
 * verification label when status is 2, and the fan count. The toggle image and its click action
 * follow is_attention: 0 sends a follow request, any other value sends an unfollow. Each request
 * carries the stored token and uuid and a one-element id list. On success the item's flag flips
 * and the whole list is redrawn, which swaps both the image and the click action.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.view.View;
import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendGuanZhuAdapter extends BaseQuickAdapter<TouTiaoItemPublicBean,BaseViewHolder> {

    /**
     * Shared by all rows; it is read from SPUtils on each bind and again on each click, so a
     * request uses the token stored at tap time.
     */
    private String mToken;

    public RecommendGuanZhuAdapter(List<TouTiaoItemPublicBean> mData) {
        super(R.layout.item_recommendguanzhu, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TouTiaoItemPublicBean item) {

        final ImageView imageView = helper.getView(R.id.is_guanzhu);
        mToken = SPUtils.getInstance().getString("token");

        CircleImageView view = helper.getView(R.id.circleImage);
        GlideUtils.loadingGoodsImages(mContext,item.getAvatar(),view);

        helper.setText(R.id.name,item.getNickname());
        // Status 2 shows the label; types 1, 2 and 3 give personal, media and enterprise
        // verification text, and any other type leaves the text the row had before.
        if (item.getStatus()==2){
            helper.setVisible(R.id.type,true);
            if (item.getType()==1) {
                helper.setText(R.id.type, "个人认证");
            }else if (item.getType()==2){
                helper.setText(R.id.type,"媒体认证");
            }else if (item.getType()==3){
                helper.setText(R.id.type,"企业认证");
            }
        }else {
            helper.setVisible(R.id.type,false);
        }
        // A count of 30 shows as "30粉丝".
        helper.setText(R.id.user_count,item.getUser_count()+"粉丝");

        // Only 0 counts as not followed; any other value shows the followed image and the unfollow
        // action.
        if (item.getIs_attention()==0) {
            imageView.setImageResource(R.mipmap.image_guanzhu_no);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String uuid = SPUtils.getInstance().getString("uuid");
                    LogUtils.e("myuuid:"+uuid);
                    LogUtils.e("item.getId():"+item.getId());
                    List<String> list = new ArrayList<>();
                    // The API takes a list of ids as strings; here it holds only this account.
                    list.add(item.getId()+"");
                    mToken = SPUtils.getInstance().getString("token");
                    // The header value is "Bearer " followed by the token.
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                            .getAttentionAdd("Bearer " + mToken, uuid,list), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel o) {
                            ToastUtil.showToast(o.getMessage());
                            // Changes the bean itself; notifyDataSetChanged then rebinds every
                            // row, so this one switches to the unfollow branch.
                            item.setIs_attention(1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }
            });
        }else {
            imageView.setImageResource(R.mipmap.image_guanzhu_yes);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String uuid = SPUtils.getInstance().getString("uuid");
                    List<String> list = new ArrayList<>();
                    list.add(item.getId()+"");
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                            .getAttentionDel("Bearer " + mToken, uuid,list), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel o) {
                            ToastUtil.showToast(o.getMessage());
                            // Setting 0 makes the next bind show the follow image and the follow
                            // action again.
                            item.setIs_attention(0);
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
