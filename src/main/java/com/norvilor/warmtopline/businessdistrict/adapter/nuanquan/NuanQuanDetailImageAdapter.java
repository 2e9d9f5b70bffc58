/*
 * Shows a post's cover images as a list, one image per row. convert loads each PostCoversBean's
 * image URL with Glide into the imageView of item_nuanquandetailiimage, and no other field is
 * read.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCirclePostDetailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanDetailImageAdapter extends BaseQuickAdapter<NuanQuanCirclePostDetailBean.PostCoversBean, BaseViewHolder> {
    public NuanQuanDetailImageAdapter(List<NuanQuanCirclePostDetailBean.PostCoversBean> data) {
        // Every row uses the same layout, whatever the image.
        super(R.layout.item_nuanquandetailiimage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanCirclePostDetailBean.PostCoversBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        Glide.with(mContext).load(item.getImage()).into(imageView);
    }
}
