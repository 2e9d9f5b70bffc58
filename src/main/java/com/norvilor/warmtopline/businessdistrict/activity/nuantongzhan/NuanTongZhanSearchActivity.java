/*
 * Searches exhibitions page by page and shows the results in a list that can be refreshed or
 * extended. A tap on the search icon or a pull-to-refresh empties the shared list and restarts at
 * page 1. Load-more asks for the next page only while page is below the last page the server
 * reported. Each reply appends to the list the adapter shows and switches between the list and the
 * empty view. A generation counter drops replies to a query that has since been replaced.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan.NuanTongZhanHomeAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanHomeIndex;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NuanTongZhanSearchActivity extends BaseActivity {

    ImageView mBack;
    EditText mEditTextSearch;
    ImageView mSearch;
    RecyclerView mResultRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    LinearLayout mEmptyLl;

    /**
     * Last page number from the most recent reply; it is 0 until a reply arrives, so load-more
     * fetches nothing before the first search.
     */
    private int mLast_page;
    private String mUuid;
    private int page = 1;
    /**
     * Raised by every page-1 request; a reply that captured an older value is ignored.
     */
    private int mRequestGeneration;
    /**
     * Query from the last search tap; refresh and load-more reuse it even if the box text has
     * changed since.
     */
    private String search = "";
    private NuanTongZhanHomeAdapter mNuanTongZhanHomeAdapter;
    /**
     * The one list handed to the adapter, so clearing or appending it changes what the adapter
     * shows once it is notified.
     */
    private List<NuanTongZhanHomeIndex.ListBean> mNuanTongZhandata;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_zhan_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //设置适配器
        mNuanTongZhandata = new ArrayList<>();
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanTongZhanHomeAdapter = new NuanTongZhanHomeAdapter(mNuanTongZhandata);
        mResultRecyclerView.setAdapter(mNuanTongZhanHomeAdapter);
        //设置点击事件，跳转到展会详情页
        mNuanTongZhanHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is sent as a string extra under the detail screen's show_id key.
                NuanTongZhanHomeIndex.ListBean item = (NuanTongZhanHomeIndex.ListBean) adapter.getItem(position);
                int id = item.getId();
                Intent intent = new Intent(mContext, NuanTongZhanDetailActivity.class);
                intent.putExtra(NuanTongZhanDetailActivity.show_id, id + "");
                startActivity(intent);
            }
        });
        //监听刷新和加载
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 2 and mLast_page 3, page becomes 3 and that page is requested; at page
                // 3 nothing more is fetched.
                if (page < mLast_page) {
                    page++;
                    getShowIndex(search, mUuid, page);
                }
                // Called right away rather than when the reply arrives, so the footer stops before
                // new rows show.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the rows and restarts at page 1; the page-1 request bumps the generation,
                // so a reply still pending for the old list is dropped.
                mNuanTongZhandata.clear();
                page = 1;
                getShowIndex(search, mUuid, page);
                refreshLayout.finishRefresh();
            }
        });
        KeybordUtils.showSoftInputFromWindow(mEditTextSearch, mContext);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                //展会列表
                search = mEditTextSearch.getText().toString();
                mNuanTongZhandata.clear();
                page = 1;
                getShowIndex(search, mUuid, page);
                break;
        }
    }

    /**
     * Only page 1 starts a new generation; later pages share the current one, so a next-page reply
     * is still accepted until the next search or refresh. Example: a search for "a" runs as
     * generation 1, a search for "b" makes it 2, and a late reply for "a" returns without touching
     * the list.
     */
    private void getShowIndex(String search, String uuid, int page) {
        if (page == 1) {
            mRequestGeneration++;
        }
        final int generation = mRequestGeneration;
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getShowIndex(search, page), new SubscriberObserverProgress<NuanTongZhanHomeIndex>(mContext) {
            @Override
            public void onSuccess(NuanTongZhanHomeIndex nuanTongZhanHomeIndex) {
                if (generation != mRequestGeneration) {
                    return;
                }
                mLast_page = nuanTongZhanHomeIndex.getLast_page();
                List<NuanTongZhanHomeIndex.ListBean> list = nuanTongZhanHomeIndex.getList();
                // Appends rather than replaces: page-1 callers have already cleared the list, so
                // later pages extend it.
                mNuanTongZhandata.addAll(list);
                // Visibility follows the whole list, not this page alone, so an empty later page
                // keeps the earlier rows visible.
                if (mNuanTongZhandata.size() > 0) {
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyLl.setVisibility(View.GONE);
                } else {
                    mSmartRefreshLayout.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
                //通知数据发生变化
                mNuanTongZhanHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                if (generation != mRequestGeneration) {
                    return;
                }
                // Undoes the increment done by load-more so the next load-more asks for the same
                // page again; a failed page 3 leaves page at 2. The bare name is the captured
                // parameter, and the outer-class prefix reaches the field.
                if (page > 1) {
                    NuanTongZhanSearchActivity.this.page = page - 1;
                }
                // Redraws so rows cleared before a failed page-1 request disappear from the list.
                mNuanTongZhanHomeAdapter.notifyDataSetChanged();
            }
        });
    }
}
