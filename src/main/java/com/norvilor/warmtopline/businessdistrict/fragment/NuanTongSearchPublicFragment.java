/*
 * Shows paged search results for content items. newInstance packs the search text and category id
 * into the arguments, and initData reads them back. initView then builds the list, its empty view
 * and click handling, and requests page 1. Each response appends its items to the list backing the
 * adapter and records the last page number, which gates load-more, while pull-to-refresh clears
 * the list and starts again from page 1. The page field is the cursor shared by both listeners and
 * the failure handler.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.HomeNuanTongHeadLineAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoSearchBean;
import com.norvilor.warmtopline.netpublic.apibeichat.ApiFactoryBeiChat;
import com.norvilor.warmtopline.netpublic.apibeichat.ApiRetrofitBeiChat;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NuanTongSearchPublicFragment extends BaseFragment {
    /**
     * Also serves as the Bundle key for the category id, alongside TAGsearch for the search text.
     */
    private static final String TAG = "NuanTongPublicFragment";
    RecyclerView mNuantongheadlineRv;
    private HomeNuanTongHeadLineAdapter mHomeNuanTongHeadLineAdapter;
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    private String mMyuuid;
    private String mToken;
    private String mSearch;
    private static final String TAGsearch = "search";
    private String categoryId;
    private int page = 1;
    /**
     * Last page reported by the server; it stays 0 until the first response arrives, so load-more
     * does nothing before then.
     */
    private int mLast_page;
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int bindLayout() {
        return R.layout.fragment_nuantongpublic;
    }

    /**
     * 创建Fragment
     */
    public static NuanTongSearchPublicFragment newInstance(String search, String categoryId) {
        Bundle args = new Bundle();
        args.putString(TAGsearch, search);
        args.putString(TAG, categoryId);
        NuanTongSearchPublicFragment fragment = new NuanTongSearchPublicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the arguments set by newInstance; the first request in initView relies on these
        // two fields already being filled.
        mSearch = getArguments().getString(TAGsearch);//搜索内容
        categoryId = getArguments().getString(TAG);//搜索分类的id
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mNuanquanheadlinedata = new ArrayList<>();
        mNuantongheadlineRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mHomeNuanTongHeadLineAdapter = new HomeNuanTongHeadLineAdapter(mNuanquanheadlinedata);
        mNuantongheadlineRv.setAdapter(mHomeNuanTongHeadLineAdapter);
        // Shown by the adapter while the list is empty, for example when a search matches nothing.
        View emptyview = View.inflate(mActivity, R.layout.empty_layout_search, null);
        mHomeNuanTongHeadLineAdapter.setEmptyView(emptyview);
        mHomeNuanTongHeadLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 跳转到详情页面
                 */
                TouTiaoItemPublicBean mTouTiaoItemBeans = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent mIntent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                mIntent.putExtra(TouTiaoPublicDetailActivity.content_id, mTouTiaoItemBeans.getId() + "");
                startActivity(mIntent);
            }
        });
        getTouTiaoContentIndex(page);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only advances while pages remain: with last page 3, swipes fetch pages 2 and 3,
                // and a further swipe at page 3 requests nothing.
                if (page < mLast_page) {
                    page++;
                    getTouTiaoContentIndex(page);
                }
                // Closes the footer at once instead of waiting for the asynchronous request, so
                // the spinner does not track the network.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request keeps page 1 from being appended after stale items,
                // since onSuccess only ever appends.
                mNuanquanheadlinedata.clear();
                mHomeNuanTongHeadLineAdapter.notifyDataSetChanged();
                getTouTiaoContentIndex(page);
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getTouTiaoContentIndex(int page) {
        LogUtils.e("mMyuuid:" + mMyuuid);
        LogUtils.e("mSearch:" + mSearch);
        LogUtils.e("categoryId:" + categoryId);

        ApiRetrofitBeiChat.setObservableSubscribe(ApiFactoryBeiChat.getApiUtil().
                getSearchContent(mMyuuid,mSearch, categoryId,page), new SubscriberObserverProgress<TouTiaoSearchBean>(mActivity) {
            @Override
            public void onSuccess(TouTiaoSearchBean bean) {
                mLast_page = bean.getLast_page();
                List<TouTiaoItemPublicBean> data = bean.getData();
                // Appends rather than replaces, so refresh must clear the list first; the adapter
                // sees the change through the shared list instance.
                mNuanquanheadlinedata.addAll(data);
                mHomeNuanTongHeadLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back only if this failed page is still the current one. If load-more moved
                // page from 2 to 3 and page 3 fails, page returns to 2 so the next swipe retries
                // it. A failed page 1, or a response for a page that is no longer current, leaves
                // page alone.
                if (page > 1 && NuanTongSearchPublicFragment.this.page == page) {
                    NuanTongSearchPublicFragment.this.page = page - 1;
                }
            }
        });
    }
}
