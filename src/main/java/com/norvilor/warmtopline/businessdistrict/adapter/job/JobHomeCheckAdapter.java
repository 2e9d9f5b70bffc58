/*
 * Binds a selectable option chip whose look follows the item's check flag. A checked chip gets
 * colorFA6400 text on the image_jobhomecheck_2 background. An unchecked chip gets color333333 text
 * on image_jobhomecheck_1.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobHomeAgePopupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobHomeCheckAdapter extends BaseQuickAdapter<JobHomeAgePopupBean, BaseViewHolder> {
    public JobHomeCheckAdapter(List<JobHomeAgePopupBean> data) {
        super(R.layout.item_jobhomecheck, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobHomeAgePopupBean item) {
        TextView textView = helper.getView(R.id.textView);
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // look of the other state.
        if (item.isIscheck()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorFA6400));
            textView.setBackgroundResource(R.mipmap.image_jobhomecheck_2);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color333333));
            textView.setBackgroundResource(R.mipmap.image_jobhomecheck_1);
        }
        helper.setText(R.id.textView, item.getName());
    }
}
