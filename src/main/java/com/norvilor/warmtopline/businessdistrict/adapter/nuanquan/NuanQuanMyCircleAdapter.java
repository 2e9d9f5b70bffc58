/*
 * Shows one circle per row with its avatar, title, member count ("人加入", joined) and update count
 * ("更新"), using the same row layout as the recommend list.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanMyCircleAdapter extends BaseQuickAdapter<NuanQuanInfoBean, BaseViewHolder> {
    public NuanQuanMyCircleAdapter(List<NuanQuanInfoBean> data) {
        super(R.layout.item_nuanquanrecommen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanInfoBean item) {
        // getCircles_avatar must be non-null, because isEmpty is called on it directly.
        String imgUrl = item.getCircles_avatar();
        // An empty avatar URL clears the image instead of loading one.
        if (!imgUrl.isEmpty()) {
            Glide.with(mContext).load(imgUrl).into((ImageView) helper.getView(R.id.imageView));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.imageView));
        }
        helper.setText(R.id.name, item.getCircles_title());
        // Counts are concatenated as numbers, so a user count of 12 gives "12人加入".
        helper.setText(R.id.count, item.getUser_count() + "人加入");
        helper.setText(R.id.updatanum, item.getPublish_count() + "更新");
    }
}
