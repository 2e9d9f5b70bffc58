/*
 * Shows a list of pending requests fetched for the current user, under the title "验证". initView
 * sets up one list, mData, shared by the adapter and the fetch callback, plus an empty view that
 * the adapter shows when the list has no rows. getDataNet and pull-to-refresh both call
 * getApplyList, which sends the stored token and uuid with page and appends what comes back. A
 * refresh clears the list first, so its results replace the old rows.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatPeopleCheckAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BeiChatPeopleCheckActivity extends BaseActivity{

    ImageView mBack;
    TextView mTitle;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private List<BeiChatPublicDataBean> mData;
    private BeiChatPeopleCheckAdapter mBeiChatPeopleCheckAdapter;
    /**
     * Nothing in this class changes page, so every request asks for page 1.
     */
    int page=1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_people_check;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("验证");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBeiChatPeopleCheckAdapter=new BeiChatPeopleCheckAdapter(mData);
        mRecyclerView.setAdapter(mBeiChatPeopleCheckAdapter);
        // The adapter shows this layout in place of rows while mData is empty, for example before
        // the first response or after an empty one.
        View emptyview = View.inflate(mActivity, R.layout.empty_layout_beichatpeoplecheck, null);
        mBeiChatPeopleCheckAdapter.setEmptyView(emptyview);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only stops the indicator; no further page is requested.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter told before the fetch. The response then
                // becomes the whole list instead of being added after the old rows.
                mData.clear();
                mBeiChatPeopleCheckAdapter.notifyDataSetChanged();
                getApplyList();
                refreshLayout.finishRefresh();
            }
        });

    }


    @Override
    protected void getDataNet() {
        // The first load uses the same fetch as a refresh, but does not clear mData first.
        getApplyList();
    }

    private void getApplyList() {
        String uuid = SPUtils.getInstance().getString("uuid");
        String token = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getApplyList("Bearer " + token, uuid, page),
                new SubscriberObserverProgress<List<BeiChatPublicDataBean>>(mContext) {
                    @Override
                    public void onSuccess(List<BeiChatPublicDataBean> beiChatPublicDataBeen) {
                        // Rows are appended, so a fetch without a prior clear adds to what is
                        // already shown.
                        mData.addAll(beiChatPublicDataBeen);
                        mBeiChatPeopleCheckAdapter.notifyDataSetChanged();
                    }

                    // On failure the list and adapter stay as they were, so an earlier clear
                    // leaves the empty view showing.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The view binder attaches this only to the back button.
     */
    public void onViewClicked() {
        finish();
    }
}
