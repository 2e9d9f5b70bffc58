/*
 * Shows one row per resume-view record: position name, company, update time and the position
 * avatar. Text comes straight from the bean and the image is loaded through GlideUtils.
 */
package com.norvilor.warmtopline.adapter.my;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.LookMyResumeBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOnlineResumeViewAdaper extends BaseQuickAdapter<LookMyResumeBean.DataBean, BaseViewHolder> {
    public MyOnlineResumeViewAdaper(List<LookMyResumeBean.DataBean> data) {
        super(R.layout.item_myonlineresumeview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookMyResumeBean.DataBean item) {
        // The setters chain because each setText returns the same helper, and the three texts are
        // shown without any formatting.
        helper.setText(R.id.name, item.getPositions_name())
                .setText(R.id.message, item.getCompany())
                .setText(R.id.time, item.getUpdated_at());
        GlideUtils.loadingGoodsImages(mContext, item.getPositions_avatar(), (ImageView) helper.getView(R.id.avatar));

    }
}
