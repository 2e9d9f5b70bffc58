/*
 * Shows one paged list of headline items for a given master user, optionally narrowed by a content
 * type and a top title, and opens a detail screen for a tapped item or its author. The
 * constructors store the type, user id and title in fields and in the argument bundle, and
 * initData copies them back from the bundle it receives. initView builds the adapter, listeners
 * and first request. getAttentionContent posts each page request and, on success, appends that
 * page's items to the list behind the adapter and records the last page number, which gates
 * further loads.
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
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.TouTiaoGuanZhuAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoAttentionContentBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouTiaoHomeDetailFragment extends BaseFragment {
    RecyclerView mHasRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private String mToken;
    private String mUser_id;
    private String mTop_title;
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    /**
     * Page number of the most recent request, starting at 1; refresh resets it, load more advances
     * it, and a failed load rolls it back.
     */
    private int page = 1;
    private TouTiaoGuanZhuAdapter mTouTiaoGuanZhuAdapter;
    /**
     * Last page reported by the server; it stays 0 until the first success, so load more does
     * nothing before then.
     */
    private int mLast_page;
    /**
     * Values compared against categoryId to choose the request's type parameter; a category that
     * matches neither the articles nor the video value sends no type.
     */
    public static String type_all = "";
    public static String type_articles = "0";
    public static String type_vedio = "1";
    private String categoryId;
    /**
     * Used when the system restores the fragment; initData then reads the values from the
     * arguments that the other constructors set.
     */
    public TouTiaoHomeDetailFragment() {
    }

    public TouTiaoHomeDetailFragment(String type, String user_id) {
        categoryId = type;
        mUser_id = user_id;
        setArguments(arguments(type, user_id, null));
    }
    public TouTiaoHomeDetailFragment(String type, String user_id,String top_title) {
        categoryId = type;
        mUser_id = user_id;
        mTop_title=top_title;
        LogUtils.e("gu","Fragment:"+mTop_title);
        setArguments(arguments(type, user_id, top_title));
    }

    /**
     * Packs the three values under the keys that initData reads back; a null title is stored as
     * null and later left out of the request.
     */
    private static Bundle arguments(String type, String user_id, String top_title) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("user_id", user_id);
        args.putString("top_title", top_title);
        return args;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_toutiaohomedetail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mToken = SPUtils.getInstance().getString("token");
        mNuanquanheadlinedata = new ArrayList<>();
        mHasRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mTouTiaoGuanZhuAdapter = new TouTiaoGuanZhuAdapter(mNuanquanheadlinedata);
        mHasRecyclerView.setAdapter(mTouTiaoGuanZhuAdapter);

        View EmptyView = View.inflate(mActivity, R.layout.empty_layout_toutiaohomedetail, null);
        //没有数据的显示图片
        mTouTiaoGuanZhuAdapter.setEmptyView(EmptyView);

        mTouTiaoGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean touTiaoItemPublicBean =
                        (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                intent.putExtra(TouTiaoPublicDetailActivity.content_id, touTiaoItemPublicBean.getId() + "");
                startActivity(intent);
            }
        });
        mTouTiaoGuanZhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean touTiaoItemPublicBean =
                        (TouTiaoItemPublicBean) adapter.getItem(position);
                // Only the avatar child view is handled; taps on other child ids fall through the
                // switch and do nothing.
                switch (view.getId()) {
                    case R.id.circleImageView:
                        Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                        intent.putExtra(TouTiaoZhuDetailActivity.user_id, touTiaoItemPublicBean.getUser_id() + "");
                        startActivity(intent);
                        break;
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, clearing and redrawing the list first so the
                // new first page is not appended after old items; the indicator closes right away
                // rather than when the response arrives.
                page = 1;
                mNuanquanheadlinedata.clear();
                mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
                getAttentionContent(page);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page only while the current one is below the last page; with page
                // 2 of 3 it requests page 3, and at page 3 it only closes the indicator.
                if (page < mLast_page) {
                    page++;
                    getAttentionContent(page);
                }
                refreshLayout.finishLoadMore();
            }
        });

        mNuanquanheadlinedata.clear();
        getAttentionContent(page);

    }
    /**
     * Builds the request from the stored token and uuid, the master id, the optional title and the
     * type chosen by categoryId, then subscribes with a progress-showing observer; the page
     * parameter shadows the field so the callbacks see the page this request asked for.
     */
    private void getAttentionContent(int page) {
        mToken = SPUtils.getInstance().getString("token");
        String uuid = SPUtils.getInstance().getString("uuid");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uuid);
        map.put("master_id", mUser_id);
        if (mTop_title!=null&&!mTop_title.isEmpty()){
            map.put("top_title", mTop_title);
        }
        if (categoryId.equals(type_articles)) {
            map.put("type", "0");
        } else if (categoryId.equals(type_vedio)) {
            map.put("type", "1");
        }
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getAttentionContent("Bearer " + mToken, map, page), new SubscriberObserverProgress<TouTiaoAttentionContentBean>(mActivity) {
            @Override
            public void onFail(Throwable e) {
                // Rolls back a failed next-page load so the following load more asks for it again:
                // a failure on page 3 while the field is still 3 sets it to 2. A failure on page
                // 1, or after a refresh has already moved the field, leaves it alone.
                if (page > 1 && TouTiaoHomeDetailFragment.this.page == page) {
                    TouTiaoHomeDetailFragment.this.page = page - 1;
                }
            }

            @Override
            public void onSuccess(TouTiaoAttentionContentBean touTiaoAttentionContentBean) {
                // Each successful page is appended, so a fresh list relies on refresh having
                // cleared it before page 1 comes back.
                List<TouTiaoItemPublicBean> content = touTiaoAttentionContentBean.getContent();
                mLast_page = touTiaoAttentionContentBean.getLast_page();
                mNuanquanheadlinedata.addAll(content);
                mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the same keys that arguments() writes, overwriting the fields the constructors
        // set.
        categoryId = savedInstanceState.getString("type");
        mUser_id = savedInstanceState.getString("user_id");
        mTop_title = savedInstanceState.getString("top_title");
    }
}
