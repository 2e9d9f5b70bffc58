/*
 * Shows a paged list fetched with sendResumeList, titled 我的投递, with pull to refresh and load more,
 * and opens JobHomeDetailActivity for a tapped row. initView builds the list and its adapter, and
 * getDataNet asks for the first page. Every request goes through getsendResumeList, whose success
 * callback records last_page and appends the rows, clearing the list first when page 1 arrives.
 * The page counter, last_page and datalist are shared by the refresh listeners and these
 * callbacks.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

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
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobMyDeliveryAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.SendResumeListBean;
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

public class JobMyDelivery extends BaseActivity{
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Rows shown by the list: each response's rows are appended here, after a clear when page 1
     * arrives, and then the adapter is notified.
     */
    private List<SendResumeListBean.DataBean> datalist;
    private String mToken;
    private JobMyDeliveryAdapter jobMyDeliveryAdapter;
    /**
     * Last page number from the latest response. It stays 0 until a response arrives, so load-more
     * does nothing before then (1 < 0 is false).
     */
    private int last_page;
    /**
     * Highest page asked for. Refresh sets it back to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page=1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_my_delivery;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("我的投递");
        datalist = new ArrayList<>();
        jobMyDeliveryAdapter = new JobMyDeliveryAdapter(datalist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(jobMyDeliveryAdapter);
        jobMyDeliveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SendResumeListBean.DataBean dataBean = (SendResumeListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
                // String concatenation turns positions_id into text for the extra.
                intent.putExtra(JobHomeDetailActivity.id, dataBean.getPositions_id() + "");
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, two pulls fetch pages 2 and 3; at page 3 any further
                // pull sends nothing.
                if (page<last_page){
                    page++;
                    getsendResumeList(page);
                }
                // The loading indicator is stopped right away, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // The list is cleared in onSuccess when page 1 arrives, because onSuccess appends.
                // Without this, refreshed rows would follow the old ones.
                getsendResumeList(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void getDataNet() {
        getsendResumeList(page);
    }
    /**
     * The parameter shadows the page field, so the callbacks below see the page this call asked
     * for, even if the field changes before the response comes back.
     */
    private void getsendResumeList(int page) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .sendResumeList("Bearer " + mToken,page),
                new SubscriberObserverProgress<SendResumeListBean>(mContext) {
                    @Override
                    public void onSuccess(SendResumeListBean sendResumeListBean) {
                        List<SendResumeListBean.DataBean> data = sendResumeListBean.getData();
                        last_page = sendResumeListBean.getLast_page();
                        if (page == 1) {
                            datalist.clear();
                        }
                        datalist.addAll(data);
                        jobMyDeliveryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // Rolls back a failed load-more. Example: page goes from 2 to 3 and the
                        // request fails while the field is still 3, so it returns to 2 and the
                        // next pull asks for 3 again. If a refresh set the field to 1 in the
                        // meantime, it is left alone.
                        if (page > 1 && JobMyDelivery.this.page == page) {
                            JobMyDelivery.this.page--;
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back listener through the generated ViewBinder; the view
        // lookups need the content view to be in place already.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
