/*
 * Binds a plain list of option names into the same row layout as the city and category lists. It
 * applies no selected styling and no background choice.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobHomeAgePopupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobHomePublicAdapter extends BaseQuickAdapter<JobHomeAgePopupBean, BaseViewHolder> {
    public JobHomePublicAdapter(List<JobHomeAgePopupBean> data) {
        super(R.layout.item_jobhomecity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobHomeAgePopupBean item) {
        // Only the name is bound here, so the item's check flag has no effect on this list.
        helper.setText(R.id.textView, item.getName());
    }
}
