/*
 * Binds the child categories under a position category into the same item_jobhomecity row. The
 * highlighting and background rules match the top-level category adapter.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobHomeJobTwoAdapter extends BaseQuickAdapter<UserPositionCate.ChildrenBean, BaseViewHolder> {
    private final int mType;

    public JobHomeJobTwoAdapter(List<UserPositionCate.ChildrenBean> data, int type) {
        super(R.layout.item_jobhomecity, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPositionCate.ChildrenBean item) {
        // mType 1 gives colorf9f9f9 and 2 gives colorffffff. Any other value keeps the layout's
        // background.
        if (mType == 1) {
            helper.setBackgroundColor(R.id.linearLayout, mContext.getResources().getColor(R.color.colorf9f9f9));
        } else if (mType == 2) {
            helper.setBackgroundColor(R.id.linearLayout, mContext.getResources().getColor(R.color.colorffffff));
        }
        helper.setText(R.id.textView, item.getCate_name());
        // The selection is drawn only through the text color: colorFA6400 when checked and
        // color333333 otherwise.
        if (item.isIscheck()) {
            helper.setTextColor(R.id.textView, mContext.getResources().getColor(R.color.colorFA6400));
        } else {
            helper.setTextColor(R.id.textView, mContext.getResources().getColor(R.color.color333333));
        }
    }
}
