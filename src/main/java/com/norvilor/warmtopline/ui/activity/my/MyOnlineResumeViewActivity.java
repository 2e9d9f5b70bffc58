/*
 * Shows a paged list of who viewed the user's resume. Pages are fetched one at a time with the
 * stored bearer token and appended to a shared list. getDataNet loads the current page,
 * pull-to-refresh resets to page 1 and empties the list, and load-more advances while the server's
 * last page allows it. Each reply is checked against the current page field, so late or failed
 * requests do not throw off the count.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.my.MyOnlineResumeViewAdaper;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.my.LookMyResumeBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOnlineResumeViewActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private List<LookMyResumeBean.DataBean> datas;
    private MyOnlineResumeViewAdaper myOnlineResumeViewAdaper;
    /**
     * The page field is the highest page requested. last_page comes from the latest reply and is 0
     * until then, so load-more does nothing before the first response.
     */
    private int page = 1;
    private String mToken;
    private int last_page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_online_resume_view;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("看过我");
        datas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myOnlineResumeViewAdaper = new MyOnlineResumeViewAdaper(datas);
        mRecyclerView.setAdapter(myOnlineResumeViewAdaper);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With last_page 3, pages 2 and 3 are requested in turn, and further pulls only
                // end the spinner.
                if (page < last_page) {
                    page++;
                    getlookMyResume(page);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is emptied and redrawn before the request, so old rows vanish even if
                // the reload fails.
                datas.clear();
                myOnlineResumeViewAdaper.notifyDataSetChanged();
                getlookMyResume(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    protected void getDataNet() {
        getlookMyResume(page);

    }

    private void getlookMyResume(int page) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().lookMyResume("Bearer " + mToken, page), new SubscriberObserverProgress<LookMyResumeBean>(mContext) {
            @Override
            public void onSuccess(LookMyResumeBean bean) {
                // The page parameter is the requested page and shadows the field. If page 3 is in
                // flight when a refresh sets the field to 1, the late reply (3 > 1) is dropped
                // instead of being appended after page 1.
                if (page > MyOnlineResumeViewActivity.this.page) {
                    return;
                }
                last_page = bean.getLast_page();
                List<LookMyResumeBean.DataBean> data = bean.getData();
                datas.addAll(data);
                myOnlineResumeViewAdaper.notifyDataSetChanged();

            }

            @Override
            public void onFail(Throwable e) {
                // Rolls the field back only when the failed request is still the newest page, so
                // the next load-more retries it. The field never goes below 1.
                if (page > 1 && page == MyOnlineResumeViewActivity.this.page) {
                    MyOnlineResumeViewActivity.this.page--;
                }
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
