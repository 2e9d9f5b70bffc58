/*
 * Shows the signed-in user's points log as a paged list. Page 1 loads on start, pull-down reloads
 * from page 1, and pull-up appends the next page while one remains. Every load goes through
 * gettaskintegrallog, which sends the stored token and uuid with the page field and appends the
 * result to mData, the list the adapter shows. The last-page count from each response limits later
 * load-more.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.my.MyPointsAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.my.TaskIntegralLogBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分-积分明细
 */
public class MyPointsActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    private MyPointsAdapter mMyPointsAdapter;
    private String mToken, mUuid;
    private int page = 1;
    /**
     * This stays 0 until a response arrives, so load-more does nothing before the first page: 1 <
     * 0 is false.
     */
    private int mLast_page;
    private List<TaskIntegralLogBean.LogsBean.DataBean> mData;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("积分明细");
        // The uuid is read once here, while the token is read again on each request.
        mUuid = SPUtils.getInstance().getString("uuid");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyPointsAdapter = new MyPointsAdapter(mData);
        mRecyclerView.setAdapter(mMyPointsAdapter);
        mMyPointsAdapter.setEmptyView(View.inflate(mContext, R.layout.public_empty_layout, null));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With last_page 3, pulls ask for pages 2 and 3; at page 3 the check fails and the
                // pull only ends.
                if (page < mLast_page) {
                    page++;
                    gettaskintegrallog();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The old rows are cleared before the request so that page 1 replaces them rather
                // than being appended after them.
                mData.clear();
                mMyPointsAdapter.notifyDataSetChanged();
                gettaskintegrallog();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {
        gettaskintegrallog();
    }

    private void gettaskintegrallog() {
        // The token is read on each call, so a token stored after the screen opened is used.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .gettaskintegrallog("Bearer " + mToken, mUuid, page), new SubscriberObserverProgress<TaskIntegralLogBean>(mContext) {
            @Override
            public void onSuccess(TaskIntegralLogBean taskIntegralLogBean) {
                mLast_page = taskIntegralLogBean.getLogs().getLast_page();
                mData.addAll(taskIntegralLogBean.getLogs().getData());
                mMyPointsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // A failed load-more steps page back, so the next pull asks for the same page
                // again. For example, page 2 fails, page returns to 1, and the next pull requests
                // 2.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Handles the back button, which the view binder wires to this method.
     */
    public void onViewClicked() {
        finish();
    }
}
