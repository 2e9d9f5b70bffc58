/*
 * Lists withdrawal records, showing the points spent with a leading minus, the date, and the
 * amount received with an "A币" suffix.
 */
package com.norvilor.warmtopline.adapter.my;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.TaskWithDrawLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPointsCashOutRecordsAdapter extends BaseQuickAdapter<TaskWithDrawLogBean.DataBean, BaseViewHolder> {

    public MyPointsCashOutRecordsAdapter(List<TaskWithDrawLogBean.DataBean> data) {
        super(R.layout.item_mypointscashoutrecords, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskWithDrawLogBean.DataBean item) {
        // The minus is added as text, so the integral is expected to be stored as a positive
        // number; a negative value would show two minus signs.
        helper.setText(R.id.integral, "-" + item.getIntegral());
        helper.setText(R.id.created_at, item.getCreated_at())
                .setText(R.id.amount,item.getAmount()+"A币");
    }
}
