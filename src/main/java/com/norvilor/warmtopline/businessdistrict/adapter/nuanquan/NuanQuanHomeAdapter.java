/*
 * Lists posts on the circle home feed, using the same three image layouts as the detail list,
 * selected by each item's getItemType. Besides avatar, nickname, relative time, title and comment
 * count, each row names the circle the post came from. Tapping that name opens
 * NuanQuanDetailActivity for the post's circle id. Cover images are read from post_cover by index,
 * according to the type.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanItemPublicBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RImageView;

import java.util.List;

public class NuanQuanHomeAdapter extends BaseMultiItemQuickAdapter<NuanQuanItemPublicBean, BaseViewHolder> {
    /**
     * BaseMultiItemQuickAdapter maps each element's item type to one of the layouts registered
     * below.
     */
    public NuanQuanHomeAdapter(List data) {
        super(data);
        // item types: 1 = no image, 2 = one image, 3 = three images
        addItemType(1, R.layout.item_nuanquanhome_image0);
        addItemType(2, R.layout.item_nuanquanhome_image1);
        addItemType(3, R.layout.item_nuanquanhome_image3);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanItemPublicBean item) {
        CircleImageView avatar = helper.getView(R.id.circleImageView);
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), avatar);
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.time, TimeUtil.getTimeAgo(item.getCreated_at()))
                .setText(R.id.content, item.getPost_title())
                .setText(R.id.circle_name, item.getCircle_name())
                .setText(R.id.comment, "" + item.getComment());

        List<String> post_cover = item.getPost_cover();
        // Type 1 loads nothing. Type 2 reads index 0 and type 3 reads indexes 0 to 2, so
        // post_cover must hold at least one or three URLs respectively.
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

        // A fresh listener is set on every bind, so it opens the circle of the item now shown, not
        // one left from a recycled row.
        TextView circle_name = helper.getView(R.id.circle_name);
        circle_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
                // The circle id is passed as a String built by concatenation, under the same extra
                // key NuanQuanAddAdapter uses for a circle.
                intent.putExtra(NuanQuanDetailActivity.circle_id, "" + item.getCircle_id());
                mContext.startActivity(intent);
            }
        });
    }
}
