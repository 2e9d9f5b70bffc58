/*
 * Lists the 暖圈 the current user has liked, with keyboard search, paging and pull-to-refresh, from
 * getCircleMyCircle. The adapter wraps the shared mData list, and getDataNet loads page 1 with an
 * empty search. The refresh listener and the search key both clear mData and reload from page 1,
 * while load-more asks for the next page as long as page is below mLast_page. Each response
 * appends to mData and switches between the data container and the empty container. Tapping a row
 * opens NuanQuanDetailActivity for that circle, and the option button opens
 * MyApplyNuanQuanActivity.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanMyCenterCircleAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanMyCircleBean;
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
 * 我的-我喜欢-暖圈
 */
public class MyLikeNuanQuanActivity extends BaseActivity {


    ImageView mBack;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    EditText mEditText;
    LinearLayout mDataLl;
    ImageView mGetMoreNuanquan;
    LinearLayout mEmptyLl;
    /**
     * Last page reported by the server; it is 0 before any success, so load-more stays idle until
     * a first response arrives.
     */
    private int mLast_page;
    private int page = 1;
    private String mUuid;
    private NuanQuanMyCenterCircleAdapter mNuanQuanMyCircleAdapter;
    private List<NuanQuanInfoBean> mData;
    /**
     * Current search text, kept after a search so that later refreshes and load-more requests
     * filter by the same text.
     */
    private String search = "";
    private String mToken;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanMyCircleAdapter = new NuanQuanMyCenterCircleAdapter(mData);
        mRecyclerView.setAdapter(mNuanQuanMyCircleAdapter);
        mNuanQuanMyCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id is sent as a string extra under NuanQuanDetailActivity.circle_id,
                // built by appending an empty string.
                NuanQuanInfoBean item = (NuanQuanInfoBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
                intent.putExtra(NuanQuanDetailActivity.circle_id, item.getId() + "");
                mContext.startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mLast_page 4 and page 2, page becomes 3 and page 3 is requested;
                // with page at 4 nothing is sent. The loading indicator is closed at once either
                // way.
                if (page < mLast_page) {
                    page++;
                    getCircleMyCircle(search, mUuid, page);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mData.clear();
                mNuanQuanMyCircleAdapter.notifyDataSetChanged();
                page = 1;
                getCircleMyCircle(search, mUuid, page);
                refreshLayout.finishRefresh();
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key triggers a query; returning true consumes it, while other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘上的搜索键
                    // The text is captured first, then the list is emptied and page reset, so the
                    // new search's first request asks for page 1 into an empty list.
                    search = mEditText.getText().toString();
                    mData.clear();
                    mNuanQuanMyCircleAdapter.notifyDataSetChanged();
                    page = 1;
                    getCircleMyCircle(search, mUuid, page);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getDataNet() {
        getCircleMyCircle(search, mUuid, page);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_like_nuan_quan;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //暖圈列表
    private void getCircleMyCircle(String search, String user_id, int data) {
        // The token is re-read from SPUtils for every request, so a changed login token is picked
        // up; it is sent prefixed with "Bearer ".
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleMyCircle(search, "Bearer " + mToken, data), new SubscriberObserverProgress<NuanQuanMyCircleBean>(mContext) {
            @Override
            public void onFail(Throwable e) {
                // Rolling page back undoes the increment made by onLoadMore: a failed page 3
                // leaves page at 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                // With nothing loaded, the empty container replaces the list; if rows already
                // exist they stay visible.
                if (mData.size() == 0) {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    mDataLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(NuanQuanMyCircleBean nuanQuanMyCenterBean) {
                mLast_page = nuanQuanMyCenterBean.getLast_page();
                List<NuanQuanInfoBean> Data = nuanQuanMyCenterBean.getData();
                mData.addAll(Data);
                mNuanQuanMyCircleAdapter.notifyDataSetChanged();
                // The containers are switched on the total size, so a later page with no items
                // never hides rows already shown.
                if (mData.size() == 0) {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    mDataLl.setVisibility(View.GONE);
                } else {
                    mEmptyLl.setVisibility(View.GONE);
                    mDataLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each case matches an id that the view binder gave a click listener; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_more_nuanquan:
                startActivity(new Intent(mContext, NuanQuanAddActivity.class));
                break;
            case R.id.option:
                startActivity(new Intent(mContext, MyApplyNuanQuanActivity.class));
                break;
        }
    }
}
