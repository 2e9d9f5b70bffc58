/*
 * Binds video feed items into rows showing the author's avatar, the nickname with a time-ago line,
 * comment and play counts, and a JZVideoPlayerStandard. The player is set up with the item's video
 * URL and title. The first cover image, when present, is loaded into the player's thumbnail, which
 * is stretched with FIT_XY.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.toutiao;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.TwoLinearTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TouTiaoVideoAdapter extends BaseQuickAdapter<TouTiaoItemPublicBean, BaseViewHolder> {

    public TouTiaoVideoAdapter(List<TouTiaoItemPublicBean> data) {
        super(R.layout.item_nuantongvideo, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TouTiaoItemPublicBean item) {
        RelativeLayout playLayout = helper.getView(R.id.play_relativeLayout);
        //显示头像
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), circleImageView);
        //用户昵称

        TwoLinearTextView tv_twolinear = helper.getView(R.id.tip);
        // The two-line text view is left-aligned and set to bold before content is given to it.
        // The first line carries the nickname and the second the time-ago text.
        tv_twolinear.setone_linear_gravity_LEFT();
        tv_twolinear.setbold();
        tv_twolinear.setOneChildContent(item.getNickname());
        tv_twolinear.setTwoChildContent(TimeUtil.getTimeAgo(item.getTimes()));

        // The comment count is shown as a bare number, while the read count gets 次播放, e.g. 42
        // reads gives "42次播放".
        helper.setText(R.id.comment_num, item.getComment() + "");//评论

        TextView playcount = helper.getView(R.id.playcount);
        TextView playtime = helper.getView(R.id.playtime);

        helper.setText(R.id.playcount, item.getRead() + "次播放");
        helper.setText(R.id.playtime, item.getRead_time());


        //视频地址
        String url = item.getVideo();
        JZVideoPlayerStandard jzVideoPlayerStandard = helper.getView(R.id.videoplayer);
        // setUp runs on each bind, so a recycled player is pointed at this item's URL and title,
        // with 0 passed as the second argument.
        jzVideoPlayerStandard.setUp(url,
                0, item.getTop_title());
        //封面
        List<String> images = item.getCover();
        // The cover is loaded only when the list is non-null and non-empty and its first URL is
        // non-null and non-empty. A null cover list, for example, skips the load.
        if (null != images && !images.isEmpty() && null != images.get(0) && !images.get(0).isEmpty()) {
            GlideUtils.loadingGoodsImages(mContext, images.get(0), jzVideoPlayerStandard.thumbImageView);//视频封面图
        }
        // The FIT_XY scale type is set on every bind, whether or not a cover was loaded.
        jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
