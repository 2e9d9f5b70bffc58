/*
 * Shows the follow page for one category: a horizontal strip of followed accounts above a feed of
 * their posts or, when the user follows nobody, a list of suggested accounts. newInstance stores
 * the category id, initView builds three lists with their adapters and tap handlers, and
 * doBusiness loads page 1 only when a token is stored. getTouTiaoContentIndex fetches a page, and
 * onSuccess picks which of the two panels is visible from whether the attention list is empty.
 * Pull-to-refresh and the login event both reset paging and clear lists before fetching again.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoMyGuanZhuActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuSearchActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.RecommendGuanZhuAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.TouTiaoGuanZhuAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.TouTiaoMyGuanzhuAdapter;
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

/**
 * @Descrip: 暖同关注页
 */
public class NuanTongguanzhuFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores and initData reads the category id.
     */
    private static final String TAG = "NuanTongVideoFragment";

    RecyclerView mMyguanzhuRecyclerView;
    RecyclerView mHasRecyclerView;
    RecyclerView mNoRecyclerView;
    LinearLayout mMyGuanZhuLl;
    LinearLayout mHasGuanzhuView;
    ImageView mNoGuanzhuAddImage;
    LinearLayout mNoGuanzhuView;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Followed accounts for the horizontal strip; replaced on every successful response.
     */
    private List<TouTiaoItemPublicBean> mMyguanzhudata;
    private TouTiaoMyGuanzhuAdapter mTouTiaoMyGuanzhudapter;
    /**
     * Posts for the followed feed; appended page by page and cleared only by refresh and the login
     * event.
     */
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    private TouTiaoGuanZhuAdapter mTouTiaoGuanZhuAdapter;
    /**
     * Suggested accounts shown when nothing is followed; appended on each response whose attention
     * list is empty, and cleared only by refresh and the login event.
     */
    private List<TouTiaoItemPublicBean> mRecommenddata;
    private RecommendGuanZhuAdapter mRecommendGuanZhuAdapter;
    private String mMyuuid;
    private String mToken;
    /**
     * Last page reported by the server; 0 until the first response, so load-more requests nothing
     * before then.
     */
    private int mLast_page;
    private int page = 1;
    private String categoryId;

    public static NuanTongguanzhuFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString(TAG, categoryId);
        NuanTongguanzhuFragment fragment = new NuanTongguanzhuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // call throws.
        categoryId = getArguments().getString(TAG);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mMyguanzhudata = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Horizontal so followed accounts scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMyguanzhuRecyclerView.setLayoutManager(layoutManager);
        mTouTiaoMyGuanzhudapter = new TouTiaoMyGuanzhuAdapter(mMyguanzhudata);
        mMyguanzhuRecyclerView.setAdapter(mTouTiaoMyGuanzhudapter);
        mTouTiaoMyGuanzhudapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                // Strip items open the account screen with the item's own id as the user id.
                intent.putExtra(TouTiaoZhuDetailActivity.user_id, item.getId() + "");
                startActivity(intent);
            }
        });

        mNuanquanheadlinedata = new ArrayList<>();
        mHasRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mTouTiaoGuanZhuAdapter = new TouTiaoGuanZhuAdapter(mNuanquanheadlinedata);
        mHasRecyclerView.setAdapter(mTouTiaoGuanZhuAdapter);
        mTouTiaoGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                intent.putExtra(TouTiaoPublicDetailActivity.content_id, item.getId() + "");
                startActivity(intent);
            }
        });
        mTouTiaoGuanZhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.circleImageView:
                        Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                        // A tap on the avatar opens the author's account using user_id, while a
                        // tap elsewhere on the row opens the post by its id.
                        intent.putExtra(TouTiaoZhuDetailActivity.user_id, item.getUser_id() + "");
                        startActivity(intent);
                        break;
                }
            }
        });

        mRecommenddata = new ArrayList<>();
        mNoRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecommendGuanZhuAdapter = new RecommendGuanZhuAdapter(mRecommenddata);
        mNoRecyclerView.setAdapter(mRecommendGuanZhuAdapter);
        mRecommendGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                // Suggested items, like strip items, pass their own id as the user id.
                intent.putExtra(TouTiaoZhuDetailActivity.user_id, item.getId() + "");
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mLast_page 2, a load-more at page 1 requests page 2; at page 2
                // nothing is requested and only the footer is finished.
                if (page < mLast_page) {
                    page++;
                    getTouTiaoContentIndex(page);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // All three lists are emptied and their adapters notified before the request.
                page = 1;
                mRecommenddata.clear();
                mMyguanzhudata.clear();
                mNuanquanheadlinedata.clear();
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
                mTouTiaoMyGuanzhudapter.notifyDataSetChanged();
                mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
                getTouTiaoContentIndex(page);
                // The indicator is finished right away; the lists fill in later when onSuccess
                // runs.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        // With no stored token no request is made, and the page stays empty until the login event
        // starts the first load.
        if (!mToken.isEmpty()) {
            getTouTiaoContentIndex(page);
        }
    }

    /**
     * Has no replace flag: callers wanting a fresh list clear it first, because onSuccess only
     * appends to the feed and suggestion lists.
     */
    private void getTouTiaoContentIndex(int num) {
        // uuid and token are both re-read on each call, so a login since setup is used.
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getTouTiaoContentIndex("Bearer " + mToken, mMyuuid, categoryId, num), new SubscriberObserverProgress<TouTiaoContentIndexBean>(getContext()) {
            @Override
            public void onSuccess(TouTiaoContentIndexBean touTiaoContentIndexBean) {
                mLast_page = touTiaoContentIndexBean.getLast_page();
                /*关注*/
                List<TouTiaoItemPublicBean> attention = touTiaoContentIndexBean.getAttention();
                // Cleared on every response, so the strip always shows only the latest response's
                // attention list and is empty when that list is empty.
                mMyguanzhudata.clear();
                // An empty attention list switches to the suggestion panel and appends the rand
                // list; otherwise the feed panel is shown and this page's posts are appended to
                // the feed.
                if (attention.size() == 0) {
                    mHasGuanzhuView.setVisibility(View.GONE);
                    mNoGuanzhuView.setVisibility(View.VISIBLE);
                    List<TouTiaoItemPublicBean> rand = touTiaoContentIndexBean.getRand();
                    mRecommenddata.addAll(rand);
                    mRecommendGuanZhuAdapter.notifyDataSetChanged();
                } else {
                    mHasGuanzhuView.setVisibility(View.VISIBLE);
                    mNoGuanzhuView.setVisibility(View.GONE);
                    mMyguanzhudata.addAll(attention);
                    mTouTiaoMyGuanzhudapter.notifyDataSetChanged();
                    List<TouTiaoItemPublicBean> list = touTiaoContentIndexBean.getList();
                    mNuanquanheadlinedata.addAll(list);
                    mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back a failed load-more, e.g. page 3 fails and page returns to 2, so the
                // next load-more tries page 3 again. num > 1 keeps page from dropping below 1, and
                // page == num skips the rollback once page has moved on.
                if (page == num && num > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void onEvent(Event event) {
        // After login the token is read again and the feed is reloaded from page 1.
        if (event.getCode() == Event.finishlogin) {
            mToken = SPUtils.getInstance().getString("token");
            // The strip list is not cleared here because onSuccess clears it anyway.
            if (!mToken.isEmpty()) {
                page = 1;
                mRecommenddata.clear();
                mNuanquanheadlinedata.clear();
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
                mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
                getTouTiaoContentIndex(page);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_nuantongguanzhu;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills all eight view fields and attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Only the two views given a click listener reach this switch: the follow row opens the
        // followed-accounts list and the add image opens the search screen.
        switch (view.getId()) {
            case R.id.myGuanZhu_ll:
                startActivity(new Intent(mActivity, TouTiaoMyGuanZhuActivity.class));
                break;
            case R.id.no_guanzhu_add_image:
                startActivity(new Intent(mActivity, TouTiaoZhuSearchActivity.class));
                break;
        }
    }
}
