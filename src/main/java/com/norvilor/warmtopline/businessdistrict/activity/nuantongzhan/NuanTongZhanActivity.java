/*
 * Shows a paged list of entries under a banner carousel, both loaded from the NuanTong API.
 * initView reads uuid and token from SPUtils, configures the banner and list, and hooks refresh
 * and load-more; getDataNet fires the first page request and the banner request. Each page result
 * is appended to mNuanTongZhandata, which the adapter holds by reference, so changing that list
 * and calling notifyDataSetChanged is how the list view updates. page and mLast_page track paging,
 * and onViewClicked routes the three header buttons.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan.NuanTongZhanHomeAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.ShangQuanBannerBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanHomeIndex;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.BannerInitUtil;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NuanTongZhanActivity extends BaseActivity {

    ImageView mBack;
    ImageView mMyNuantongzhan;
    ImageView mSearch;
    Banner mBanner;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    private String mUuid;
    private String mToken;
    /**
     * Image URLs shown by the banner, rebuilt on each banner response; index i here matches index
     * i in mBannerdatabean.
     */
    private List<String> mBannerimages;
    private List<ShangQuanBannerBean> mBannerdatabean;
    private List<NuanTongZhanHomeIndex.ListBean> mNuanTongZhandata;
    /**
     * 1-based index of the newest page requested; reset to 1 on refresh and rolled back by
     * getShowIndex when a load-more fails.
     */
    private int page=1;
    private NuanTongZhanHomeAdapter mNuanTongZhanHomeAdapter;
    /**
     * Page count from the latest successful page response; stays 0 until one arrives, so load-more
     * before then requests nothing.
     */
    private int mLast_page;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mBannerimages=new ArrayList<>();
        BannerInitUtil.init(mBanner);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mBannerdatabean, which lines up with the displayed images
                // because both come from the same response in the same order.
                String url=mBannerdatabean.get(position).getData().getUrl();
                new UrlRoutingUtil(mActivity,url);
            }
        });
        mNuanTongZhandata=new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps this same list instance, so the field must not be reassigned, and each
        // clear or addAll on it needs notifyDataSetChanged.
        mNuanTongZhanHomeAdapter=new NuanTongZhanHomeAdapter(mNuanTongZhandata);
        mRecyclerView.setAdapter(mNuanTongZhanHomeAdapter);
        mNuanTongZhanHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id travels as a string extra under NuanTongZhanDetailActivity.show_id, which
                // that screen reads with getStringExtra; id 42 is sent as "42".
                int show_id=((NuanTongZhanHomeIndex.ListBean)adapter.getItem(position)).getId();
                Intent intent=new Intent(mContext,NuanTongZhanDetailActivity.class);
                intent.putExtra(NuanTongZhanDetailActivity.show_id,show_id+"");
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mLast_page 3, load-more at page 1 and then 2 requests pages 2 and 3; at
                // page 3 nothing is requested.
                if (page<mLast_page) {
                    page++;
                    getShowIndex("", mUuid,page);
                }
                // finishLoadMore runs immediately, not when the request returns, so the indicator
                // stops before new items arrive.
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before page 1 is requested because onSuccess appends;
                // without the clear a refresh would duplicate entries.
                mNuanTongZhandata.clear();
                mNuanTongZhanHomeAdapter.notifyDataSetChanged();
                page=1;
                getShowIndex("", mUuid,page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {
        getShowIndex("", mUuid,page);
        getbanner(mUuid,""+2);
    }

    private void getbanner(String type,String user_id){
        // The token is reread from SPUtils on each call, so a value stored after initView is used;
        // it is sent prefixed with "Bearer ".
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getbanner("Bearer "+mToken,type,user_id), new SubscriberObserverProgress<List<ShangQuanBannerBean>>(mContext) {
            @Override
            public void onSuccess(List<ShangQuanBannerBean> bannerBeans) {
                mBannerimages.clear();
                // The response list is kept whole for click lookups, while only its image URLs are
                // copied into mBannerimages for display.
                mBannerdatabean=bannerBeans;
                for(ShangQuanBannerBean bean:bannerBeans){
                    mBannerimages.add(bean.getBanner_image());
                }
                mBanner.update(mBannerimages);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private void getShowIndex(String title, String user_id, int page){
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getShowIndex(title,page), new SubscriberObserverProgress<NuanTongZhanHomeIndex>(mContext) {
            @Override
            public void onSuccess(NuanTongZhanHomeIndex t) {
                // mLast_page is refreshed from every response, and items are appended rather than
                // replaced, so pages accumulate in arrival order.
                mLast_page=t.getLast_page();
                List<NuanTongZhanHomeIndex.ListBean> list=t.getList();
                mNuanTongZhandata.addAll(list);
                mNuanTongZhanHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // The parameter page shadows the field; the counter is rolled back only when this
                // failed request is still the newest one, so a stale failure after a refresh reset
                // is ignored. Example: load-more moved page from 2 to 3 and failed, so page
                // returns to 2 and the next load-more asks for 3 again.
                if (page > 1 && page == NuanTongZhanActivity.this.page) {
                    NuanTongZhanActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_zhan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // These ids match the views the binder makes clickable; any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_nuantongzhan:
                startActivity(new Intent(mContext,NuanTongZhanMySignUpActivity.class));
                break;
            case R.id.search:
                startActivity(new Intent(mContext,NuanTongZhanSearchActivity.class));
                break;
        }
    }
}
