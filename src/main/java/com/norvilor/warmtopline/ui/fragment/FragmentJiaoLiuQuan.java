/*
 * Shows a paged list of posts and a horizontal strip of circles, both filled from one
 * getCircleCircleIndex reply. Pull to refresh reloads page 1, and load-more appends the next page
 * while page is below mLast_page. onResume asks getCircleisApply whether to show mRedPoint. Login
 * and logout events empty both lists and reload when a token exists. The two adapters hold the
 * same list objects as the fields, so every change clears or adds in place and is then followed by
 * notifyDataSetChanged.
 */
package com.norvilor.warmtopline.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanMyActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewTieActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanTieDetailActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanHomeAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanHomeMyAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanItemPublicBean;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanSendTieTipPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//交流圈
public class FragmentJiaoLiuQuan extends BaseFragment {
    int LayoutRes;
    ImageView mMessage;
    LinearLayout mImageNuanquanAdd;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    RelativeLayout mAllNuanquanRl;
    RecyclerView mMyNuanquanRecyclerview;
    View mRedPoint;
    /**
     * Read again from SPUtils before each request, because a login or logout event can change it
     * while the fragment is alive.
     */
    private String mToken;

    /**
     * One-based page of the post list. Load-more raises it, refresh and login events set it back
     * to 1, and a failed load-more steps it back.
     */
    private int page = 1;

    /**
     * Last page number from the latest successful reply. It is 0 until the first reply, so
     * load-more asks for nothing before then.
     */
    private int mLast_page;

    private NuanQuanHomeAdapter mNuanQuanHomeAdapter;
    private NuanQuanHomeMyAdapter mNuanQuanHomeMyAdapter;
    /**
     * The adapters were built around these exact instances, so the code clears and adds to them
     * rather than replacing them.
     */
    private List<NuanQuanItemPublicBean> mNuanquanheadlinedata;
    private List<NuanQuanCircleIndexBean.CircleListBean> mMynuanquandata;
    private String mMyuuid;

