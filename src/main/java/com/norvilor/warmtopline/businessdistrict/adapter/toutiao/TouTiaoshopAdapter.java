/*
 * Binds the shop entries of a content detail into rows. Each row shows the shop logo, loaded with
 * Glide, and the company field as the shop name. The logo URL is also written to the error log
 * under the tag "gu".
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoshopAdapter extends BaseQuickAdapter<TouTiaoContentDetailBean.WithDataBean, BaseViewHolder> {

    public TouTiaoshopAdapter(List<TouTiaoContentDetailBean.WithDataBean> data) {
        super(R.layout.item_toutiaoshop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TouTiaoContentDetailBean.WithDataBean item) {
        // No click listener is attached here, so these rows only display data.
        Glide.with(mContext).load(item.getShop_logo()).into((ImageView) helper.getView(R.id.shop_logo));
        LogUtils.e("gu",item.getShop_logo());
        helper.setText(R.id.shop_name, item.getCompany());
    }
}
