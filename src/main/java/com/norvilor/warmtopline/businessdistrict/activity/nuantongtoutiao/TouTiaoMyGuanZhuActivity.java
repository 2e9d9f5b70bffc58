/*
 * Lists the authors the user follows, one page at a time from getAttentionIndex, using the stored
 * token and uuid. Each answer appends its list and records last_page, and load-more uses last_page
 * as an upper bound. Pull-to-refresh clears the list and starts again at page 1. A row tap opens
 * TouTiaoZhuDetailActivity for that author.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.RecommendGuanZhuAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the headline authors the user follows (attention/index, paged), each with its follow button
 * (RecommendGuanZhuAdapter); a row opens the author's page.
 */
public class TouTiaoMyGuanZhuActivity extends BaseActivity {
    private List<TouTiaoItemPublicBean> mGuanzhudata;
    private RecommendGuanZhuAdapter mRecommendGuanZhuAdapter;
    /**
     * Page of the latest request, starting at 1.
     */
    private int page = 1;
    /**
     * Stays 0 until the first answer arrives, so load-more does nothing before then, because page
     * < 0 is false.
     */
    private int mLast_page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tou_tiao_my_guan_zhu;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ((TextView) findViewById(R.id.title)).setText("我的关注");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mGuanzhudata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendGuanZhuAdapter = new RecommendGuanZhuAdapter(mGuanzhudata);
        recyclerView.setAdapter(mRecommendGuanZhuAdapter);
        // Shown by the adapter while the list is empty, for example before the first answer or
        // when nothing is followed.
        mRecommendGuanZhuAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_layout_toutiaohomedetail, null));
        mRecommendGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns Object, so the cast depends on the adapter only ever holding
                // TouTiaoItemPublicBean.
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, TouTiaoZhuDetailActivity.class);
                // In this list the id is the author's user id.
                intent.putExtra(TouTiaoZhuDetailActivity.user_id, item.getId() + "");
                startActivity(intent);
            }
        });
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptied before the request because onSuccess only appends.
                mGuanzhudata.clear();
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
                getAttentionIndex(page);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, page 2 moves to 3 and fetches; at page 3 nothing is
                // requested and the spinner just stops.
                if (page < mLast_page) {
                    page++;
                    getAttentionIndex(page);
                }
                // Called whether or not a page was requested, and before any answer arrives.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void getDataNet() {
        getAttentionIndex(page);
    }

    /**
     * One page of followed authors, appended to the list.
     */
    private void getAttentionIndex(int page) {
        String token = SPUtils.getInstance().getString("token");
        // Sent with the token on every request.
        String uuid = SPUtils.getInstance().getString("uuid");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getAttentionIndex("Bearer " + token, uuid, page), new SubscriberObserverProgress<TouTiaoContentIndexBean>(mContext) {
            @Override
            public void onSuccess(TouTiaoContentIndexBean touTiaoContentIndexBean) {
                // Taken from every answer, so a change in the follow count between pages moves the
                // load-more limit.
                mLast_page = touTiaoContentIndexBean.getLast_page();
                // Appended rather than replaced; refresh is the only path that empties the list.
                mGuanzhudata.addAll(touTiaoContentIndexBean.getList());
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back only if the field still holds the page that failed. A refresh that
                // reset page to 1 in the meantime is left alone.
                if (page > 1 && TouTiaoMyGuanZhuActivity.this.page == page) {
                    TouTiaoMyGuanZhuActivity.this.page = page - 1;
                }
            }
        });
    }
}
