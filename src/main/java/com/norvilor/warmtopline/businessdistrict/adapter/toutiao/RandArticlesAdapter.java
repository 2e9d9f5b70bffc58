/*
 * Binds recommended-article items into item_randarticles rows. Each row shows the title, a line
 * joining the nickname and read count, and the first cover image when one exists.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description: 推荐文章adapter
 */

public class RandArticlesAdapter extends BaseQuickAdapter<TouTiaoItemPublicBean, BaseViewHolder> {

    public RandArticlesAdapter(List<TouTiaoItemPublicBean> data) {
        super(R.layout.item_randarticles, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TouTiaoItemPublicBean item) {
        helper.setText(R.id.title, item.getTop_title());
        // The nickname and read count are joined by a space, and 阅读 is appended, e.g. nickname
        // "abc" with 120 reads gives "abc 120阅读".
        helper.setText(R.id.tip, item.getNickname() + " " + item.getRead() + "阅读");
        // Only the first cover URL is used, and a null or empty cover list skips the Glide load
        // entirely.
        if (null != item.getCover() && !item.getCover().isEmpty()) {
            Glide.with(mContext).load(item.getCover().get(0)).into((ImageView) helper.getView(R.id.image));
        }
    }
}
