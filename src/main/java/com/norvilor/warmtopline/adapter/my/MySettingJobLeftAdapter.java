/*
 * Lists top-level job categories for the job setting screen, in bold when the item's check flag is
 * set and in normal weight otherwise. The flag is read from the bean, so the caller updates it and
 * then refreshes the list.
 */
package com.norvilor.warmtopline.adapter.my;

import android.graphics.Typeface;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySettingJobLeftAdapter extends BaseQuickAdapter<UserPositionCate, BaseViewHolder> {
    public MySettingJobLeftAdapter(List<UserPositionCate> data) {
        super(R.layout.item_mysettingjobleft, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPositionCate item) {
        TextView textView = helper.getView(R.id.textView);
        helper.setText(R.id.textView, item.getCate_name());
        // The typeface is set in both branches because rows are recycled, and a row once made bold
        // would otherwise stay bold.
        if (item.isIscheck()) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
