/*
 * Binds the activity list: cover image, a sign-up state badge, title, fee, location, date range
 * and participant count for each item.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanHomeIndex;
import com.norvilor.warmtopline.utils.CommenUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanTongZhanHomeAdapter extends BaseQuickAdapter<NuanTongZhanHomeIndex.ListBean, BaseViewHolder> {
    public NuanTongZhanHomeAdapter(List<NuanTongZhanHomeIndex.ListBean> data) {
        super(R.layout.item_nuantongzhanhome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanTongZhanHomeIndex.ListBean item) {
        ImageView imageView = helper.getView(R.id.status_iamge);
        // Only the first cover is shown, so the cover list needs at least one entry.
        Glide.with(mContext).load(item.getShow_cover().get(0)).into((ImageView) helper.getView(R.id.show_cover));
        // is_start is compared as a string: "0" picks the sign-over image and "1" the sign-up
        // image.
        if (item.getIs_start().equals("0")) {
            imageView.setImageResource(R.mipmap.iamge_signover);
        } else if (item.getIs_start().equals("1")) {
            imageView.setImageResource(R.mipmap.iamge_signup);
        }
        helper.setText(R.id.show_title, item.getShow_title());
        // Only the exact string "0.00" counts as free ("免费"). Any other fee is passed through
        // CommenUtil.subZeroAndDot and given a "¥" prefix.
        if (item.getFee().equals("0.00")) {
            helper.setText(R.id.fee, "免费");
        } else {
            helper.setText(R.id.fee, "¥" + CommenUtil.subZeroAndDot(item.getFee()));
        }
        helper.setText(R.id.area, item.getArea() + item.getAddress());
        // Start and end must each have at least ten characters. Their first ten characters have
        // hyphens replaced by dots, so a yyyy-MM-dd prefix becomes yyyy.MM.dd, and the two results
        // are joined with "-".
        helper.setText(R.id.time, item.getStart_at().substring(0, 10).replace("-", ".") + "-" + item.getOver_at().substring(0, 10).replace("-", "."));
        helper.setText(R.id.count, item.getCount() + "人");
    }
}
