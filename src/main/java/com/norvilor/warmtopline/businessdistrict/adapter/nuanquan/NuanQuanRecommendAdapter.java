/*
 * Shows recommended circles in the shared row layout. The type passed to the constructor decides
 * what each row shows: type 1 shows the member count, and any other type hides it and shows the
 * update count instead.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanRecommendAdapter extends BaseQuickAdapter<NuanQuanInfoBean, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 1 is tested, and every other value takes the
     * update-count branch.
     */
    int mType = 0;
    public NuanQuanRecommendAdapter(List<NuanQuanInfoBean> data,int type) {
        super(R.layout.item_nuanquanrecommen, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanInfoBean item) {
        // The avatar must be non-null; an empty URL skips the Glide load entirely.
        String imgUrl = item.getCircles_avatar();
        if (!imgUrl.isEmpty()) {
            Glide.with(mContext).load(imgUrl).into((ImageView) helper.getView(R.id.imageView));
        }
        helper.setText(R.id.name, item.getCircles_title());
        if (mType == 1){
            helper.setVisible(R.id.count,true);
            helper.setText(R.id.count, item.getUser_count() + "人加入");
        }else{
            helper.setVisible(R.id.count,false);
            // A zero or negative publish count blanks the update text rather than showing "0条更新";
            // a count of 5 gives "5条更新".
            if (item.getPublish_count() > 0){
                helper.setText(R.id.updatanum, item.getPublish_count() + "条更新");
            }else{
                helper.setText(R.id.updatanum, "");
            }
        }

    }
}
