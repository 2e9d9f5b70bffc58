/*
 * Binds each circle row: Glide loads the avatar into the image view, and the row shows the title
 * and publish count, the count followed by "条更新", so 5 becomes "5条更新".
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.ShangQuanHomeIndexBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNuanQuanAdapter extends BaseQuickAdapter<ShangQuanHomeIndexBean.CirlesBean,BaseViewHolder> {
    public HomeNuanQuanAdapter(List<ShangQuanHomeIndexBean.CirlesBean> homeNuanQuan) {
        super(R.layout.item_homenuanquan,homeNuanQuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangQuanHomeIndexBean.CirlesBean item) {


        ImageView view = helper.getView(R.id.image);

        // Glide ties this load to the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(mContext).load(item.getCircles_avatar()).into(view);

        helper.setText(R.id.title,item.getCircles_title());
        helper.setText(R.id.publish_count,item.getPublish_count()+"条更新");

    }
}
