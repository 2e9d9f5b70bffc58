/*
 * Binds top-level position categories into the shared item_jobhomecity row. The category name is
 * shown, colored by its check flag, on a background picked by mType.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.job;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobHomeJobAdapter extends BaseQuickAdapter<UserPositionCate, BaseViewHolder> {
    private final int mType;

    public JobHomeJobAdapter(List<UserPositionCate> data, int type) {
        super(R.layout.item_jobhomecity, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPositionCate item) {
        // mType 1 gives colorf9f9f9 and 2 gives colorffffff. Other values set no background.
        if (mType == 1) {
            helper.setBackgroundColor(R.id.linearLayout, mContext.getResources().getColor(R.color.colorf9f9f9));
        } else if (mType == 2) {
            helper.setBackgroundColor(R.id.linearLayout, mContext.getResources().getColor(R.color.colorffffff));
        }
        helper.setText(R.id.textView, item.getCate_name());
        // Both states set the text color on every bind, so a recycled row shows only the current
        // flag.
        if (item.isIscheck()) {
            helper.setTextColor(R.id.textView, mContext.getResources().getColor(R.color.colorFA6400));
        } else {
            helper.setTextColor(R.id.textView, mContext.getResources().getColor(R.color.color333333));
        }
    }
}
