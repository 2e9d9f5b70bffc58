/*
 * Shows a paged list of message entries for the stored uuid, with pull-to-refresh and load-more.
 * initView needs the views already bound: it builds the adapter over the shared mData list, wires
 * the refresh listener and requests page 1. Each successful response appends to mData and records
 * the last page number, which decides whether load-more asks for another page. A failed load-more
 * steps the page counter back.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.adapter.MessageBBMAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.MessageBBmBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageBBMFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartrefreshlayout;
    private List<MessageBBmBean.DataBean> mData;
    private MessageBBMAdapter mMessageBBMAdapter;
    private String mUuid;
    private String mToken;
    /**
     * Page most recently requested; starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Last page number from the latest response; it stays 0 until one arrives, so load-more
     * requests nothing before the first success.
     */
    private int mLast_page;

    @Override
    public int bindLayout() {
        return R.layout.fragment_messagebbm;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        mMessageBBMAdapter = new MessageBBMAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mMessageBBMAdapter);
        mSmartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mLast_page 3 and page 3 nothing is requested. In every case the
                // footer is closed at once, not when the response arrives.
                if (page<mLast_page){
                    page++;
                    getMessageBBm(mUuid,page);
                }
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is emptied and the adapter told before the request, so the page-1
                // results are appended to an empty list.
                mData.clear();
                mMessageBBMAdapter.notifyDataSetChanged();
                getMessageBBm(mUuid,page);
                refreshLayout.finishRefresh();
            }
        });
        getMessageBBm(mUuid,page);
    }

    private void getMessageBBm(String uuid, int page) {
        // The token is read again on every call, so a token stored after initView is still sent.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getMessageBBm("Bearer "+mToken,uuid,page), new SubscriberObserverProgress<MessageBBmBean>(getContext()) {
            @Override
            public void onSuccess(MessageBBmBean bean) {
                // mData and the adapter are shared with onRefresh, so results are appended in the
                // order the responses arrive.
                mLast_page = bean.getLast_page();
                List<MessageBBmBean.DataBean> data = bean.getData();
                mData.addAll(data);
                mMessageBBMAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(Throwable throwable) {
                // page here is the argument, not the field: a failed request for page 3 sets the
                // field to 2, so the next load-more asks for 3 again. A failed page 1 leaves the
                // field unchanged.
                if (page > 1) {
                    MessageBBMFragment.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
