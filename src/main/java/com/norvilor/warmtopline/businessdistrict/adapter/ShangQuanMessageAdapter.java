/*
 * Binds each row of a business-district message list: time, avatar, name, message text, and a
 * right-hand slot that shows an image if one is given, else a title text, else nothing. A red dot
 * marks rows whose read_at is null or empty. Tapping a row first builds a UrlRoutingUtil when the
 * extra URL is non-empty. It then sends a mark-read request with the stored token and the item id.
 * On success the item's read_at is set to "1" and the whole list is redrawn, so the next bind
 * hides the dot; onFail does nothing, so the dot stays.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.MessageMessagesBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShangQuanMessageAdapter extends BaseQuickAdapter<MessageMessagesBean.DataBeanX, BaseViewHolder> {


    /**
     * Shared by the click listeners of all rows; it is read again from SPUtils on each click, just
     * before the request that uses it.
     */
    private String mToken;


    public ShangQuanMessageAdapter(List<MessageMessagesBean.DataBeanX> data) {
        // Every row inflates item_shangquanmessage. The base adapter holds the list, so changing
        // an item and calling notifyDataSetChanged is how a new state reaches the screen.
        super(R.layout.item_shangquanmessage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageMessagesBean.DataBeanX item) {
        TextView rightView = helper.getView(R.id.right_text);
        TextView centerView = helper.getView(R.id.center_text);
        ImageView rightImage = helper.getView(R.id.rignt_image);
        View redPoint = helper.getView(R.id.red_point);
        helper.setText(R.id.time, item.getUpdated_at());
        MessageMessagesBean.DataBeanX.DataBean dataBean = item.getData();
        // Captured as final so the anonymous click listener can send this id in the mark-read
        // request.
        final String id = item.getId();
        // 是否已读
        if (item.getRead_at() == null || item.getRead_at().isEmpty()) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }

        // 设置头像
        GlideUtils.loadingGoodsImages(mContext, dataBean.getAvatar(),
                (ImageView) helper.getView(R.id.avatar));
        // 设置商圈名称
        helper.setText(R.id.title, dataBean.getName());
        // 设置内容

        centerView.setVisibility(View.VISIBLE);
        centerView.setText(dataBean.getMessage());

        // 设置右边信息
        if (dataBean.getImage() != null && !dataBean.getImage().isEmpty()) {
            rightView.setVisibility(View.GONE);
            GlideUtils.loadingGoodsImages(mContext, dataBean.getImage(), rightImage);
            rightImage.setVisibility(View.VISIBLE);
        } else if (!dataBean.getTitle().isEmpty()) {
            helper.setText(R.id.right_text, dataBean.getTitle());
            rightView.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
        }

        // Captured for the listener; its URL is read only when the row is tapped, not at bind
        // time.
        final MessageMessagesBean.DataBeanX.DataBean.ExtraBean extra = dataBean.getExtra();
        LinearLayout layout = helper.getView(R.id.linearLayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转
                String url = extra.getUrl();
                if (!url.isEmpty()) {
                    UrlRoutingUtil urlRoutingUtil = new UrlRoutingUtil(mContext, url);
                }
                // 设为已读
                mToken = SPUtils.getInstance().getString("token");//查询本地用户有没有token
                // The token goes out as a "Bearer " authorization value, together with the message
                // id captured above.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getmessagemakeread("Bearer " + mToken, id), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // Any non-empty value makes the read check false on the next bind, so "1"
                        // is enough to hide the dot.
                        item.setRead_at("1");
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
