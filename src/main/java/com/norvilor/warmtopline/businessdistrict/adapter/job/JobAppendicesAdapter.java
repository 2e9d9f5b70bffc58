/*
 * Binds each resume attachment as one row in item_jobappendices that shows only the attachment's
 * file name.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobAppendicesAdapter extends BaseQuickAdapter<JobCVInfoBean.AttachmentsBean, BaseViewHolder> {
    public JobAppendicesAdapter(List<JobCVInfoBean.AttachmentsBean> data) {
        super(R.layout.item_jobappendices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCVInfoBean.AttachmentsBean item) {
        // The file name is written as the getter returns it, with no formatting.
        helper.setText(R.id.textview, item.getFile_name());
    }
}
