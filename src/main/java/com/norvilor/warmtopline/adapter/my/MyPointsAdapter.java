/*
 * Lists point-log entries, showing a subtract or add icon and a signed amount according to the
 * sign of the integral, along with the description and time of each entry.
 */
package com.norvilor.warmtopline.adapter.my;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.TaskIntegralLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPointsAdapter extends BaseQuickAdapter<TaskIntegralLogBean.LogsBean.DataBean, BaseViewHolder> {
    public MyPointsAdapter(List<TaskIntegralLogBean.LogsBean.DataBean> data) {
        super(R.layout.item_mypoints, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskIntegralLogBean.LogsBean.DataBean item) {
        ImageView image = helper.getView(R.id.tip_image);
        // A negative value already prints its own minus sign, so only non-negative values get a
        // "+" prefix. Example: -20 shows "-20", while 0 counts as a gain and shows "+0".
        if (item.getIntegral() < 0) {
            image.setImageResource(R.mipmap.image_jf_sub);
            helper.setText(R.id.integral, item.getIntegral() + "");
        } else {
            image.setImageResource(R.mipmap.image_jf_add);
            helper.setText(R.id.integral, "+" + item.getIntegral());
        }
        helper.setText(R.id.option, item.getDesc())
                .setText(R.id.time, item.getCreated_at());
    }
}
