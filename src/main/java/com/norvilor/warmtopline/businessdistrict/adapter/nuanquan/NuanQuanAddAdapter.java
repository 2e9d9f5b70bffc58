/*
 * Builds a two-level list: each outer row is a category with a header and its own nested
 * RecyclerView of circles, shown by NuanQuanRecommendAdapter. Tapping a nested circle opens
 * NuanQuanDetailActivity for that circle's id. Tapping the header area opens NuanQuanListActivity
 * for the whole category, passing its id and name. Both listeners are attached anew in convert, so
 * they refer to the row currently bound.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanListActivity;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanAllCircleListBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanAddAdapter extends BaseQuickAdapter<NuanQuanAllCircleListBean.OrtherBean.DataBean, BaseViewHolder> {

    public NuanQuanAddAdapter(List<NuanQuanAllCircleListBean.OrtherBean.DataBean> data) {
        super(R.layout.item_nuanquanadd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanQuanAllCircleListBean.OrtherBean.DataBean item) {
        helper.setText(R.id.cate_name, item.getCate_name());
        List<NuanQuanInfoBean> circle_list = item.getCircle_list();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and nested adapter are created on every bind, so a recycled row is
        // rebuilt from this item's circle_list rather than keeping the previous category's
        // circles.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        NuanQuanRecommendAdapter nuanQuanRecommendAdapter = new NuanQuanRecommendAdapter(circle_list, 1);
        recyclerView.setAdapter(nuanQuanRecommendAdapter);

        nuanQuanRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the nested adapter passed to the callback, so position
                // indexes circle_list, not the outer list.
                NuanQuanInfoBean nuanQuanInfoBean = (NuanQuanInfoBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
                // The id is sent as a String, made by concatenating it onto an empty string.
                intent.putExtra(NuanQuanDetailActivity.circle_id, "" + nuanQuanInfoBean.getId());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures item. Because rebinding replaces the listener, the id and
                // name sent always match the row on screen.
                int pid = item.getId();
                Intent intent = new Intent(mContext, NuanQuanListActivity.class);
                intent.putExtra(NuanQuanListActivity.id, "" + pid);
                intent.putExtra(NuanQuanListActivity.catename, "" + item.getCate_name());
                mContext.startActivity(intent);
            }
        });
    }
}
