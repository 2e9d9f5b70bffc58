/*
 * Shows a paged, pull-to-refresh list of video items for one category and opens a detail screen
 * when a row is tapped. newInstance stores the category id in the arguments, initData reads it
 * back, initView wires the list, adapter and refresh listeners, and doBusiness asks for the first
 * page. getTouTiaoContentIndex is the one path to the server: on success it records the last page
 * number, then replaces or extends the shared item list before notifying the adapter. Pausing the
 * fragment or destroying its view also releases the video players.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.toutiao.TouTiaoVideoAdapter;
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
 * @Description: 暖同视频
 */
public class NuanTongVideoFragment extends BaseFragment {
    /**
     * Also the argument key under which newInstance stores and initData reads the category id.
     */
    private static final String TAG = "NuanTongVideoFragment";
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private TouTiaoVideoAdapter mTouTiaoVideoAdapter;
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    private String mMyuuid;
    private String mToken;
    /**
     * Page last requested; starts at 1, moves up on load-more and back down when that request
     * fails.
     */
    private int page = 1;
    /**
     * Last page number reported by the server; stays 0 until the first response arrives, so
     * load-more requests nothing before then.
     */
    private int mLast_page;
    private String categoryId;

    public static NuanTongVideoFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString(TAG, categoryId);
        NuanTongVideoFragment fragment = new NuanTongVideoFragment();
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
    public void initView(Bundle savedInstanceState, View v) {
        // The uuid is read once here and reused by every request, while the token is read again
        // before each request.
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mNuanquanheadlinedata = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given this list, and the fragment later changes the list in place and
        // calls notifyDataSetChanged instead of handing over a new list.
        mTouTiaoVideoAdapter = new TouTiaoVideoAdapter(mNuanquanheadlinedata);
        mRecyclerView.setAdapter(mTouTiaoVideoAdapter);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                JZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.videoplayer);
                // A row leaving the window stops playback only when its own player is the one
                // playing, so playback never continues for a row scrolled off screen.
                if (jzVideoPlayerStandard != null && jzVideoPlayerStandard == JZVideoPlayerManager.getCurrentJzvd()) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
        mTouTiaoVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                intent.putExtra(TouTiaoPublicDetailActivity.content_id, item.getId() + "");
                startActivity(intent);
            }
        });
        View emptyView = View.inflate(mActivity, R.layout.public_empty_layout, null);
        mTouTiaoVideoAdapter.setEmptyView(emptyView);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mLast_page 3, a load-more at page 1 requests page 2, and at page 3
                // nothing is requested; the footer is finished either way.
                if (page < mLast_page) {
                    page++;
                    getTouTiaoContentIndex(page, false);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page; the true flag makes onSuccess clear the old rows before
                // adding new ones. The refresh indicator is finished at once, not when the
                // response arrives.
                page = 1;
                getTouTiaoContentIndex(page, true);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getTouTiaoContentIndex(page, true);
    }

    private void getTouTiaoContentIndex(int num, boolean finishRefresh) {
        // Re-read on every call, so a token stored after the view was set up is used.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                .getTouTiaoContentIndex("Bearer " + mToken, mMyuuid, categoryId, num), new SubscriberObserverProgress<TouTiaoContentIndexBean>(getContext()) {
            @Override
            public void onSuccess(TouTiaoContentIndexBean touTiaoContentIndexBean) {
                mLast_page = touTiaoContentIndexBean.getLast_page();
                List<TouTiaoItemPublicBean> video = touTiaoContentIndexBean.getList();
                // A refresh replaces the list; a load-more appends to it.
                if (finishRefresh) {
                    mNuanquanheadlinedata.clear();
                }
                mNuanquanheadlinedata.addAll(video);
                mTouTiaoVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back a failed load-more so the next load-more asks for the same page
                // again, e.g. page 3 fails and page becomes 2. The page == num check leaves page
                // alone if a later request has already moved it, and refresh failures keep page at
                // 1.
                if (!finishRefresh && page == num) {
                    page = num - 1;
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_nuantongvideo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mSmartRefreshLayout from the inflated view; both stay null until
        // this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players are released whenever the fragment leaves the foreground, not only when a row
        // scrolls off.
        JZVideoPlayer.releaseAllVideos();
    }
}
