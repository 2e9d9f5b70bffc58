package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleIndexBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per circle from the circle index, showing its avatar and title.
 */
public class NuanQuanHomeMyAdapter extends BaseQuickAdapter<NuanQuanCircleIndexBean.CircleListBean, BaseViewHolder> {
    public NuanQuanHomeMyAdapter(List<NuanQuanCircleIndexBean.CircleListBean> data) {
        super(R.layout.item_nuanquan_home_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanCircleIndexBean.CircleListBean item) {
        CircleImageView imageView = helper.getView(R.id.circleImageView);
        // The avatar is loaded only for a non-empty URL; otherwise the view is cleared. getCircles_avatar must not return null
        // here, since isEmpty is called on it.
        if (!item.getCircles_avatar().isEmpty()) {
            Glide.with(mContext).load(item.getCircles_avatar()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        helper.setText(R.id.text, item.getCircles_title());
    }
}
