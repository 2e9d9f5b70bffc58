/*
 * Binds a mixed feed of posts, picking one of four layouts by each item's type: avatar, nickname,
 * relative time, counts and content are set for every type. After that, type 2 loads one cover,
 * type 3 loads three, and type 4 loads one cover plus play count and play time. Type 1 loads no
 * cover. A tap on the avatar is registered as a child click, for the host to handle through the
 * adapter.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoGuanZhuAdapter extends BaseMultiItemQuickAdapter<TouTiaoItemPublicBean, BaseViewHolder> {


    /**
     * Each item's getItemType value selects the layout that was registered for it here, from 1 to
     * 4.
     */
    public TouTiaoGuanZhuAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_guanzhuheadline_image0);
        addItemType(2, R.layout.item_guanzhuheadline_image1);
        addItemType(3, R.layout.item_guanzhuheadline_image3);
        addItemType(4, R.layout.item_guanzhuheadline_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouTiaoItemPublicBean item) {
        // 用户头像
        CircleImageView header = helper.getView(R.id.circleImageView);
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), header);
        //用户昵称
        helper.setText(R.id.name, item.getNickname());

        int comment = item.getComment();
        // getTimes is turned into relative text by TimeUtil before display.
        helper.setText(R.id.tip, TimeUtil.getTimeAgo(item.getTimes()));
        // The comment text is set only for a positive count. A zero count shows empty text.
        if (comment > 0) {
            helper.setText(R.id.comment, comment + "");
        } else {
            helper.setText(R.id.comment, "");
        }

        // 内容
        helper.setText(R.id.content, item.getTop_title());

        // 转发
        int share = item.getShare();
        // Same rule as comments: share 3 shows "3", share 0 shows empty text.
        if (share > 0) {
            helper.setText(R.id.share, share + "");
        } else {
            helper.setText(R.id.share, "");
        }

        int star = item.getStar();
        // Unlike the other counts, a zero star count shows the label 赞 instead of empty text.
        if (star > 0) {
            helper.setText(R.id.praise, star + "");
        } else {
            helper.setText(R.id.praise, "赞");
        }

        // Type 1 has no case, so it keeps only the fields set above.
        switch (item.getItemType()) {
            case 2:
                if (item.getCover() != null) {
                    GlideUtils.loadingGoodsImages(mContext,
                            (String) item.getCover().get(0),
                            (ImageView) helper.getView(R.id.image_one));
                }
                break;
            case 3:
                // The null check guards only the list itself; type 3 reads indices 0, 1 and 2, so
                // its cover list needs at least three entries.
                if (item.getCover() != null) {
                    GlideUtils.loadingGoodsImages(mContext,
                            (String) item.getCover().get(0),
                            (ImageView) helper.getView(R.id.image_one));
                    GlideUtils.loadingGoodsImages(mContext,
                            (String) item.getCover().get(1),
                            (ImageView) helper.getView(R.id.image_two));
                    GlideUtils.loadingGoodsImages(mContext,
                            (String) item.getCover().get(2),
                            (ImageView) helper.getView(R.id.image_three));
                }
                break;
            case 4:
                // The read count gets the suffix 次播放, so 120 shows as "120次播放".
                helper.setText(R.id.playcount, item.getRead() + "次播放");
                helper.setText(R.id.playtime, item.getRead_time());
                if (item.getCover() != null) {
                    GlideUtils.loadingGoodsImages(mContext,
                            (String) item.getCover().get(0),
                            (ImageView) helper.getView(R.id.video_image));
                }

                break;
        }


        // Lets the host's child-click listener receive taps on the avatar view.
        helper.addOnClickListener(R.id.circleImageView);


    }
}
