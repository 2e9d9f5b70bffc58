/*
 * Shows one tab of the user's collected headlines as a paged, searchable list. The type and the
 * first search word come from the arguments. doBusiness loads page 1, pull-down reloads page 1,
 * pull-up appends the next page while the last-page count allows, and an event with a new search
 * word resets the list and reloads. Every load goes through getContentCollectIndex, which appends
 * to mLikedata, the list the adapter shows. mGeneration counts search changes, so a response to a
 * request sent before the latest search word is dropped instead of mixed into the new list.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.bean.my.TouTiaoContentCollectBean;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoMyLikeAdapter;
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
 * One tab of 头条收藏: the user's collected headlines of one type ("" all, "0" articles, "1" videos) from
 * content/collect/index, paged, narrowed by the title word that MyLikeTouTiaoActivity posts as Event.MyLikeTouTiao.
 */
public class TouTiaoMyLikeFragment extends BaseFragment {
    /**
     * These are the argument keys shared by newInstance and initData.
     */
    private static final String TYPE = "type";
    private static final String SEARCH = "search";
    private String mType;
    private String mSearch;
    private List<TouTiaoContentCollectBean.ListBean.DataBean> mLikedata;
    private TouTiaoMyLikeAdapter mTouTiaoMyLikeAdapter;
    private int page = 1;
    private int mLast_page;
    /**
     * Raised on each new search word; each request remembers the value it was sent under.
     */
    private int mGeneration;

    /**
     * Builds the fragment with its type and starting search word as arguments, which initData
     * reads back.
     */
    public static TouTiaoMyLikeFragment newInstance(String type, String search) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(SEARCH, search);
        TouTiaoMyLikeFragment fragment = new TouTiaoMyLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_toutiaomylike;
    }

    @Override
    public void initData(Bundle bundle) {
        mType = bundle.getString(TYPE);
        mSearch = bundle.getString(SEARCH);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        mLikedata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mTouTiaoMyLikeAdapter = new TouTiaoMyLikeAdapter(mLikedata);
        recyclerView.setAdapter(mTouTiaoMyLikeAdapter);
        mTouTiaoMyLikeAdapter.setEmptyView(View.inflate(mActivity, R.layout.empty_layout_toutiaohomedetail, null));
        mTouTiaoMyLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's content id, turned into text, is the extra the detail screen reads.
                TouTiaoContentCollectBean.ListBean.DataBean item = (TouTiaoContentCollectBean.ListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                intent.putExtra(TouTiaoPublicDetailActivity.content_id, item.getContent().getId() + "");
                startActivity(intent);
            }
        });
        mTouTiaoMyLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoContentCollectBean.ListBean.DataBean item = (TouTiaoContentCollectBean.ListBean.DataBean) adapter.getItem(position);
                // Only the avatar child opens the author's page with the content's user id; other
                // child clicks do nothing here.
                if (view.getId() == R.id.circleImageView) {
                    Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                    intent.putExtra(TouTiaoZhuDetailActivity.user_id, item.getContent().getUser_id() + "");
                    startActivity(intent);
                }
            }
        });
        SmartRefreshLayout smartRefreshLayout = contentView.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mLikedata.clear();
                mTouTiaoMyLikeAdapter.notifyDataSetChanged();
                getContentCollectIndex(page);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mLast_page is 0 until a page has come back, so a pull before that only ends the
                // loading animation.
                if (page < mLast_page) {
                    page++;
                    getContentCollectIndex(page);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getContentCollectIndex(page);
    }

    /**
     * A new search word reloads the list from page 1.
     */
    @Override
    protected void onEvent(Event event) {
        // Other event codes reach this fragment too and are ignored.
        if (event.getCode() == Event.MyLikeTouTiao) {
            mSearch = (String) event.getData();
            mGeneration++;
            // Order matters here. The search word and generation change first, then the list
            // empties, so the page-1 request is sent with the new word and only its answer is
            // kept.
            page = 1;
            mLikedata.clear();
            mTouTiaoMyLikeAdapter.notifyDataSetChanged();
            getContentCollectIndex(page);
        }
    }

    /**
     * One page of collections, appended to the list.
     */
    private void getContentCollectIndex(int page) {
        String token = SPUtils.getInstance().getString("token");
        String uuid = SPUtils.getInstance().getString("uuid");
        // The generation is captured now and compared when the answer arrives. A request sent
        // under generation 2 is thrown away if a search has moved mGeneration to 3 before the
        // response arrives.
        final int generation = mGeneration;
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getContentCollectIndex("Bearer " + token, uuid, mType, mSearch, page), new SubscriberObserverProgress<TouTiaoContentCollectBean>(mActivity) {
            @Override
            public void onSuccess(TouTiaoContentCollectBean touTiaoContentCollectBean) {
                if (generation != mGeneration) {
                    return;
                }
                // Each accepted page also refreshes the last-page count that load-more checks.
                mLast_page = touTiaoContentCollectBean.getList().getLast_page();
                mLikedata.addAll(touTiaoContentCollectBean.getList().getData());
                mTouTiaoMyLikeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // The parameter page is the page that failed, and the field is stepped back to one
                // before it. For example, a failed page 3 sets page to 2, so the next pull retries
                // 3. A failure from an older search leaves the reset page alone.
                if (generation == mGeneration && page > 1) {
                    TouTiaoMyLikeFragment.this.page = page - 1;
                }
            }
        });
    }
}
