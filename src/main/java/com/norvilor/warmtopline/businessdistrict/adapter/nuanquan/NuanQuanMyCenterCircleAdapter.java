/*
 * Lists the circles on the user's centre page, each with avatar, title, member count and update
 * count.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanMyCenterCircleAdapter extends BaseQuickAdapter<NuanQuanInfoBean, BaseViewHolder> {

    public NuanQuanMyCenterCircleAdapter(List<NuanQuanInfoBean> data) {
        super(R.layout.item_nuanquanremycenter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanInfoBean item) {
        // getCircles_avatar must not be null, since isEmpty is called on it; an empty string skips
        // the Glide load.
        if (!item.getCircles_avatar().isEmpty()) {
            Glide.with(mContext).load(item.getCircles_avatar()).into((ImageView) helper.getView(R.id.imageView));
        }
        helper.setText(R.id.name, item.getCircles_title());
        // Counts are concatenated with their labels; for example, a user count of 12 shows
        // "12人加入".
        helper.setText(R.id.count, item.getUser_count() + "人加入");
        helper.setText(R.id.updatanum, item.getPublish_count() + "更新");
    }
}
