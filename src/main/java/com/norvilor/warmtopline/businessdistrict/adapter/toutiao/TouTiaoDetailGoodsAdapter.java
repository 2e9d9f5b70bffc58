/*
 * Binds the goods entries attached to a content detail into rows that show image, name and price.
 * Tapping a row opens MessageH5Activity on that goods item's detail URL.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoDetailGoodsAdapter extends BaseQuickAdapter<TouTiaoContentDetailBean.WithDataBean, BaseViewHolder> {

    public TouTiaoDetailGoodsAdapter(List<TouTiaoContentDetailBean.WithDataBean> data) {
        super(R.layout.item_toutiaodetailgoods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TouTiaoContentDetailBean.WithDataBean item) {
        LinearLayout linearLayout = helper.getView(R.id.good_ll);
        // A fresh listener is set on each bind, so a recycled row opens the URL of the item now
        // bound to it. The URL is passed in the "url" extra.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MessageH5Activity.class);
                intent.putExtra("url", item.getDetail_url());
                mContext.startActivity(intent);
            }
        });
        Glide.with(mContext).load(item.getOriginal_img()).into((ImageView) helper.getView(R.id.goods_iamge));
        helper.setText(R.id.goods_name, item.getGoods_name());
        // The price gets a ¥ prefix, e.g. a price of 29.9 is shown as "¥29.9".
        helper.setText(R.id.price, "¥" + item.getPrice());
    }
}