    /**
     * Stores the layout id under the key that onCreate reads back into LayoutRes. bindLayout
     * returns R.layout.pager_jiaoliuquan directly.
     */
    public static FragmentJiaoLiuQuan newInstance(int layoutResId) {
        FragmentJiaoLiuQuan page = new FragmentJiaoLiuQuan();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentjiaoliuquan", layoutResId);
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int bindLayout() {
        return R.layout.pager_jiaoliuquan;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mToken = SPUtils.getInstance().getString("token");
        mMynuanquandata = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // Horizontal, so the circles of the top strip scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMyNuanquanRecyclerview.setLayoutManager(linearLayoutManager);
        mNuanQuanHomeMyAdapter = new NuanQuanHomeMyAdapter(mMynuanquandata);
        mMyNuanquanRecyclerview.setAdapter(mNuanQuanHomeMyAdapter);
        mNuanQuanHomeMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                NuanQuanCircleIndexBean.CircleListBean circleListBean = (NuanQuanCircleIndexBean.CircleListBean) helper.getItem(position);
                Intent intent = new Intent(mActivity, NuanQuanDetailActivity.class);
                // The numeric circle id is passed as a String extra by concatenating it with "".
                intent.putExtra(NuanQuanDetailActivity.circle_id, circleListBean.getId() + "");
                mActivity.startActivity(intent);
            }
        });

        mNuanquanheadlinedata = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mNuanQuanHomeAdapter = new NuanQuanHomeAdapter(mNuanquanheadlinedata);
        mRecyclerView.setAdapter(mNuanQuanHomeAdapter);
        mNuanQuanHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                NuanQuanItemPublicBean nuanquanitem = (NuanQuanItemPublicBean) helper.getItem(position);
                int nuanquanitemid = nuanquanitem.getId();
                Intent intent = new Intent(mActivity, NuanQuanTieDetailActivity.class);
                intent.putExtra(NuanQuanTieDetailActivity.post_id, nuanquanitemid + "");
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mLast_page 3, pages 1 and 2 lead to requests for 2 and 3. At page 3 nothing
                // is requested. finishLoadMore runs right away in every case, not when the reply
                // arrives.
                if (page < mLast_page) {
                    page++;
                    getCircleCircleIndex(page, false);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The post list and the circle strip are cleared later in onSuccess, so old
                // items stay visible until the reply arrives.
                getCircleCircleIndex(page, true);
                // Ends the spinner at once; the data is filled in later by onSuccess.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load after initView has built the lists and adapters; isRefresh true replaces
        // whatever is there.
        getCircleCircleIndex(page, true);
    }

    /**
     * The page parameter hides the field. The callbacks below capture this parameter, so they
     * compare the requested page with the field's current value.
     */
    private void getCircleCircleIndex(int page, boolean isRefresh) {
        mToken = SPUtils.getInstance().getString("token");
        // Only logged; the request itself sends just the token and the page.
        mMyuuid = SPUtils.getInstance().getString("uuid");
        LogUtils.e("uuid", mMyuuid);

        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .getCircleCircleIndex("Bearer " + mToken, page)
                , new SubscriberObserverProgress<NuanQuanCircleIndexBean>(mActivity) {
                    @Override
                    public void onSuccess(NuanQuanCircleIndexBean data) {
                        // Kept so onLoadMore knows when to stop.
                        mLast_page = data.getLast_page();
                        List<NuanQuanItemPublicBean> nuanquanheadlinedata = data.getData();
                        // A refresh swaps the old items for the new ones. A load-more appends, so
                        // page 2 adds its posts after those of page 1.
                        if (isRefresh) mNuanquanheadlinedata.clear();
                        mNuanquanheadlinedata.addAll(nuanquanheadlinedata);
                        mNuanQuanHomeAdapter.notifyDataSetChanged();
                        // Circles are taken only from page 1. A refresh empties the strip first;
                        // otherwise an empty circle list leaves the strip as it was.
                        if (isRefresh && page == 1) {
                            mMynuanquandata.clear();
                            mNuanQuanHomeMyAdapter.notifyDataSetChanged();
                        }
                        // Later pages may also carry circles, but only page 1 adds them, so
                        // load-more never duplicates the strip.
                        if (page == 1 && data.getCircleList().size() > 0) {
                            List<NuanQuanCircleIndexBean.CircleListBean> circleList = data.getCircleList();
                            mMynuanquandata.addAll(circleList);
                            mNuanQuanHomeMyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. Example: page 2 fails while the field is still 2, so
                        // the field returns to 1. If the field has already moved on, for example
                        // after a refresh, it is left alone.
                        if (!isRefresh && FragmentJiaoLiuQuan.this.page == page) {
                            FragmentJiaoLiuQuan.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Arguments are absent when the fragment was not made by newInstance; LayoutRes then keeps
        // 0.
        if (bundle != null) {
            LayoutRes = bundle.getInt("fragmentjiaoliuquan");
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mToken = SPUtils.getInstance().getString("token");
        // Without a token no status is asked for, and the red point keeps its last visibility.
        if (!mToken.isEmpty()) {
            ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                            .getCircleisApply("Bearer " + mToken)
                    , new SubscriberObserverProgress<Integer>(mActivity, false) {
                        @Override
                        public void onSuccess(Integer data) {
                            // A reply of 1 shows the red point. Any other value hides it.
                            if (data == 1) {
                                mRedPoint.setVisibility(View.VISIBLE);
                            } else {
                                mRedPoint.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFail(Throwable e) {

                        }

                    });
        }
    }

    /**
     * Shared handler for the three clickable views, told apart by id. uuid stands in for login
     * state in two branches.
     */
    public void onViewClicked(View view) {
        String uuid = SPUtils.getInstance().getString("uuid");
        switch (view.getId()) {
            case R.id.message:
                LogUtils.e("mMynuanquandata.size():::" + mMynuanquandata.size());
                // An empty circle strip opens a popup whose action leads to NuanQuanAddActivity.
                // Otherwise NuanQuanNewTieActivity opens directly.
                if (mMynuanquandata.size() == 0) {
                    ShangQuanSendTieTipPopup shangQuanSendTieTipPopup = new ShangQuanSendTieTipPopup(mActivity);
                    shangQuanSendTieTipPopup.setPublicListener(new ShangQuanSendTieTipPopup.onPublicListener() {
                        @Override
                        public void sendpublic() {
                            Intent intent = new Intent(mActivity, NuanQuanAddActivity.class);
                            startActivity(intent);
                        }
                    });
                    new XPopup.Builder(mActivity)
                            .moveUpToKeyboard(true)
                            .asCustom(shangQuanSendTieTipPopup)
                            .show();
                } else {
                    startActivity(new Intent(mActivity, NuanQuanNewTieActivity.class));
                }
                break;
            case R.id.image_nuanquan_add:
                // With no uuid the login screen opens together with a not-logged-in toast.
                // Otherwise NuanQuanAddActivity opens.
                if (uuid.isEmpty()) {
                    startActivity(new Intent(mActivity, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("11");
                } else {
                    startActivity(new Intent(mActivity, NuanQuanAddActivity.class));
                }
                break;
            case R.id.all_nuanquan_rl:
                // Same login check as above, but a logged-in user goes to NuanQuanMyActivity.
                if (uuid.isEmpty()) {
                    startActivity(new Intent(mActivity, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("12");
                } else {
                    startActivity(new Intent(mActivity, NuanQuanMyActivity.class));
                }
                break;
            default:
        }
    }


    @Override
    protected void onEvent(Event event) {
        int code = event.getCode();
        // On both login and logout the old user's posts and circles are removed from screen before
        // anything is reloaded.
        if (code == Event.finishlogin||code == Event.exitlogin) {
            mMynuanquandata.clear();
            mNuanquanheadlinedata.clear();
            mNuanQuanHomeAdapter.notifyDataSetChanged();
            mNuanQuanHomeMyAdapter.notifyDataSetChanged();
            mToken = SPUtils.getInstance().getString("token");
            // After logout the token is empty, so both lists stay empty. After login page restarts
            // at 1 and a full refresh follows.
            if (!mToken.isEmpty()) {
                page = 1;
                getCircleCircleIndex(page, true);
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
