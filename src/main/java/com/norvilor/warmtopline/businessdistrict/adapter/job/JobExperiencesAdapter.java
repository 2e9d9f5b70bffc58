/*
 * Binds each work-experience entry as company, job title, description and time, written straight
 * from the bean's getters with no conversion.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobExperiencesAdapter extends BaseQuickAdapter<JobCVInfoBean.WorkExperienceBean, BaseViewHolder> {
    public JobExperiencesAdapter(List<JobCVInfoBean.WorkExperienceBean> data) {
        super(R.layout.item_jobexperiences, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCVInfoBean.WorkExperienceBean item) {
        // The setters chain because each setText returns the same holder.
        helper.setText(R.id.name, item.getCompany_name())
                .setText(R.id.position, item.getWork_name())
                .setText(R.id.centent, item.getWork_desc())
                .setText(R.id.time, item.getWork_time());
    }
}
