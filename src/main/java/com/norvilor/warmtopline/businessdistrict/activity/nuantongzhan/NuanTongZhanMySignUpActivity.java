/*
 * Shows the signed-in user's exhibition sign-ups as a paged list with pull-to-refresh and
 * load-more. initView builds the list, the adapter and the listeners over the shared mData list.
 * getDataNet loads the current page through getShowApplyIndex, which appends that page to mData
 * and records last_page. Refresh resets page to 1 and empties mData, load-more moves on only while
 * pages remain, and a failed load rolls page back so the same page is asked for again.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan.NuanTongZhanMySignUpAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanApplyIndex;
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
 * 我的报名：the user's exhibition sign-ups, paged, each opening its detail.
 */
public class NuanTongZhanMySignUpActivity extends BaseActivity {
    /**
     * Assigned directly by the view binder in the same package, so these fields are
     * package-private and not final.
     */
    ImageView mBack;
    TextView mTitle;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    private NuanTongZhanMySignUpAdapter mNuanTongZhanMySignUpAdapter;
    private String mToken, mUuid;
    /**
     * The 1-based page last asked for. It is sent with each request and changed by refresh,
     * load-more and failure.
     */
    private int page = 1;
    /**
     * Page count from the latest response. It is 0 until a response arrives, so load-more does
     * nothing before the first page loads.
     */
    private int mLast_page;
    /**
     * The adapter's backing list. It is filled and cleared in place and never replaced, so
     * notifyDataSetChanged is enough for the adapter to see changes.
     */
    private List<NuanTongZhanApplyIndex.ListBean> mData;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_zhan_my_sign_up;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("我的报名");
        mUuid = SPUtils.getInstance().getString("uuid");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanTongZhanMySignUpAdapter = new NuanTongZhanMySignUpAdapter(mData);
        mRecyclerView.setAdapter(mNuanTongZhanMySignUpAdapter);
        mNuanTongZhanMySignUpAdapter.setEmptyView(View.inflate(mContext, R.layout.public_empty_layout, null));
        mNuanTongZhanMySignUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is passed as a string because the detail screen reads it with
                // getStringExtra.
                int id = ((NuanTongZhanApplyIndex.ListBean) adapter.getItem(position)).getId();
                Intent intent = new Intent(mContext, NuanTongZhanMySignUpDetailActivity.class);
                intent.putExtra(NuanTongZhanMySignUpDetailActivity.id, id + "");
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with last_page 3: from page 1 a pull moves to page 2 and fetches it,
                // while at page 3 the check fails and no request goes out. finishLoadMore runs at
                // once either way, not when the request ends.
                if (page < mLast_page) {
                    page++;
                    getShowApplyIndex();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptying mData before the fetch keeps page 1 from being appended after the old
                // rows.
                mData.clear();
                mNuanTongZhanMySignUpAdapter.notifyDataSetChanged();
                getShowApplyIndex();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {
        getShowApplyIndex();
    }

    private void getShowApplyIndex() {
        // The token is read again for every request, so a token changed since the screen opened is
        // used. The uuid, read once in initView, is not read again.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getShowApplyIndex("Bearer " + mToken, "", mUuid, page), new SubscriberObserverProgress<NuanTongZhanApplyIndex>(mContext) {
            @Override
            public void onSuccess(NuanTongZhanApplyIndex nuanTongZhanApplyIndex) {
                mLast_page = nuanTongZhanApplyIndex.getLast_page();
                // Rows are appended, not replaced, because paging relies on mData already holding
                // the earlier pages.
                mData.addAll(nuanTongZhanApplyIndex.getList());
                mNuanTongZhanMySignUpAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Undoes the increment from onLoadMore so the next pull retries the same page.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
