/*
 * Shows group members in the group settings list, each as a circular avatar loaded by Glide and a
 * nickname, with no click handling or state of its own.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeiChatGroupSettingAdapter extends BaseQuickAdapter<BeiChatPublicDataBean, BaseViewHolder> {

    public BeiChatGroupSettingAdapter(List<BeiChatPublicDataBean> arrayList) {
        super(R.layout.item_beichatgroupsetting, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatPublicDataBean item) {
        // Glide ties the load to mContext, the adapter's context, so the request follows that
        // context's lifecycle.
        CircleImageView circleImageView = helper.getView(R.id.imageView);
        Glide.with(mContext).load(item.getAvatar()).into(circleImageView);
        helper.setText(R.id.name,item.getNickname());
    }
}
