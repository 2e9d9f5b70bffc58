/*
 * Searches jobs by name and lists the results page by page, with pull-to-refresh and load-more. A
 * search from the keyboard action or the search button stores the text in searchtext, clears the
 * list and fetches page 1. Refresh repeats the stored search from page 1, and load-more fetches
 * the next page while page is below the last page the server reported. Results are appended to
 * mData, which the adapter shows. Tapping a row opens the detail screen with that job's id.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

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
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobListBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JobHomeSearchActivity extends BaseActivity {

    ImageView mBack;
    EditText mEditTextSearch;
    ImageView mSearch;
    RecyclerView mResultRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    LinearLayout mEmptyLl;
    /**
     * Page of the most recent request, starting at 1; it is reset to 1 by each new search and by
     * refresh.
     */
    private int page = 1;
    private String mUuid;
    /**
     * Starts empty, so a refresh before any search sends an empty search string.
     */
    private String searchtext="";

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_home_search;
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mData = new ArrayList<>();
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is changed in place and then only notifyDataSetChanged is called, so the
        // adapter must show mData itself.
        mJobHomeAdapter = new JobHomeAdapter(mData);
        mResultRecyclerView.setAdapter(mJobHomeAdapter);
        mJobHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobRecruitJobListBean.DataBean item = (JobRecruitJobListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
                // The id is turned into a string because the detail screen reads it with
                // getStringExtra; id 7 is passed as "7".
                intent.putExtra(JobHomeDetailActivity.id,item.getId()+"");
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mData.clear();
                mJobHomeAdapter.notifyDataSetChanged();
                getRecruitjobNameSearch(searchtext,mUuid,page);
                // The refresh indicator stops at once, not when the response arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mLast_page stays 0 until the first response, so load-more does nothing before
                // that. With a last page of 3 and page at 3, no request is sent.
                if (page < mLast_page) {
                    page++;
                    getRecruitjobNameSearch(searchtext,mUuid,page);
                }
                refreshLayout.finishLoadMore();
            }
        });
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false lets any other
                // action take its default course.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchtext = mEditTextSearch.getText().toString();
                    KeybordUtils.hideKeyboard(mEditTextSearch);
                    mData.clear();
                    mJobHomeAdapter.notifyDataSetChanged();
                    page = 1;
                    getRecruitjobNameSearch(searchtext,mUuid,page);
                    return true;
                }
                return false;
            }
        });
        KeybordUtils.showSoftInputFromWindow(mEditTextSearch,mContext);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                searchtext = mEditTextSearch.getText().toString();
                mData.clear();
                mJobHomeAdapter.notifyDataSetChanged();
                page = 1;
                getRecruitjobNameSearch(searchtext,mUuid,page);
                break;
        }
    }

    /**
     * The page parameter shadows the field; onFail compares the two to tell whether this request
     * is still the latest.
     */
    private void getRecruitjobNameSearch(String param,String userId,int page) {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getRecruitjobNameSearch(param,userId,page), new SubscriberObserverProgress<JobRecruitJobListBean>(mContext) {
            @Override
            public void onSuccess(JobRecruitJobListBean jobRecruitJobListBean) {
                // Stored before the data is added, so the next load-more is limited by this
                // response's last page.
                mLast_page = jobRecruitJobListBean.getLast_page();
                List<JobRecruitJobListBean.DataBean> data = jobRecruitJobListBean.getData();
                mData.addAll(data);
                // Visibility depends on the whole list, not on this page alone, so an empty later
                // page keeps earlier results shown.
                if (mData.size() > 0){
                    mEmptyLl.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                }else {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
                mJobHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back a failed load-more so the next one asks for the same page again. If
                // load-more moved page to 3 and that request fails, page goes back to 2. Page 1 is
                // never rolled back, and if a new search has already reset page, it is left alone.
                if (page > 1 && JobHomeSearchActivity.this.page == page) {
                    JobHomeSearchActivity.this.page = page - 1;
                }
            }
        });
    }
    /**
     * Declared here but created in initView; mLast_page starts at 0.
     */
    private JobHomeAdapter mJobHomeAdapter;
    private List<JobRecruitJobListBean.DataBean> mData;
    private int mLast_page;

}
