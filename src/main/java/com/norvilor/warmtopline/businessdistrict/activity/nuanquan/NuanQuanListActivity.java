/*
 * Shows one category of circles as a paged list with pull-to-refresh and load-more, and opens
 * NuanQuanDetailActivity for a tapped row. initData reads the category id and name from intent
 * extras. initView builds the adapter over mData and installs the refresh listeners. getDataNet
 * and both listeners all call getcirclecircleList, whose callback clears mData on page 1, appends
 * otherwise, and records the server's last page for load-more to check. The listeners and the
 * callbacks share the page field, so a failure rolls it back.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanRecommendAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanMyCircleBean;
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
import java.util.List;

public class NuanQuanListActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * These are the keys a caller uses for the intent extras read in initData. The id extra
     * becomes the request's type argument and the catename extra becomes the title.
     */
    public static String id = "id";
    public static String catename = "catename";
    private String mId;
    private String mCatename;
    private String mUuid;

    private List<NuanQuanInfoBean> mData;
    private NuanQuanRecommendAdapter mNuanQuanRecommendAdapter;
    /**
     * Holds the next page to request. It starts at 1 and is compared against mLast_page, which
     * stays 0 until the first success, so load-more does nothing before then.
     */
    private int page = 1;
    private int mLast_page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_list;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Either extra may be absent, leaving mId or mCatename null; mId is then passed as it is
        // to every request.
        mId = getIntent().getStringExtra(id);
        mCatename = getIntent().getStringExtra(catename);
        LogUtils.e("gu", mId);
    }

    @Override
    public void initView(Bundle bundle, View view) {

        mUuid = SPUtils.getInstance().getString("uuid");
        LogUtils.e("gu", mUuid);

        mTitle.setText(mCatename);

        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mData is handed to the adapter here, and afterwards it is only changed in place, never
        // reassigned, with notifyDataSetChanged called after each change.
        mNuanQuanRecommendAdapter = new NuanQuanRecommendAdapter(mData, 1);
        mRecyclerView.setAdapter(mNuanQuanRecommendAdapter);
        mNuanQuanRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NuanQuanInfoBean item = (NuanQuanInfoBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
                // Concatenating with an empty string turns the id into a String, whatever its
                // type, for the circle_id extra.
                intent.putExtra(NuanQuanDetailActivity.circle_id, "" + item.getId());
                mContext.startActivity(intent);
            }
        });


        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mLast_page 3 and page 3, no request is made and the footer is just closed;
                // with page 2, page moves to 3 and that page is fetched. finishLoadMore runs at
                // once, not when the response arrives.
                if (page < mLast_page) {
                    page++;
                    getcirclecircleList(mId, page);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1; the old rows are replaced once the first page arrives.
                page = 1;
                getcirclecircleList(mId, page);
                // finishRefresh runs right after the request is issued, so the spinner closes
                // before the data returns.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {
        // Requests the current page, which is 1 unless a listener has already advanced it.
        getcirclecircleList(mId, page);
    }


    /**
     * The category id is sent as the type argument. A successful page 1 response replaces mData;
     * later pages are appended.
     */
    private void getcirclecircleList(String type, int page) {
        // The page parameter shadows the field, so the callbacks below use the value captured when
        // the request was made, not the field's current value.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getcirclecircleList(type, page),
                new SubscriberObserverProgress<NuanQuanMyCircleBean>(mContext) {

                    @Override
                    public void onSuccess(NuanQuanMyCircleBean bean) {
                        // mLast_page is overwritten on every success, so the bound that load-more
                        // checks follows the latest response.
                        mLast_page = bean.getLast_page();
                        List<NuanQuanInfoBean> data = bean.getData();
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(data);
                        mNuanQuanRecommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed load-more is rolled back only if no later page has been
                        // requested since. For example, if the field is 3 and the request for page
                        // 3 fails, the field becomes 2, so the next load-more retries page 3. A
                        // failed page 1 leaves the field at 1.
                        if (page > 1 && NuanQuanListActivity.this.page == page) {
                            NuanQuanListActivity.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binder after super.onCreate returns.
        ButterKnife.bind(this);
    }


    /**
     * This is the target of the back view's click, wired by the view binder; it closes this
     * screen.
     */
    public void onViewClicked() {
        finish();
    }
}
