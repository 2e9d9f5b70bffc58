/*
 * Binds each user in the "my follows" list, loading the avatar with Glide straight into the round
 * image view and putting the nickname in the text view.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的关注页面适配器
 */

public class TouTiaoMyGuanzhuAdapter extends BaseQuickAdapter<TouTiaoItemPublicBean, BaseViewHolder> {

    public TouTiaoMyGuanzhuAdapter(List<TouTiaoItemPublicBean> data) {
        super(R.layout.item_toutiaomyguanzhu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouTiaoItemPublicBean item) {
        CircleImageView head = helper.getView(R.id.circleImageView);
        Glide.with(mContext).load(item.getAvatar()).into(head);
        helper.setText(R.id.text, item.getNickname());

    }
}
