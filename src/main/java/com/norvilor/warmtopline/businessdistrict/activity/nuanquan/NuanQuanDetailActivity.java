/*
 * Shows one circle's header and a paged list of its posts for the circle id passed in the
 * launching intent. Posts live in one list that the adapter reads directly: resuming the screen
 * and pull-to-refresh clear it and reload page 1, while load-more appends the next page until the
 * last page number from the latest response is reached. Every response also rewrites the header
 * and, from is_join, shows either the join image or the right arrow. Clicks from the bound views
 * all land in onViewClicked, which finishes the screen, opens the info screen, sends a join
 * request after a remark popup, or checks the circle index before opening a posting screen.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanDetailAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCirclePostListBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanItemPublicBean;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanPublicEditPopup;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanSendTieTipPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NuanQuanDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the launching screen passes the circle id; initData reads it
     * back with the same key.
     */
    public static String circle_id = "circle_id";

    ImageView mBack;
    TextView mTitle;
    ImageView mOption;
    ImageView mCirclesAvatar;
    TextView mCirclesTitle;
    TextView mUserCountTie;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    LinearLayout mQuanziinfoLl;
    ImageView mImageNuanquanJoin;
    ImageView mRightArrow;
    /**
     * Page number last requested, counted from 1; refresh and onResume reset it to 1, and
     * load-more raises it by one.
     */
    private int page = 1;
    private String mUuid;
    private String mToken;
    /**
     * Last page number taken from the most recent response; it is 0 until a response arrives, so
     * load-more requests nothing before then.
     */
    private int mLast_page;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place (clear,
     * addAll) and then followed by notifyDataSetChanged.
     */
    private List<NuanQuanItemPublicBean> mNuanquanheadlinedata;
    private NuanQuanDetailAdapter mNuanQuanHomeAdapter;
    private String mCircle_id;
    /**
     * Join flag from the last post-list response; 0 shows the join image, any other value shows
     * the right arrow.
     */
    private int mIs_join;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Circle id sent with every post-list request, with the join request and to the info
        // screen.
        mCircle_id = getIntent().getStringExtra(circle_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");

        mNuanquanheadlinedata = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps this list, not a copy of the data, which is why later clear and addAll
        // calls show up after a notify.
        mNuanQuanHomeAdapter = new NuanQuanDetailAdapter(mNuanquanheadlinedata);
        mRecyclerView.setAdapter(mNuanQuanHomeAdapter);
        mNuanQuanHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked post's numeric id is sent on as a string extra, for example 42
                // becomes "42".
                NuanQuanItemPublicBean item = (NuanQuanItemPublicBean) adapter.getItem(position);
                int id = item.getId();
                Intent intent = new Intent(mActivity, NuanQuanTieDetailActivity.class);
                intent.putExtra(NuanQuanTieDetailActivity.post_id, "" + id);
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 1 and mLast_page 3, a load-more asks for page 2, and the next for page
                // 3; at page 3 nothing is requested.
                if (page < mLast_page) {
                    page++;
                    getCirclePostList(mUuid, mCircle_id, page);
                }
                // Closes the load-more footer right away, before the asynchronous request returns,
                // and also when no request was made.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared first so the reloaded page 1 is not appended after the old rows; the
                // notify empties the list on screen meanwhile.
                mNuanquanheadlinedata.clear();
                mNuanQuanHomeAdapter.notifyDataSetChanged();
                getCirclePostList(mUuid, mCircle_id, page);
                // Like load-more, the refresh indicator is closed at once rather than when the
                // response comes back.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears and reloads from page 1 every time the screen comes to the front.
        page = 1;
        // The first load also comes from here, since getDataNet is empty; clearing first keeps
        // page 1 from being added twice when returning from another screen.
        mNuanquanheadlinedata.clear();
        mNuanQuanHomeAdapter.notifyDataSetChanged();
        getCirclePostList(mUuid, mCircle_id, page);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_detail;
    }

    private void getCirclePostList(String uuid, String circle_id, int page) {
        // Token is read again on each call so the request uses the value currently stored, not the
        // one read in initView.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCirclePostList("Bearer " + mToken, circle_id, page), new SubscriberObserverProgress<NuanQuanCirclePostListBean>(mContext, false) {
            @Override
            public void onSuccess(NuanQuanCirclePostListBean nuanQuanCirclePostListBean) {
                // Each page's response rewrites the header, not just the response for page 1.
                GlideUtils.loadingGoodsImages(mContext, nuanQuanCirclePostListBean.getCircles_avatar(), mCirclesAvatar);
                mCirclesTitle.setText(nuanQuanCirclePostListBean.getCircles_title());
                // The view bound as user_count_tie is filled with the circle description.
                mUserCountTie.setText(nuanQuanCirclePostListBean.getCircles_desc());
                mIs_join = nuanQuanCirclePostListBean.getIs_join();
                if (mIs_join == 0) {
                    //没有加入
                    mImageNuanquanJoin.setVisibility(View.VISIBLE);
                    mRightArrow.setVisibility(View.GONE);
                } else {
                    mImageNuanquanJoin.setVisibility(View.GONE);
                    mRightArrow.setVisibility(View.VISIBLE);
                }
                NuanQuanCirclePostListBean.PostListBean post_list = nuanQuanCirclePostListBean.getPost_list();
                // Updated on every response, so the load-more limit follows what the server last
                // reported.
                mLast_page = post_list.getLast_page();
                List<NuanQuanItemPublicBean> data = post_list.getData();
                // Rows are appended to whatever the list already holds; a reset before page 1 is
                // what keeps pages from repeating.
                mNuanquanheadlinedata.addAll(data);
                mNuanQuanHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Any failed load, including a load-more of a later page, closes this screen.
                finish();
            }
        });
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Left empty; the post list is loaded from onResume instead.
     */
    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the generated
        // NuanQuanDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Single click handler for every view that the binder wires up; it chooses the action by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_nuanquan_join:
                //点击加入
                ShangQuanPublicEditPopup shangQuanPublicEditPopup = new ShangQuanPublicEditPopup(mContext,"备注");
                shangQuanPublicEditPopup.setPublicListener(new ShangQuanPublicEditPopup.onPublicListener() {
                    @Override
                    public void sendpublic(String words) {
                        getCircleApplyJoin(words);
                    }
                });

                // moveUpToKeyboard keeps the popup above the soft keyboard while the remark is
                // typed.
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(true)
                        .asCustom(shangQuanPublicEditPopup)
                        .show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.option:
                mToken = SPUtils.getInstance().getString("token");
                // Asks for the first page of the circle index.
                ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleCircleIndex("Bearer " + mToken, 1), new SubscriberObserverProgress<NuanQuanCircleIndexBean>(mActivity) {
                    @Override
                    public void onSuccess(NuanQuanCircleIndexBean nuanQuanCircleIndexBean) {
                        // A null or empty circle list shows a tip popup whose confirm opens
                        // NuanQuanAddActivity; otherwise the posting screen NuanQuanNewTieActivity
                        // opens.
                        if (nuanQuanCircleIndexBean.getCircleList() == null || nuanQuanCircleIndexBean.getCircleList().size() <= 0) {
                            ShangQuanSendTieTipPopup shangQuanSendTieTipPopup = new ShangQuanSendTieTipPopup(mContext);
                            shangQuanSendTieTipPopup.setPublicListener(new ShangQuanSendTieTipPopup.onPublicListener() {
                                @Override
                                public void sendpublic() {
                                    startActivity(new Intent(mContext, NuanQuanAddActivity.class));
                                }
                            });

                            new XPopup.Builder(mContext)
                                    .moveUpToKeyboard(true)
                                    .asCustom(shangQuanSendTieTipPopup)
                                    .show();
                        } else {
                            Intent intent = new Intent(mActivity, NuanQuanNewTieActivity.class);
                            startActivity(intent);
                        }
                    }

                    // On failure nothing opens and no message is shown.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
                break;
            case R.id.quanziinfo_ll:
                // Passes this screen's circle id under the info screen's own extra key.
                Intent intent = new Intent(mActivity, NuanQuanInfoActivity.class);
                intent.putExtra(NuanQuanInfoActivity.circle_id, mCircle_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the join request with the remark; success only shows the server's message, without
     * updating mIs_join or the join image until the list is loaded again.
     */
    private void getCircleApplyJoin(String apply) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCircleApplyJoin(mCircle_id, "Bearer " + mToken, apply), new SubscriberObserverProgress<BaseModel>(mContext) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }
}
