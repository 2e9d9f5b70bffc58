/*
 * Shows the current user's applied 暖圈 list in a RecyclerView inside a SmartRefreshLayout, loading
 * it page by page from getmyApplyCircles. initView builds the adapter around the shared mData list
 * and wires up pull-to-refresh and load-more. getDataNet requests the first page, and each
 * successful response appends its items to mData and stores the last page number in mLast_page,
 * which caps further load-more calls. Refresh clears the list and starts over at page 1. The
 * option button opens NuanQuanNewCreateActivity, and the empty view's button opens
 * NuanQuanAddActivity.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.my.MyApplyNuanQuanAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewCreateActivity;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanMyCircleBean;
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
 * 我申请的暖圈
 */
public class MyApplyNuanQuanActivity extends BaseActivity {


    ImageView mBack;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private String mUuid;
    private MyApplyNuanQuanAdapter mMyApplyNuanQuanAdapter;
    /**
     * Backing list handed to the adapter; each change to it below is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private List<NuanQuanInfoBean> mData;
    private String mToken;
    private int page = 1;//页码
    /**
     * Last page number from the latest successful response; it is 0 until one arrives, so
     * load-more does nothing before the first page has loaded.
     */
    private int mLast_page;


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mMyApplyNuanQuanAdapter = new MyApplyNuanQuanAdapter(mData);
        mRecyclerView.setAdapter(mMyApplyNuanQuanAdapter);
        // The inflated layout is set as the adapter's empty view, and its get_more_nuanquan button
        // opens NuanQuanAddActivity.
        View emptyView = View.inflate(mContext, R.layout.public_empty_mylikenuanquan, null);
        mMyApplyNuanQuanAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.get_more_nuanquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NuanQuanAddActivity.class));
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mLast_page 3, load-more on page 1 fetches page 2, then page 3, and
                // once page is 3 no request is sent. The indicator is finished right away, without
                // waiting for the response.
                if (page < mLast_page) {
                    page++;
                    getmyApplyCircles(page);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request keeps page 1 from being appended after the old rows.
                mData.clear();
                mMyApplyNuanQuanAdapter.notifyDataSetChanged();
                getmyApplyCircles(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {
        getmyApplyCircles(page);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_apply_nuan_quan;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //我申请的暖圈列表
    private void getmyApplyCircles(int data) {
        // The token is read again on each call so the currently stored value is sent, prefixed
        // with "Bearer "; data is the page number.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getmyApplyCircles("Bearer " + mToken, data), new SubscriberObserverProgress<NuanQuanMyCircleBean>(mContext) {
            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(NuanQuanMyCircleBean nuanQuanMyCenterBean) {
                mLast_page = nuanQuanMyCenterBean.getLast_page();
                List<NuanQuanInfoBean> Data = nuanQuanMyCenterBean.getData();
                mData.addAll(Data);
                mMyApplyNuanQuanAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.option:
                startActivity(new Intent(mContext, NuanQuanNewCreateActivity.class));
                break;
        }
    }
}
