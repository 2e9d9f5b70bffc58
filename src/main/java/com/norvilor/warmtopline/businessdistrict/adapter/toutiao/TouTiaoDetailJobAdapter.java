/*
 * Binds the job entries attached to a content detail into rows. Each row shows the position name,
 * an urgent badge, pay text with a unit and the company. Tapping a row opens JobHomeDetailActivity
 * for that job's id.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeDetailActivity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoDetailJobAdapter extends BaseQuickAdapter<TouTiaoContentDetailBean.WithDataBean, BaseViewHolder> {
    public TouTiaoDetailJobAdapter(List<TouTiaoContentDetailBean.WithDataBean> data) {
        super(R.layout.item_jobtoutiaodetail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TouTiaoContentDetailBean.WithDataBean item) {
        LinearLayout linearLayout = helper.getView(R.id.job_ll);
        ImageView imageView = helper.getView(R.id.is_urgent);
        helper.setText(R.id.positions_name, item.getPositions_name());
        // Only an is_urgent of exactly 1 shows the badge. Any other value hides it with GONE, so
        // it takes no space in the row.
        if (1 == item.getIs_urgent()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // 根据pay_type 确定薪资单位：月、年、天、小时
        switch (item.getPay_type()) {
            // For example, pay_range "5000-8000" with pay_type 2 is shown as "5000-8000/天", and
            // the same range with pay_type 0 as "5000-8000/月".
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
        item.getEdu_type();
        item.getRequire_type();
        helper.setText(R.id.company, item.getCompany());

        // A new listener is set on each bind, so a recycled row opens the job that is currently
        // bound to it.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
                // The id is passed as a string under the extra key held in
                // JobHomeDetailActivity.id.
                intent.putExtra(JobHomeDetailActivity.id, item.getId() + "");
                mContext.startActivity(intent);
            }
        });
    }
}
