/*
 * Binds headline rows whose layout is picked by each item's type. Type 1 loads no images, 2 loads
 * one cover image, 3 loads three, and 4 loads a video cover and also shows a play count and
 * read_time. Every row first gets its title and a tip line, and the type then decides which images
 * GlideUtils loads.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNuanTongHeadLineAdapter extends BaseMultiItemQuickAdapter<TouTiaoItemPublicBean, BaseViewHolder> {

    /**
     * These type numbers are the same ones convert's switch tests, so a new layout needs both an
     * addItemType entry and a case below.
     */
    public HomeNuanTongHeadLineAdapter(List<TouTiaoItemPublicBean> data) {
        super(data);
        addItemType(1, R.layout.item_homenuanheadline_image0);
        addItemType(2, R.layout.item_homenuanheadline_image1);
        addItemType(3, R.layout.item_homenuanheadline_image3);
        addItemType(4, R.layout.item_homenuanheadline_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouTiaoItemPublicBean item) {
        helper.setText(R.id.content,item.getTop_title());
        // Example: nickname "abc" with read 12 gives "abc  12阅读   " followed by TimeUtil's text
        // for times.
        helper.setText(R.id.tip,item.getNickname()+"  "+item.getRead()+"阅读   "+ TimeUtil.getTimeAgo(item.getTimes()));

        // A type outside 1 to 4 gets only the title and tip.
        switch (item.getItemType()) {
            case 1:
                break;
            case 2:
                //图片
                if (item.getCover() != null) {
                    GlideUtils.loadingGoodsImages(mContext,(String) item.getCover().get(0),(ImageView) helper.getView(R.id.image_one));
                }
                break;
            case 3:
                //图片
                if (item.getCover()!= null) {
                    GlideUtils.loadingGoodsImages(mContext,(String) item.getCover().get(0),(ImageView) helper.getView(R.id.image_one));
                    GlideUtils.loadingGoodsImages(mContext,(String) item.getCover().get(1),(ImageView) helper.getView(R.id.image_two));
                    GlideUtils.loadingGoodsImages(mContext,(String) item.getCover().get(2),(ImageView) helper.getView(R.id.image_three));
                }
                break;
            case 4:
                // The play count reuses the read count.
                helper.setText(R.id.playcount,item.getRead()+"次播放");
                helper.setText(R.id.playtime,item.getRead_time());
                //视屏
                if (item.getCover() != null) {
                    GlideUtils.loadingGoodsImages(mContext,(String) item.getCover().get(0),(ImageView) helper.getView(R.id.video_image));
                }
                break;
        }
    }
}
