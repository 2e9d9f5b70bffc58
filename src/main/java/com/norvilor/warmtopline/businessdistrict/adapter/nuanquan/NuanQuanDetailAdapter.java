/*
 * Lists the posts of a circle with three row layouts, chosen by each item's getItemType. Every row
 * gets avatar, nickname, relative time, title and comment count. The type then decides how many
 * cover images from post_cover are loaded into the layout's image views.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanItemPublicBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RImageView;

import java.util.List;

public class NuanQuanDetailAdapter extends BaseMultiItemQuickAdapter<NuanQuanItemPublicBean, BaseViewHolder> {
    /**
     * The raw List goes straight to BaseMultiItemQuickAdapter, which asks each element for its
     * item type to pick among the layouts registered below.
     */
    public NuanQuanDetailAdapter(List data) {
        super(data);
        // item types: 1 = no image, 2 = one image, 3 = three images
        addItemType(1, R.layout.item_nuanquandetail_image0);
        addItemType(2, R.layout.item_nuanquandetail_image1);
        addItemType(3, R.layout.item_nuanquandetail_image3);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanItemPublicBean item) {
        CircleImageView avatar = helper.getView(R.id.circleImageView);
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), avatar);
        // Concatenating onto an empty string turns the comment count into a String before it
        // reaches setText.
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.time, TimeUtil.getTimeAgo(item.getCreated_at()))
                .setText(R.id.content, item.getPost_title())
                .setText(R.id.comment, "" + item.getComment());
        List<String> post_cover = item.getPost_cover();
        // Type 1 loads no images. Type 2 needs at least one entry in post_cover and type 3 at
        // least three, because entries are read by index without a size check.
        switch (item.getItemType()) {
            case 2:
                RImageView image_one = helper.getView(R.id.image_one);
                GlideUtils.loadingGoodsImages(mContext, post_cover.get(0), image_one);
                break;
            case 3:
                RImageView iv_one = helper.getView(R.id.image_one);
                RImageView iv_two = helper.getView(R.id.image_two);
                RImageView iv_three = helper.getView(R.id.image_three);
                GlideUtils.loadingGoodsImages(mContext, post_cover.get(0), iv_one);
                GlideUtils.loadingGoodsImages(mContext, post_cover.get(1), iv_two);
                GlideUtils.loadingGoodsImages(mContext, post_cover.get(2), iv_three);
                break;
        }
    }
}
