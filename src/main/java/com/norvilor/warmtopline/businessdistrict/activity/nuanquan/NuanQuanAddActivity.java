/*
 * Lists the circle categories page by page, filtered by whatever was last entered through the
 * keyboard's search action. The fields search and page are shared by the first load,
 * pull-to-refresh, load-more and search. Refresh and search both reset page to 1 and empty mData
 * before fetching, so each response only ever appends. mData is the list the adapter was built
 * with, so it is changed in place and followed by notifyDataSetChanged.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanAddAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanAllCircleListBean;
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
 * 发现暖圈: every circle grouped by category, searchable by name. A category opens NuanQuanListActivity, a
 * circle NuanQuanDetailActivity (both through NuanQuanAddAdapter).
 */
public class NuanQuanAddActivity extends BaseActivity {
    TextView mTitle;
    EditText mSearch;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Current search text; empty means every circle. Refresh and load-more repeat it.
     */
    private String search = "";
    /**
     * One-based page of the latest request; load-more raises it before asking, and a failed or
     * empty answer lowers it again.
     */
    private int page = 1;
    /**
     * Re-read from SPUtils on every request, so a token saved after this page opened is still
     * used.
     */
    private String mToken;
    /**
     * Same instance as the adapter's data: clear or append to it, never reassign it, or the
     * RecyclerView keeps showing the old list.
     */
    private List<NuanQuanAllCircleListBean.OrtherBean.DataBean> mData;
    private NuanQuanAddAdapter mNuanQuanAddAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_add;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle = findViewById(R.id.title);
        mSearch = findViewById(R.id.search);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mTitle.setText("发现暖圈");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanAddAdapter = new NuanQuanAddAdapter(mData);
        mRecyclerView.setAdapter(mNuanQuanAddAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the current search text, so paging stays within the filtered results.
                page++;
                getCircleAllCircleList(search, page);
                // Ends the load-more animation at once, before the network answer arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptied and redrawn before the request so the appended answer starts from a
                // blank list.
                mData.clear();
                mNuanQuanAddAdapter.notifyDataSetChanged();
                getCircleAllCircleList(search, page);
                refreshLayout.finishRefresh();
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field so later refresh and load-more repeat the same filter;
                    // clearing the box and searching again brings back every circle.
                    search = mSearch.getText().toString();
                    page = 1;
                    mData.clear();
                    mNuanQuanAddAdapter.notifyDataSetChanged();
                    getCircleAllCircleList(search, page);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
        // First load: empty search and page 1.
        getCircleAllCircleList(search, page);
    }

    /**
     * Appends the page's categories; an empty later page keeps the page number where it was.
     */
    private void getCircleAllCircleList(String search, int page) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleAllCircleList("Bearer " + mToken, search, page),
                new SubscriberObserverProgress<NuanQuanAllCircleListBean>(mContext) {

                    @Override
                    public void onSuccess(NuanQuanAllCircleListBean bean) {
                        List<NuanQuanAllCircleListBean.OrtherBean.DataBean> data = bean.getOrther().getData();
                        // Example: load-more raised page to 3 and page 3 came back empty, so page
                        // drops to 2 and the next load-more asks for 3 again.
                        if (data.isEmpty() && NuanQuanAddActivity.this.page > 1) {
                            NuanQuanAddActivity.this.page--;
                        }
                        mData.addAll(data);
                        mNuanQuanAddAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // page is the parameter, meaning the page that was requested. The field
                        // rolls back only if it still points at that page. If a refresh has since
                        // reset it to 1, then 1 does not equal 3, and nothing changes.
                        if (page > 1 && NuanQuanAddActivity.this.page == page) {
                            NuanQuanAddActivity.this.page--;
                        }
                    }
                });
    }
}
