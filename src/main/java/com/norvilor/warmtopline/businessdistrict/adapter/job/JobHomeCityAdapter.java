/*
 * Binds a district option row. The row's text color follows the item's check flag, and its
 * background is chosen once for the whole adapter by mType.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobDistrictBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobHomeCityAdapter extends BaseQuickAdapter<JobRecruitJobDistrictBean, BaseViewHolder> {
    private final int mType;

    public JobHomeCityAdapter(List<JobRecruitJobDistrictBean> data, int type) {
        super(R.layout.item_jobhomecity, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobRecruitJobDistrictBean item) {
        // mType 1 gives a colorf9f9f9 background and 2 gives colorffffff. Any other value leaves
        // the layout's own background untouched.
        if (mType == 1) {
            helper.setBackgroundColor(R.id.linearLayout, mContext.getResources().getColor(R.color.colorf9f9f9));
        } else if (mType == 2) {
            helper.setBackgroundColor(R.id.linearLayout, mContext.getResources().getColor(R.color.colorffffff));
        }
        helper.setText(R.id.textView, item.getName());
        // Checked items get colorFA6400 text and others get color333333. Both colors are set on
        // every bind, so recycled rows are reset.
        if (item.isIscheck()) {
            helper.setTextColor(R.id.textView, mContext.getResources().getColor(R.color.colorFA6400));
        } else {
            helper.setTextColor(R.id.textView, mContext.getResources().getColor(R.color.color333333));
        }
    }
}
