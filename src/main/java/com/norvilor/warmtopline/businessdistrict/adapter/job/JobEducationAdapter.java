/*
 * Binds each education entry of a resume as three lines: the school name, a degree-and-major line,
 * and the study time.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobEducationAdapter extends BaseQuickAdapter<JobCVInfoBean.EduBean, BaseViewHolder> {
    public JobEducationAdapter(List<JobCVInfoBean.EduBean> data) {
        super(R.layout.item_jobeducation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCVInfoBean.EduBean item) {
        helper.setText(R.id.name, item.getEdu_name());
        // The degree label is joined to the major with a middle dot, so edu_type 5 with major
        // "Math" shows "本科·Math". A type outside 1 to 7 matches no case, and the info view is not
        // written during that bind.
        switch (item.getEdu_type()) {
            //1=初中及以下，2=中专/中技，3=高中，4=大专，5=本科，6=硕士，7=博士
            case 1:
                helper.setText(R.id.info, "初中及以下·" + item.getMajor_name());
                break;
            case 2:
                helper.setText(R.id.info, "中专/中技·" + item.getMajor_name());
                break;
            case 3:
                helper.setText(R.id.info, "高中·" + item.getMajor_name());
                break;
            case 4:
                helper.setText(R.id.info, "大专·" + item.getMajor_name());
                break;
            case 5:
                helper.setText(R.id.info, "本科·" + item.getMajor_name());
                break;
            case 6:
                helper.setText(R.id.info, "硕士·" + item.getMajor_name());
                break;
            case 7:
                helper.setText(R.id.info, "博士·" + item.getMajor_name());
                break;
        }
        // The study time is shown exactly as returned.
        helper.setText(R.id.time, item.getStudy_time());
    }
}
