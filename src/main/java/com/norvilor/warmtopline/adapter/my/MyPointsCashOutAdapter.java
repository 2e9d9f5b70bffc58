package com.norvilor.warmtopline.adapter.my;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.TaskWithdrawProportionBean;
import com.norvilor.warmtopline.view.TwoLinearTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows the withdrawal choices as tiles, each giving a price in yuan and the points it costs. The
 * cost is price divided by the ratio that setproportion stores, so the ratio must be set before
 * rows are bound. A chosen item gets a filled red tile with white text, and the others get a white
 * tile with red outline and text.
 */
public class MyPointsCashOutAdapter extends BaseQuickAdapter<TaskWithdrawProportionBean.LimitBean, BaseViewHolder> {
    /**
     * Stays 0 until setproportion is called. A positive price divided by 0 gives infinity, which
     * the int cast turns into Integer.MAX_VALUE.
     */
    float mProportion=0.0f;
    public MyPointsCashOutAdapter(List<TaskWithdrawProportionBean.LimitBean> data) {
        super(R.layout.item_mypointscashout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskWithdrawProportionBean.LimitBean item) {
        TwoLinearTextView child = (TwoLinearTextView) helper.getView(R.id.textView);
        child.setOneChildContent(item.getPrice() + "元");
        // The int cast drops the fraction. Example: price 10 with ratio 0.01 gives 1000 points,
        // and price 5 with ratio 3 gives 1.67, shown as 1.
        child.setTwoChildContent((int)(item.getPrice()/mProportion) + "积分");

        // Both branches set background and both text colors, so a recycled tile never keeps the
        // look of its previous item.
        if (!item.isChoose()) {
            helper.setBackgroundRes(R.id.textView, R.drawable.shape_corner_3_solid_ffffff_stroke_1_f23030);
            child.setOnechild_textcolor(mContext.getResources().getColor(R.color.colorf23030));
            child.setTwochild_textcolor(mContext.getResources().getColor(R.color.colorf23030));
        } else {
            helper.setBackgroundRes(R.id.textView, R.drawable.shape_corner_3_solid_f23030);
            child.setOnechild_textcolor(mContext.getResources().getColor(R.color.colorffffff));
            child.setTwochild_textcolor(mContext.getResources().getColor(R.color.colorffffff));
        }
    }
    /**
     * Changing the ratio does not redraw rows already shown; the caller has to refresh the
     * adapter.
     */
    public void setproportion(float proportion){
        mProportion=proportion;
    }
}
