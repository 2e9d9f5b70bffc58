/*
 * Fills a popup list of circle categories, one row per NuanQuanCircleCatesBean. It writes only the
 * category name into the shared single-text layout item_public_list_textview, and selection is
 * handled by whoever registers the listeners.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleCatesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanCateChoosePopupAdapter extends BaseQuickAdapter<NuanQuanCircleCatesBean, BaseViewHolder> {

    public NuanQuanCateChoosePopupAdapter(List<NuanQuanCircleCatesBean> data) {
        super(R.layout.item_public_list_textview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanCircleCatesBean item) {
        helper.setText(R.id.textView, item.getCate_name());
    }
}
