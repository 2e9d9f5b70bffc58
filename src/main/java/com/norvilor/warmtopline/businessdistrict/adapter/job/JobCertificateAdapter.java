/*
 * Binds each resume certificate as one row in item_jobcertificate that shows only the certificate
 * text.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobCertificateAdapter extends BaseQuickAdapter<JobCVInfoBean.CertificateBean, BaseViewHolder> {
    public JobCertificateAdapter(List<JobCVInfoBean.CertificateBean> data) {
        super(R.layout.item_jobcertificate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCVInfoBean.CertificateBean item) {
        // The certificate text is written as the getter returns it.
        helper.setText(R.id.textView, item.getCertificate());
    }
}
