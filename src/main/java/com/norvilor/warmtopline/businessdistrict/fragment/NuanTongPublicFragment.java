/*
 * Shows a paged list of headline items for one category, with pull-to-refresh, load-more, an
 * empty-state view, and item clicks that open a detail screen. newInstance stores the category id
 * in the arguments and initData reads it back. initView builds the adapter over the shared item
 * list and wires the listeners, and doBusiness makes the first request. Each request sends the
 * token, the stored uuid, the category id and the page. Its response records the last page number
 * that gates load-more, and it either replaces or extends the list.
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
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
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

public class NuanTongPublicFragment extends BaseFragment {
    private static final String TAG = "NuanTongPublicFragment";
    RecyclerView mNuantongheadlineRv;
    SmartRefreshLayout mSmartRefreshLayout;
    private HomeNuanTongHeadLineAdapter mHomeNuanTongHeadLineAdapter;
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    private int mLast_page;
    private int page = 1;
    private String mToken;
    private String mMyuuid;
    private String categoryId;

    /**
     * The category id is stored under the TAG key, the same key initData reads it from.
     */
    public static NuanTongPublicFragment newInstance(String categoryId) {
        Bundle mBundle = new Bundle();
        mBundle.putString(TAG, categoryId);
        NuanTongPublicFragment mNuanTongPublicFragment = new NuanTongPublicFragment();
        mNuanTongPublicFragment.setArguments(mBundle);
        return mNuanTongPublicFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This needs the arguments set by newInstance; if none were put under TAG, categoryId is
        // null and is sent as such.
        categoryId = getArguments().getString(TAG);
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        //uuid
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mNuanquanheadlinedata = new ArrayList<>();
        mNuantongheadlineRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mHomeNuanTongHeadLineAdapter = new HomeNuanTongHeadLineAdapter(mNuanquanheadlinedata);
        mNuantongheadlineRv.setAdapter(mHomeNuanTongHeadLineAdapter);
        mHomeNuanTongHeadLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id is passed to the detail screen as a string under that
                // activity's content_id key.
                TouTiaoItemPublicBean ToutiaoItem = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                intent.putExtra(TouTiaoPublicDetailActivity.content_id, ToutiaoItem.getId()+"");
                startActivity(intent);
            }
        });
        // The adapter shows this view while the item list is empty, for example before the first
        // response or when page 1 has no items.
        View emptyview = View.inflate(mActivity, R.layout.public_empty_layout, null);
        mHomeNuanTongHeadLineAdapter.setEmptyView(emptyview);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 2 and mLast_page 4 gives a load-more request for page 3; page 4
                // gives none. The footer is closed at once either way.
                if (page < mLast_page) {
                    page++;
                    getTouTiaoContentIndex(page, false);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is not cleared here; onSuccess clears it when the page-1 response
                // arrives, so the old items stay visible until then.
                page = 1;
                getTouTiaoContentIndex(page, true);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load: page 1 in refresh mode, so any items already present are replaced.
        getTouTiaoContentIndex(page, true);
    }

    private void getTouTiaoContentIndex(int page, boolean isRefresh) {
        // The token is read again on every request, so a token stored after initView is still
        // used.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getTouTiaoContentIndex("Bearer " + mToken, mMyuuid, categoryId, page), new SubscriberObserverProgress<TouTiaoContentIndexBean>(getContext()) {
            @Override
            public void onSuccess(TouTiaoContentIndexBean bean) {
                // Every success overwrites mLast_page, including one for a later page, so the most
                // recent response decides whether load-more continues.
                mLast_page = bean.getLast_page();
                List<TouTiaoItemPublicBean> datalist = bean.getList();
                // a refresh replaces the list, a load-more appends to it
                if (isRefresh) {
                    mNuanquanheadlinedata.clear();
                }
                mNuanquanheadlinedata.addAll(datalist);
                mHomeNuanTongHeadLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable throwable) {
                // Only load-more failures step back: a failed page 4 sets the field to 3 so it can
                // be asked for again. A failed refresh leaves page at 1 and the list unchanged.
                if (!isRefresh) {
                    NuanTongPublicFragment.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_nuantongpublic;
    }
}
