/*
 * Shows one circle title per row in a single-text list. convert only writes getCircles_title into
 * the textView of item_choosenuanquan, and any click handling is registered by the caller.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseNuanQuanAdapter extends BaseQuickAdapter<NuanQuanInfoBean, BaseViewHolder> {

    public ChooseNuanQuanAdapter(List<NuanQuanInfoBean> data) {
        super(R.layout.item_choosenuanquan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanInfoBean item) {
        helper.setText(R.id.textView, item.getCircles_title());
    }
}
