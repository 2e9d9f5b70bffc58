/*
 * Lists the user's own circles with search, pull-to-refresh and load-more, and shows an empty
 * state when the list has nothing in it. It also links to the screen for adding a circle and to
 * the check screen. Every list request goes through getCircleMyCircle, which reads the stored
 * token and sends it as a Bearer header along with the current search text and page. The callback
 * appends to mData and switches between the content and empty layouts. Refresh and search clear
 * mData and reset page before requesting, while onResume separately calls getCircleisApply to show
 * or hide the red dot.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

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
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanMyCircleAdapter;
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

public class NuanQuanMyActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    EditText mSearch;
    LinearLayout mContentLl;
    ImageView mGetMoreNuanquan;
    LinearLayout mEmptyLl;
    View mRedPoint;

    /**
     * Holds the current search text, which is sent with every list request, including load-more.
     * It stays empty until the user submits a search from the keyboard.
     */
    private String search = "";
    /**
     * Holds the next page to request. It is compared with mLast_page, which is 0 until a response
     * arrives.
     */
    private int page = 1;

    private String mUuid;
    private String mToken;

    private List<NuanQuanInfoBean> mData;
    private NuanQuanMyCircleAdapter mNuanQuanMyCircleAdapter;
    private int mLast_page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_my;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle bundle, View view) {

        // The title is a fixed text, and the option view gets a label because tapping it opens
        // NuanQuanMyCheckActivity.
        mTitle.setText("我的圈子");

        // The token is read again before each request and in onResume, so the value read here is
        // only the starting one.
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");

        mOption.setText("验证");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanQuanMyCircleAdapter = new NuanQuanMyCircleAdapter(mData);
        mRecyclerView.setAdapter(mNuanQuanMyCircleAdapter);
        mNuanQuanMyCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NuanQuanInfoBean item = (NuanQuanInfoBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
                intent.putExtra(NuanQuanDetailActivity.circle_id, "" + item.getId());
                mContext.startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mLast_page 4 and page 4, nothing is fetched; finishLoadMore closes the
                // footer right away in either case.
                if (page < mLast_page) {
                    page++;
                    getCircleMyCircle(search, mUuid, page);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list must be cleared before the request because the success callback only
                // appends; without this, a refresh would duplicate the rows.
                mData.clear();
                page = 1;
                getCircleMyCircle(search, mUuid, page);
                refreshLayout.finishRefresh();
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false lets other
                // editor actions be handled normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = mSearch.getText().toString();
                    page = 1;
                    // This is the same reset as refresh: the new query starts at page 1 on an
                    // empty list.
                    mData.clear();
                    getCircleMyCircle(search, mUuid, page);
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void getDataNet() {
        // The first load uses an empty search and page 1.
        getCircleMyCircle(search, mUuid, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the token on every resume means a login done on another screen takes effect when
        // the user returns here.
        mToken = SPUtils.getInstance().getString("token");
        // With an empty token no request is sent, and the red dot keeps whatever visibility it
        // already had.
        if (!mToken.isEmpty()) {
            ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleisApply("Bearer " + mToken),
                    new SubscriberObserverProgress<Integer>(mContext, false) {

                        @Override
                        public void onSuccess(Integer integer) {
                            // Any value other than 1 hides the dot.
                            if (integer == 1) {
                                mRedPoint.setVisibility(View.VISIBLE);
                            } else {
                                mRedPoint.setVisibility(View.GONE);
                            }
                        }

                        // A failed check leaves the dot as it was.
                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
        }
    }

    private void getCircleMyCircle(String search, String mUuid, int page) {
        // The token is read again for each request; an empty token still sends a header made of
        // the Bearer prefix alone.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleMyCircle(search, "Bearer " + mToken, page),
                new SubscriberObserverProgress<NuanQuanMyCircleBean>(mContext) {

                    @Override
                    public void onSuccess(NuanQuanMyCircleBean bean) {
                        mLast_page = bean.getLast_page();
                        List<NuanQuanInfoBean> data = bean.getData();
                        // This always appends, so callers that want a fresh list clear mData
                        // first.
                        mData.addAll(data);
                        mNuanQuanMyCircleAdapter.notifyDataSetChanged();
                        // The empty layout appears only when the whole accumulated list is empty,
                        // for example after a search with no matches, not just when one page comes
                        // back empty.
                        if (mData.size() > 0) {
                            mContentLl.setVisibility(View.VISIBLE);
                            mEmptyLl.setVisibility(View.GONE);
                        } else {
                            mContentLl.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed load-more steps page back so the next attempt asks for the same
                        // page; for example, if page 3 fails, the field becomes 2. A failure on
                        // page 1 keeps the field at 1.
                        if (page > 1) {
                            NuanQuanMyActivity.this.page = page - 1;
                        }
                        // The list is refreshed even on failure, so rows already cleared by
                        // refresh or search disappear from the screen.
                        mNuanQuanMyCircleAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binder after super.onCreate returns.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // The three cases match the views that the binder gives click listeners; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_more_nuanquan:
                //发表
                Intent intent = new Intent(mContext, NuanQuanAddActivity.class);
                startActivity(intent);
                break;
            case R.id.option:
                //验证界面点去验证
                Intent intent1 = new Intent(mContext, NuanQuanMyCheckActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
