/*
 * Shows a paged message list in a RecyclerView with pull-to-refresh and load-more. initView reads
 * the uuid and token from SPUtils and attaches an adapter backed by the shared mData list.
 * getDataNet loads the current page. Every request goes through getMessageMessages, which appends
 * the results to mData and records the last page number. Refresh clears the list and restarts at
 * page 1, and load-more only advances while page is below mLast_page.
 */
package com.norvilor.warmtopline.businessdistrict.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.ShangQuanMessageAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.MessageMessagesBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShangQuanMessageActivity extends BaseActivity {

    /**
     * Package-visible so the generated ViewBinder can assign it; this also applies to
     * mRecyclerView and mSmartRefreshLayout.
     */
    ImageView mBack;
    RecyclerView mRecyclerView;
    private ShangQuanMessageAdapter mMessageShangQuanAdapter;
    private List<MessageMessagesBean.DataBeanX> mData;
    private String mUuid;
    private String mToken;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The most recently requested page, starting at 1.
     */
    private int page = 1;
    /**
     * Starts at 0, so load-more does nothing before the first response: 1 < 0 is false.
     */
    private int mLast_page;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_shang_quan_message;
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        LogUtils.e("gu:",mUuid);
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mMessageShangQuanAdapter = new ShangQuanMessageAdapter(mData);
        mRecyclerView.setAdapter(mMessageShangQuanAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.e("gu:",mUuid);
                // The list is emptied and redrawn before page 1 is requested, so the new results
                // are appended to an empty list.
                page = 1;
                mData.clear();
                mMessageShangQuanAdapter.notifyDataSetChanged();
                getMessageMessages(page);
                // Called right away, without waiting for the network response to arrive.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 2 and mLast_page 3 it requests page 3; once page is 3,
                // load-more requests nothing.
                if (page < mLast_page) {
                    page++;
                    getMessageMessages(page);
                }
                // Runs whether or not a request was made, so the load-more indicator always stops.
                refreshLayout.finishLoadMore();
            }
        });


    }

    private void getMessageMessages(int page) {
        // The token is read again on every call, so a token that changed after initView is still
        // used.
        mToken = SPUtils.getInstance().getString("token");
        // Sends the token with a "Bearer " prefix, together with mUuid and the page number.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getMessageMessages("Bearer " + mToken, mUuid, page), new SubscriberObserverProgress<MessageMessagesBean>(mContext) {
            @Override
            public void onSuccess(MessageMessagesBean data) {
                // The parameter shadows the field. A late response is dropped: after a refresh
                // resets page to 1, a pending page-3 response is ignored because 3 > 1.
                if (page > ShangQuanMessageActivity.this.page) {
                    return;
                }
                mLast_page = data.getLast_page();
                List<MessageMessagesBean.DataBeanX> data1 = data.getData();
                mData.addAll(data1);
                mMessageShangQuanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls the counter back so the next load-more retries the same page. For example,
                // if page 3 fails while page is still 3, page becomes 2 and the next load-more
                // requests 3 again.
                if (page > 1 && page == ShangQuanMessageActivity.this.page) {
                    ShangQuanMessageActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    protected void getDataNet() {
        // Requests whatever page currently holds, which is 1 on first load.
        getMessageMessages(page);
    }


    /**
     * Bound by the ViewBinder to the back button.
     */
    public void onViewClicked() {
        finish();
    }

}
