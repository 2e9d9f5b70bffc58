/*
 * Shows a paged list of the user's withdrawal log entries, with pull-to-refresh and load-more.
 * initView reads the uuid and token from SPUtils, builds the list, adapter and empty view, and
 * installs the refresh and load-more listener. getDataNet and both listener callbacks go through
 * gettaskwithdrawlog, which requests the current page and merges the result into mData. page,
 * mLast_page and mData are the shared state: page is the page to ask for, mLast_page caps it, and
 * mData is the list the adapter displays.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.my.MyPointsCashOutRecordsAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.my.TaskWithDrawLogBean;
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
 * 我的积分-积分提现记录
 */
public class MyPointsCashOutRecordsActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    private MyPointsCashOutRecordsAdapter mMyPointsCashOutRecordsAdapter;
    private String mToken, mUuid;
    /**
     * One-based page number sent with each request; refresh sets it back to 1 and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; it is 0 until one arrives, so load-more
     * requests nothing before then.
     */
    private int mLast_page;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place
     * rather than replaced, and notifyDataSetChanged makes the change visible.
     */
    private List<TaskWithDrawLogBean.DataBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_points_cash_out_records;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("转A币记录");
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyPointsCashOutRecordsAdapter = new MyPointsCashOutRecordsAdapter(mData);
        mRecyclerView.setAdapter(mMyPointsCashOutRecordsAdapter);
        // The adapter shows this layout while mData is empty, for example before the first
        // response or when the log has no entries.
        View emptyView = View.inflate(mContext, R.layout.public_empty_layout, null);
        mMyPointsCashOutRecordsAdapter.setEmptyView(emptyView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mLast_page 3, pulls from page 1 and page 2 advance to 2 and 3; at page 3 a
                // pull only ends the indicator.
                if (page < mLast_page) {
                    page++;
                    gettaskwithdrawlog();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful response replace the list instead of
                // appending to it.
                page = 1;
                gettaskwithdrawlog();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {
        gettaskwithdrawlog();
    }

    private void gettaskwithdrawlog() {
        // The token is read again on every request, so a token stored after initView is the one
        // sent.
        mToken = SPUtils.getInstance().getString("token");
        // The page is captured at call time because a refresh or load-more can change page before
        // the response arrives; both callbacks judge the result by the page actually requested.
        final int requestPage = page;
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .gettaskwithdrawlog("Bearer " + mToken, mUuid, page), new SubscriberObserverProgress<TaskWithDrawLogBean>(mContext) {
            @Override
            public void onSuccess(TaskWithDrawLogBean taskWithDrawLogBean) {
                mLast_page = taskWithDrawLogBean.getLast_page();
                List<TaskWithDrawLogBean.DataBean> mLogData = taskWithDrawLogBean.getData();
                // Only a first-page result replaces the list, and later pages are appended, so
                // pages 1 then 2 give the page-1 rows followed by the page-2 rows.
                if (requestPage == 1) {
                    mData.clear();
                }
                mData.addAll(mLogData);
                mMyPointsCashOutRecordsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Undoes the increment from onLoadMore so the same page is asked for again: a
                // failed page-3 request with page still 3 sets it back to 2. page == requestPage
                // leaves page alone if a refresh reset it in the meantime, and a first-page
                // failure changes nothing.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }

    /**
     * The view binder wires this to the back button; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
