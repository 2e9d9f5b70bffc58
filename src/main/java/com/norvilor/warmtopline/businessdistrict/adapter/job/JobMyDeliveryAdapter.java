/*
 * Binds one submitted-resume record per row. convert reads the record's status to pick the status
 * label and its colour, then fills company, position, salary, the requirement line, publisher
 * avatar and recruiter line from the nested positions object. Before any status-specific
 * colouring, keepOrRestoreTextColors stores each text view's first colours in a view tag. For
 * every status except 3 it puts those colours back, so a recycled row that was greyed for status 3
 * does not stay grey. The status-3 branch is the only one that recolours those six views.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.SendResumeListBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

public class JobMyDeliveryAdapter extends BaseQuickAdapter<SendResumeListBean.DataBean, BaseViewHolder> {

    /**
     * The list goes to BaseQuickAdapter, which inflates item_jobmydelivery for every row.
     */
    public JobMyDeliveryAdapter(List<SendResumeListBean.DataBean> data) {
        super(R.layout.item_jobmydelivery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendResumeListBean.DataBean item) {
        int status = item.getStatus();
        // This call must run before the status branches. On a view's first bind it captures the
        // layout colours. For status 3 (restore false) it leaves the views alone, so the branch
        // below can grey them. Example: a holder first bound with status 3 stores the layout
        // colours and turns grey; when it is later rebound with status 1, restore is true and the
        // stored colours come back.
        keepOrRestoreTextColors(helper, status != 3);
        // positions is dereferenced below without a null check, so every record must carry it.
        SendResumeListBean.DataBean.PositionsBean positions = item.getPositions();
        // Each handled status sets both the text and the colour of job_status; only statuses 0 to
        // 3 are handled.
        if (status == 0) {
            //已投递
            helper.setText(R.id.job_status, "已投递");
            helper.setTextColor(R.id.job_status, mContext.getResources().getColor(R.color.color0091FF));
            helper.setText(R.id.time, item.getUpdated_at());
        } else if (status == 1) {
            //被查看
            helper.setText(R.id.job_status, "被查看");
            helper.setTextColor(R.id.job_status, mContext.getResources().getColor(R.color.colorD33D3D));
            helper.setText(R.id.time, item.getUpdated_at());
        } else if (status == 2) {
            //已沟通
            helper.setText(R.id.job_status, "已沟通");
            helper.setTextColor(R.id.job_status, mContext.getResources().getColor(R.color.colorFA6400));
            helper.setText(R.id.time, item.getUpdated_at());
        } else if (status == 3) {
            //停止招聘
            helper.setText(R.id.job_status, "停止招聘");
            helper.setTextColor(R.id.job_status, mContext.getResources().getColor(R.color.color999999));
            helper.setText(R.id.time, item.getUpdated_at());
            helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.job_comp, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.job_name, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.job_salary, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.job_info, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.job_recruiter, mContext.getResources().getColor(R.color.color999999));
        }

        helper.setText(R.id.job_comp, positions.getCompany());
        helper.setText(R.id.job_name, positions.getPositions_name());
        // Only pay types 0 to 3 write the salary. Each appends a unit suffix to the range text;
        // for example, pay type 3 gives the range followed by "/小时".
        switch (positions.getPay_type()) {
            case 0:
                helper.setText(R.id.job_salary, positions.getPay_range() + "/月");
                break;
            case 1:
                helper.setText(R.id.job_salary, positions.getPay_range() + "/年");
                break;
            case 2:
                helper.setText(R.id.job_salary, positions.getPay_range() + "/天");
                break;
            case 3:
                helper.setText(R.id.job_salary, positions.getPay_range() + "/小时");
                break;
        }

        //工作年限
        String gzNianXian = "";
        // Codes outside 0 to 5 leave the string empty, but its separating space is still added in
        // job_info.
        switch (positions.getRequire_type()) {
            case 0:
                gzNianXian = "应届生";
                break;
            case 1:
                gzNianXian = "1年以内";
                break;
            case 2:
                gzNianXian = "1~3年";
                break;
            case 3:
                gzNianXian = "3~5年";
                break;
            case 4:
                gzNianXian = "5~10年";
                break;
            case 5:
                gzNianXian = "10年以上";
                break;
        }
        //学历
        String gzxueli = "";
        switch (positions.getEdu_type()) {
            case 0:
                gzxueli = "不限";
                break;
            case 1:
                gzxueli = "初中及以下";
                break;
            case 2:
                gzxueli = "中专/中技";
                break;
            case 3:
                gzxueli = "高中";
                break;
            case 4:
                gzxueli = "大专";
                break;
            case 5:
                gzxueli = "本科";
                break;
            case 6:
                gzxueli = "硕士";
                break;
            case 7:
                gzxueli = "博士";
                break;
        }
        // The three parts are joined with single spaces; for example, require_type 2 and edu_type
        // 5 give the city followed by " 1~3年 本科".
        helper.setText(R.id.job_info, positions.getCity() + " " + gzNianXian + " " + gzxueli);
        CircleImageView recruiter = helper.getView(R.id.circleImageView);
        Glide.with(mContext).load(positions.getPublisher_avatar()).into(recruiter);
        // The middle dot and the position are appended only when the position is non-null and
        // non-empty; otherwise only the nickname shows.
        if (positions.getPublisher_position() != null && !positions.getPublisher_position().isEmpty()) {
            helper.setText(R.id.job_recruiter, positions.getPublisher_nickname() + "·" + positions.getPublisher_position());
        } else {
            helper.setText(R.id.job_recruiter, positions.getPublisher_nickname());
        }
    }

    /**
     * The tag key is the view's own id, which is a resource id as setTag(int, Object) requires. A
     * null tag means the view has not been bound before, so its current colours are taken as the
     * originals. Once stored, they are never overwritten.
     */
    private void keepOrRestoreTextColors(BaseViewHolder helper, boolean restore) {
        int[] ids = {R.id.time, R.id.job_comp, R.id.job_name, R.id.job_salary, R.id.job_info, R.id.job_recruiter};
        for (int id : ids) {
            TextView view = helper.getView(id);
            Object original = view.getTag(id);
            if (original == null) {
                view.setTag(id, view.getTextColors());
            } else if (restore) {
                view.setTextColor((ColorStateList) original);
            }
        }
    }
}
