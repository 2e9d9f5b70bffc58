/*
 * Lists sign-up records, each with its first cover image, title, date range and a colored status
 * label.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanApplyIndex;
import com.norvilor.warmtopline.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanTongZhanMySignUpAdapter extends BaseQuickAdapter<NuanTongZhanApplyIndex.ListBean, BaseViewHolder> {
    public NuanTongZhanMySignUpAdapter(List<NuanTongZhanApplyIndex.ListBean> data) {
        super(R.layout.item_nuantongzhanmysignup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanTongZhanApplyIndex.ListBean item) {

        RoundImageView imageView = helper.getView(R.id.show_banner);
        // Needs a non-empty cover list, because only index 0 is loaded.
        Glide.with(mContext).load(item.getShow_cover().get(0)).into(imageView);

        helper.setText(R.id.show_title, item.getShow_title());
        // replaceAll takes a regex, but "-" has no special meaning there, so this gives the same
        // yyyy.MM.dd formatting as the home list. Both dates need at least ten characters.
        helper.setText(R.id.time, item.getStart_at().substring(0, 10).replaceAll("-", ".") + "-" + item.getOver_at().substring(0, 10).replaceAll("-", "."));
        helper.setText(R.id.show_title, item.getShow_title());
        // Status 0 shows "报名待确认" (awaiting confirmation), 1 shows "报名成功" (succeeded) and 2 shows
        // "报名失败" (failed), each with its own color resource.
        if (item.getStatus() == 0) {
            helper.setText(R.id.status, "报名待确认");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.color0091FF));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.status, "报名成功");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.colorf23030));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.status, "报名失败");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.color666666));
        }
    }
}
