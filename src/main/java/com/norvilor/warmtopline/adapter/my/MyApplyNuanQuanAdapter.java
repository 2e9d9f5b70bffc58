/*
 * Lists the user's applications to join circles, one row per NuanQuanInfoBean, showing the
 * circle's avatar, its title and the application time. The status code picks both the label and
 * its color. Only the codes 0, 1 and 2 are handled.
 */
package com.norvilor.warmtopline.adapter.my;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyApplyNuanQuanAdapter extends BaseQuickAdapter<NuanQuanInfoBean, BaseViewHolder> {
    public MyApplyNuanQuanAdapter(List<NuanQuanInfoBean> data) {
        super(R.layout.item_myapplynuanquan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanInfoBean item) {
        Glide.with(mContext).load(item.getCircles_avatar()).into((ImageView) helper.getView(R.id.circles_avatar));
        helper.setText(R.id.circles_title, item.getCircles_title());
        // The label reads "application time:" followed by created_at, converted from a timestamp
        // by TimeUtil.
        helper.setText(R.id.created_at, "申请时间：" + TimeUtil.TimeStamp2Date(item.getCreated_at()));
        // 0 is shown as pending review in blue, 1 as approved in red and 2 as rejected in gray.
        // Any other code sets nothing, so a recycled row keeps the label and color it showed last.
        if (item.getStatus() == 0) {
            helper.setText(R.id.status, "待审核");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.color0091FF));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.status, "通过");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.colorE23232));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.status, "拒绝");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.color999999));
        }
    }
}
