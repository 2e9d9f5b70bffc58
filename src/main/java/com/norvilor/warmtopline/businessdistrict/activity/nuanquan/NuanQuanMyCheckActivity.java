/*
 * Shows a paged list of records fetched from the service with the stored bearer token. initView
 * builds an empty list that it shares with NuanQuanMyCheckAdapter, then wires up pull-to-refresh
 * and load-more. getDataNet asks for the first page. Every request goes through
 * getcirclecirmyApply, whose success handler appends the rows and records the last page number.
 * The field page is the shared cursor: load-more raises it, refresh resets it to 1, and the
 * response handlers compare against it to drop stale pages or roll back a failed one.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanMyCheckAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleMyApplyBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NuanQuanMyCheckActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private String mUuid;
    private String mToken;
    /**
     * Number of the page most recently requested, starting at 1; onFail can step it back by one.
     */
    private int page = 1;
    private NuanQuanMyCheckAdapter mNuanQuanMyCheckAdapter;
    private List<NuanQuanCircleMyApplyBean.DataBean> mData;
    /**
     * Last page number from the latest successful response. It stays 0 until the first response
     * arrives, so load-more sends nothing before then, since 1 < 0 is false.
     */
    private int mLast_page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_my_check;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mTitle.setText("我的验证");
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanMyCheckAdapter = new NuanQuanMyCheckAdapter(mData);
        mRecyclerView.setAdapter(mNuanQuanMyCheckAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 and mLast_page 3, page becomes 3 and is requested; once
                // page is 3, nothing more is sent.
                if (page < mLast_page) {
                    page++;
                    getcirclecirmyApply(mUuid, page);
                }
                // The load-more spinner stops at once rather than when the response arrives, and
                // also when there is no further page.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is emptied and the adapter told before the new request, so the old rows
                // disappear even if the reload fails.
                mData.clear();
                mNuanQuanMyCheckAdapter.notifyDataSetChanged();
                getcirclecirmyApply(mUuid, page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {

        getcirclecirmyApply(mUuid, page);
    }

    private void getcirclecirmyApply(String uuid, int page) {
        // Reading the token again on each call picks up a token stored after initView ran.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getcirclecirmyApply("Bearer " + mToken, page), new SubscriberObserverProgress<NuanQuanCircleMyApplyBean>(mContext) {
            @Override
            public void onSuccess(NuanQuanCircleMyApplyBean bean) {
                // Here page is this request's parameter, and NuanQuanMyCheckActivity.this.page is
                // the current cursor. Example: a response for page 3 that arrives after a refresh
                // has reset the cursor to 1 fails the test 3 > 1.
                if (page > NuanQuanMyCheckActivity.this.page) {
                    return;
                }
                mLast_page = bean.getLast_page();
                List<NuanQuanCircleMyApplyBean.DataBean> data = bean.getData();
                // Pages are appended in the order their responses arrive; a response for a page past the
                // current one, left from before a refresh, is dropped.
                mData.addAll(data);
                mNuanQuanMyCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // A failed page is rolled back only while it is still current and above 1.
                // Example: load-more for page 2 fails, the cursor returns to 1, and the next
                // load-more asks for page 2 again. A failed page 1 leaves the cursor at 1.
                if (page > 1 && page == NuanQuanMyCheckActivity.this.page) {
                    NuanQuanMyCheckActivity.this.page--;
                }
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through NuanQuanMyCheckActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Only back has a case here. Taps on option, which the binder also forwards, match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
