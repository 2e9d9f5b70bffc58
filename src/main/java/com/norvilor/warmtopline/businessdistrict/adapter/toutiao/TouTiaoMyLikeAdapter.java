/*
 * Binds the user's liked headline entries, using a separate layout for each item type: 1 no image,
 * 2 one image, 3 three images, 4 video. Each entry wraps a TouTiaoItemPublicBean whose item type
 * decides which image views are filled. The avatar and nickname come from the outer entry. The
 * tip_ll row is hidden on every bind, and taps on the avatar are forwarded to the adapter's
 * child-click listener.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.TouTiaoContentCollectBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoMyLikeAdapter extends BaseMultiItemQuickAdapter<TouTiaoContentCollectBean.ListBean.DataBean, BaseViewHolder> {

    /**
     * The layout for each row is picked from the outer entry's item type by
     * BaseMultiItemQuickAdapter. convert then branches on the wrapped content's item type to
     * decide which views to fill.
     */
    public TouTiaoMyLikeAdapter(List data) {
        super(data);
        //指定布局
        addItemType(1, R.layout.item_guanzhuheadline_image0);//无图布局
        addItemType(2, R.layout.item_guanzhuheadline_image1);//单图布局
        addItemType(3, R.layout.item_guanzhuheadline_image3);//三图布局
        addItemType(4, R.layout.item_guanzhuheadline_video);//视频布局
    }

    @Override
    protected void convert(BaseViewHolder helper, TouTiaoContentCollectBean.ListBean.DataBean item) {
        RelativeLayout listLayout = helper.getView(R.id.tip_ll);
        // The tip row is hidden for every entry, whatever its type.
        listLayout.setVisibility(View.GONE);

        TouTiaoItemPublicBean mBean = item.getContent();
        switch (mBean.getItemType()) {
            // Type 1 has no images, so nothing beyond the shared fields below is bound.
            case 1:

                break;
            case 2://单图
                if (null != mBean.getCover()) {
                    GlideUtils.loadingGoodsImages(mContext, mBean.getCover().get(0), (ImageView) helper.getView(R.id.image_one));
                }
                break;
            case 3://三图
                if (null != mBean.getCover()) {
                    // Three-image entries load cover positions 0, 1 and 2 in order into image_one,
                    // image_two and image_three.
                    GlideUtils.loadingGoodsImages(mContext, mBean.getCover().get(0), (ImageView) helper.getView(R.id.image_one));
                    GlideUtils.loadingGoodsImages(mContext, mBean.getCover().get(1), (ImageView) helper.getView(R.id.image_two));
                    GlideUtils.loadingGoodsImages(mContext, mBean.getCover().get(2), (ImageView) helper.getView(R.id.image_three));
                }

                break;
            case 4://视频
                // Video entries show the read count as a play count, e.g. 350 gives "350次播放", with
                // read_time as the duration text and the first cover as the video image.
                helper.setText(R.id.playcount, mBean.getRead() + "次播放");
                helper.setText(R.id.playtime, mBean.getRead_time());
                if (null != mBean.getCover()) {
                    GlideUtils.loadingGoodsImages(mContext, mBean.getCover().get(0), (ImageView) helper.getView(R.id.video_image));
                }

                break;
        }
        //设置显示头像和昵称
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), (CircleImageView) helper.getView(R.id.circleImageView));
        helper.setText(R.id.name, item.getNickname());
        helper.setText(R.id.content, mBean.getTop_title());
        helper.setText(R.id.tip, TimeUtil.getTimeAgo(mBean.getTimes()));
        helper.setText(R.id.comment_num, mBean.getComment() + "评论");
        //给头像添加点击事件
        helper.addOnClickListener(R.id.circleImageView);

    }

}
