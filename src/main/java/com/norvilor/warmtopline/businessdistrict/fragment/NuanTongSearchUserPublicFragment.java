/*
 * Shows paged search results for users. newInstance stores the search text and category id as
 * arguments, initData reads them, and initView sets up the list, empty view and item clicks
 * without requesting anything. The first request comes from doBusiness, and every request goes
 * through getAttentionRand, which sends the stored token as a bearer header along with the shared
 * page field. Responses append users to the list backing the adapter and record the last page,
 * which gates load-more, while refresh clears the list and restarts at page 1.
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
import com.norvilor.warmtopline.bean.TouTiaoSearchUserBean;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.TouTiaoSreachUserAdapter;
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

public class NuanTongSearchUserPublicFragment extends BaseFragment {
    private static final String TAG = "NuanTongPublicFragment";
    RecyclerView mNuantongheadlineRv;
    private String mMyuuid;
    private String mToken;
    private String mSearch;
    private static final String TAGsearch = "search";
    private String categoryId;
    private int page = 1;
    private int mLast_page;
    SmartRefreshLayout mSmartRefreshLayout;
    private TouTiaoSreachUserAdapter mRecommendGuanZhuAdapter;
    private List<TouTiaoSearchUserBean.DataBean> mRecommenddata;

    @Override
    public int bindLayout() {
        return R.layout.fragment_nuantongpublic;
    }

    /**
     * 创建Fragment
     */
    public static NuanTongSearchUserPublicFragment newInstance(String search, String categoryId) {
        Bundle args = new Bundle();
        args.putString(TAGsearch, search);
        args.putString(TAG, categoryId);
        NuanTongSearchUserPublicFragment fragment = new NuanTongSearchUserPublicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context context) {
        // Calls isEmpty directly, so mSearch must be non-null here; an empty search term issues no
        // request.
        if (!mSearch.isEmpty()) {
            getAttentionRand(mSearch);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same keys as newInstance: TAGsearch for the text and TAG for the category id.
        mSearch = getArguments().getString(TAGsearch);
        categoryId = getArguments().getString(TAG);
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mRecommenddata = new ArrayList<>();
        mNuantongheadlineRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecommendGuanZhuAdapter = new TouTiaoSreachUserAdapter(mRecommenddata);
        mNuantongheadlineRv.setAdapter(mRecommendGuanZhuAdapter);
        View emptyview = View.inflate(mActivity, R.layout.empty_layout_search, null);
        mRecommendGuanZhuAdapter.setEmptyView(emptyview);
        mRecommendGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoSearchUserBean.DataBean mItem = (TouTiaoSearchUserBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                // Opens the user detail screen with the item's id converted to a String extra.
                intent.putExtra(TouTiaoZhuDetailActivity.user_id, mItem.getId() + "");
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mLast_page is 0 until a response arrives, so load-more fetches nothing before
                // the first page loads; with last page 2, only one extra page is fetched.
                if (page < mLast_page) {
                    page++;
                    if (!mSearch.isEmpty()) {
                        getAttentionRand(mSearch);
                    }
                }
                // The footer is closed right after dispatching, without waiting for the
                // asynchronous result.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is emptied first because onSuccess only appends; otherwise page 1 would
                // follow the old items.
                mRecommenddata.clear();
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
                if (!mSearch.isEmpty()) {
                    getAttentionRand(mSearch);
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getAttentionRand(String search) {
        // The token is re-read on every call, so a token saved after initView is used by later
        // pages.
        mToken = SPUtils.getInstance().getString("token");
        LogUtils.e("mMyuuid:::::"+mMyuuid);
        LogUtils.e("categoryId:::::"+categoryId);
        ApiRetrofitBeiChat.setObservableSubscribe(ApiFactoryBeiChat.getApiUtil().
                getSearchUsers("Bearer " + mToken, mMyuuid,search, categoryId,page), new SubscriberObserverProgress<TouTiaoSearchUserBean>(mActivity) {

            @Override
            public void onSuccess(TouTiaoSearchUserBean bean) {
                mLast_page = bean.getLast_page();
                List<TouTiaoSearchUserBean.DataBean> data = bean.getData();
                // Appends to the same list instance the adapter was built with, then notifies it
                // so the new rows appear.
                mRecommenddata.addAll(data);
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Here page is the field itself, so a failed load-more from 2 to 3 returns it to 2
                // and the next swipe asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
