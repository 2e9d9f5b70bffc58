/*
 * Binds exhibition rows: the first cover image, the title, area with address, and a date range. A
 * tap on the row opens the exhibition detail screen for that item.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNuanTongZhanAdapter extends BaseQuickAdapter<TouTiaoContentDetailBean.WithDataBean,BaseViewHolder> {


    public HomeNuanTongZhanAdapter(List<TouTiaoContentDetailBean.WithDataBean> nullData) {

        super(R.layout.item_homenuantongzhan,nullData);
    }

    @Override
    protected void convert(BaseViewHolder helper,  final TouTiaoContentDetailBean.WithDataBean item) {

        ImageView imageView =helper.getView(R.id.show_cover);
        // Only the first show_cover entry is shown, cast to String, so the list must hold at least
        // one entry.
        Glide.with(mContext).load((String) item.getShow_cover().get(0)).into(imageView);

        helper.setText(R.id.show_title,item.getShow_title());
        // Area and address are joined with no separator.
        helper.setText(R.id.area,item.getArea()+item.getAddress());
        // Keeps the first ten characters of start and end and joins them with "-"; both strings
        // need at least ten characters or substring throws.
        helper.setText(R.id.time,item.getStart_at().substring(0,10)+"-"+item.getOver_at().substring(0,10));

        // Set on every bind so a recycled row opens the item now bound to it; the id travels as a
        // string under show_id.
        helper.getView(R.id.linearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, NuanTongZhanDetailActivity.class);
                intent.putExtra(NuanTongZhanDetailActivity.show_id,item.getId()+"");
                mContext.startActivity(intent);
            }
        });


    }
}
