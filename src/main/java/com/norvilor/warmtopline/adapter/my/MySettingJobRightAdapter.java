/*
 * Lists the sub-categories (ChildrenBean) of the selected job category for the job setting screen,
 * showing each one's name.
 */
package com.norvilor.warmtopline.adapter.my;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySettingJobRightAdapter extends BaseQuickAdapter<UserPositionCate.ChildrenBean, BaseViewHolder> {
    public MySettingJobRightAdapter(List<UserPositionCate.ChildrenBean> data) {
        super(R.layout.item_mysettingjobright, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPositionCate.ChildrenBean item) {
        // Only the name is bound, so a row looks the same whatever the item's other state.
        helper.setText(R.id.textView, item.getCate_name());
    }
}
