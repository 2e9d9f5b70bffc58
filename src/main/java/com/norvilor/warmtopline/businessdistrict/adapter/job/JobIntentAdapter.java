/*
 * Binds each job expectation as two lines: the job name with a salary range, and the city name
 * below it.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobIntentAdapter extends BaseQuickAdapter<JobCVInfoBean.JobExpectationBean, BaseViewHolder> {
    public JobIntentAdapter(List<JobCVInfoBean.JobExpectationBean> data) {
        super(R.layout.item_jobintent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCVInfoBean.JobExpectationBean item) {
        // The salaries are concatenated with a "K" suffix, so name "Java" with min 5 and max 8
        // shows "Java 5K ~ 8K".
        helper.setText(R.id.job_intent_content, item.getJob_name() + " " + item.getSalary_min() + "K ~ " + item.getSalary_max() + "K")
                .setText(R.id.job_intent_content_address, item.getCity_name());
    }
}
