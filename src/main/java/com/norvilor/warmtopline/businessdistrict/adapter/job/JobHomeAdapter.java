/*
 * Binds one job posting card. The card shows the title, an urgent badge, pay with a period suffix,
 * the city, the company, and the publisher's avatar and name. Experience and education codes are
 * turned into labels. Every field is recomputed from the item on each bind, and the adapter keeps
 * no state of its own.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import android.view.View;
import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobListBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobHomeAdapter extends BaseQuickAdapter<JobRecruitJobListBean.DataBean, BaseViewHolder> {
    public JobHomeAdapter(List<JobRecruitJobListBean.DataBean> data) {
        super(R.layout.item_jobhome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobRecruitJobListBean.DataBean item) {
        ImageView is_urgent = helper.getView(R.id.is_urgent);
        helper.setText(R.id.positions_name, item.getPositions_name());
        // Only a value of exactly 1 shows the badge. Every other value hides it with GONE, which
        // leaves no gap and stops a recycled card from keeping the badge.
        if (item.getIs_urgent() == 1) {
            is_urgent.setVisibility(View.VISIBLE);
        } else {
            is_urgent.setVisibility(View.GONE);
        }
        //薪资类型0：每月，1：每年，2：每天，3：每小时
        switch (item.getPay_type()) {
            // The period suffix is appended to pay_range unchanged, so pay_range "5-8K" with
            // pay_type 0 shows "5-8K/月". A pay_type outside 0 to 3 writes no pay text during that
            // bind.
            case 0:
                helper.setText(R.id.pay_range, item.getPay_range() + "/月");
                break;
            case 1:
                helper.setText(R.id.pay_range, item.getPay_range() + "/年");
                break;
            case 2:
                helper.setText(R.id.pay_range, item.getPay_range() + "/天");
                break;
            case 3:
                helper.setText(R.id.pay_range, item.getPay_range() + "/小时");
                break;
        }

        //学历要求 0=不限,1=初中及以下，2=中专/中技，3=高中，4=大专，5=本科，6=硕士，7=博士
        String edu_type_str = "";
        // edu_type_str starts empty, so an education code outside 0 to 7 shows a blank label.
        switch (item.getEdu_type()) {
            case 0:
                edu_type_str = "不限";
                break;
            case 1:
                edu_type_str = "初中及以下";
                break;
            case 2:
                edu_type_str = "中专/中技";
                break;
            case 3:
                edu_type_str = "高中";
                break;
            case 4:
                edu_type_str = "大专";
                break;
            case 5:
                edu_type_str = "本科";
                break;
            case 6:
                edu_type_str = "硕士";
                break;
            case 7:
                edu_type_str = "博士";
                break;
        }
        //工作经验要求 0=不限，1=应届生，2=1年以内，3=1~3年，4=3~5年，5=5~10年，6=10年以上
        String require_type_str = "";
        // In the same way, an experience code outside 0 to 6 leaves require_type_str empty and the
        // label blank.
        switch (item.getRequire_type()) {
            case 0:
                require_type_str = "不限";
                break;
            case 1:
                require_type_str = "应届生";
                break;
            case 2:
                require_type_str = "1年以内";
                break;
            case 3:
                require_type_str = "1~3年";
                break;
            case 4:
                require_type_str = "3~5年";
                break;
            case 5:
                require_type_str = "5~10年";
                break;
            case 6:
                require_type_str = "10年以上";
                break;
        }
        helper.setText(R.id.tip, item.getCity())
                .setText(R.id.require_type_str, require_type_str)
                .setText(R.id.edu_type_str, edu_type_str)
                .setText(R.id.company, item.getCompany());

        CircleImageView circleImageView = helper.getView(R.id.circleImageView);
        Glide.with(mContext).load(item.getPublisher_avatar()).into(circleImageView);
        // The position is joined to the nickname with a middle dot only when it is present.
        // Nickname "Tom" with position "HR" gives "Tom·HR", and a null or empty position gives
        // just "Tom".
        if (item.getPublisher_position() != null && !item.getPublisher_position().isEmpty()) {
            helper.setText(R.id.publisher, item.getPublisher_nickname() + "·" + item.getPublisher_position());
        } else {
            helper.setText(R.id.publisher, item.getPublisher_nickname());
        }
    }
}
