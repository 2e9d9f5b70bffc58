/*
 * Shows a paged list of message entries for the stored uuid, with pull-to-refresh and load-more.
 * initView needs the views already bound: it sets up the adapter over the shared mData list,
 * installs the refresh listener and fetches page 1. Each successful response appends its items to
 * mData and stores the last page number, which gates load-more. A failed load-more rolls the page
 * counter back only if no later refresh or load-more has changed it.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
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

public class MessageShangQuanFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private List<MessageMessagesBean.DataBeanX> mData;
    private ShangQuanMessageAdapter mMessageShangQuanAdapter;
    private String mUuid;
    private String mToken;
    /**
     * Page most recently requested; starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Last page number from the latest response; it is 0 until the first success, so load-more
     * does nothing before that.
     */
    private int mLast_page;

    @Override
    public int bindLayout() {
        return R.layout.fragment_messageshangquan;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        LogUtils.e("gu:",mUuid);
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mMessageShangQuanAdapter = new ShangQuanMessageAdapter(mData);
        mRecyclerView.setAdapter(mMessageShangQuanAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 2 and mLast_page 5 gives a request for page 3; page 5 gives none.
                // The footer is closed at once either way.
                if (page<mLast_page){
                    page++;
                    getMessageMessages(page);
                }
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.e("gu:",mUuid);
                page = 1;
                // Clearing before the request means the page-1 response is appended to an empty
                // list.
                mData.clear();
                mMessageShangQuanAdapter.notifyDataSetChanged();
                getMessageMessages(page);
                refreshLayout.finishRefresh();
            }
        });
        getMessageMessages(page);
    }

    private void getMessageMessages(int page) {
        // The uuid comes from the field set in initView, while the token is read again on each
        // call.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getMessageMessages("Bearer "+mToken,mUuid,page), new SubscriberObserverProgress<MessageMessagesBean>(getContext()) {
            @Override
            public void onSuccess(MessageMessagesBean bean) {
                // Items are appended whatever page the response is for, so the list order follows
                // the order in which responses arrive.
                mLast_page = bean.getLast_page();
                List<MessageMessagesBean.DataBeanX> data = bean.getData();
                mData.addAll(data);
                mMessageShangQuanAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(Throwable throwable) {
                // The counter steps back only if it still holds the failed page. Example: page 3
                // fails while the field is 3, so the field becomes 2. If page 2 fails after a
                // refresh has reset the field to 1, the field stays at 1.
                if (page > 1 && MessageShangQuanFragment.this.page == page) {
                    MessageShangQuanFragment.this.page = page - 1;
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
