/*
 * Searches one author's headline content and shows the results in a list, with tabs for all,
 * articles and videos. The author id arrives in the launching Intent under the key held in
 * user_id. A search starts from the keyboard's search action or from the search button: it
 * captures the query, resets the type to all and the page to 1, clears the list and requests page
 * 1. The tab views change only the type, keep the last captured query, and likewise clear the list
 * and reload page 1. The request fills the list shared with the adapter, and the adapter is then
 * told to redraw; tapping a row opens the content detail and tapping an avatar opens that author's
 * page.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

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
import com.norvilor.warmtopline.businessdistrict.adapter.TouTiaoGuanZhuAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoAttentionContentBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouTiaoZhuArticleSearchActivity extends BaseActivity {

    /**
     * These views are left package-visible with no annotations, because the generated binder in
     * this package assigns them.
     */
    ImageView mBack;
    EditText mEditTextSearch;
    ImageView mSearch;
    LinearLayout mContentLl;
    RecyclerView mHasRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    View mAllTip;
    LinearLayout mAll;
    View mArticleTip;
    LinearLayout mArticle;
    View mVideoTip;
    LinearLayout mVideo;
    /**
     * 数据
     */
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    // 数据key
    public static String user_id = "user_id";
    // 头条作者主页面Id
    private String mMaster_id;
    // 总页数
    private int mLast_page;
    /**
     * Built in initView around the same list object as mNuanquanheadlinedata, so clearing or
     * filling that list followed by notifyDataSetChanged is how the screen updates.
     */
    private TouTiaoGuanZhuAdapter mTouTiaoGuanZhuAdapter;
    private String mToken;
    /**
     * This is set only when a search is triggered, so switching tabs after editing the box without
     * searching again still uses the earlier query.
     */
    private String searchtext = "" ;
    private String[] titleList = {"全部", "文章", "视频"};
    // 当前页
    private int page = 1;
    // 类型 -- 0 文章；1 视频；空字符串 全部
    private String mType = "";

    @Override
    protected int bindLayout() {
        return R.layout.activity_tou_tiao_home_detail_search;
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the view fields through the binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 接收头条作者主页面Id
        mMaster_id = getIntent().getStringExtra(user_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mEditTextSearch.setHint("搜索头条文章或视频");
        // The token read here is read again before every request in getAttentionContent.
        mToken = SPUtils.getInstance().getString("token");
        mNuanquanheadlinedata = new ArrayList<>();
        mHasRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mTouTiaoGuanZhuAdapter = new TouTiaoGuanZhuAdapter(mNuanquanheadlinedata);
        mHasRecyclerView.setAdapter(mTouTiaoGuanZhuAdapter);

        // 空布局
        View emptyView = View.inflate(mActivity, R.layout.empty_layout_toutiaohomedetail, null);
        // The adapter shows this layout whenever the list is empty, for example right after a
        // clear or after a failed request.
        mTouTiaoGuanZhuAdapter.setEmptyView(emptyView);
        mTouTiaoGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean touTiaoItemPublicBean =
                        (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TouTiaoPublicDetailActivity.class);
                // The numeric id is turned into a String by concatenation, because the detail
                // screen reads its extra as text.
                intent.putExtra(TouTiaoPublicDetailActivity.content_id, touTiaoItemPublicBean.getId() + "");
                startActivity(intent);
            }
        });
        mTouTiaoGuanZhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean touTiaoItemPublicBean =
                        (TouTiaoItemPublicBean) adapter.getItem(position);
                // Only the avatar child view is handled, and other child ids fall through with no
                // action.
                switch (view.getId()) {
                    case R.id.circleImageView:
                        Intent intent = new Intent(mActivity, TouTiaoZhuDetailActivity.class);
                        intent.putExtra(TouTiaoZhuDetailActivity.user_id, touTiaoItemPublicBean.getUser_id() + "");
                        startActivity(intent);
                        break;
                }
            }
        });

        //获取焦点,弹出软键盘
        mEditTextSearch.setFocusable(true);
        mEditTextSearch.setFocusableInTouchMode(true);
        // The keyboard opens as soon as the screen is built, so the user can type right away.
        KeybordUtils.openKeybord(mEditTextSearch, mContext);

        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchtext = mEditTextSearch.getText().toString();
                    page = 1 ;
                    mType = "";
                    // The list is cleared before the request so that the results from onSuccess
                    // replace the old ones rather than being added to them.
                    mNuanquanheadlinedata.clear();
                    getAttentionContent(page);
                    KeybordUtils.closeKeybord(mEditTextSearch, mContext);
                    mContentLl.setVisibility(View.VISIBLE);
                    //默认情况下显示全部类型
                    mAllTip.setVisibility(View.VISIBLE);
                    mArticleTip.setVisibility(View.GONE);
                    mVideoTip.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    //所有点击事件的回调
    public void onViewClicked(View view) {
        // This is the shared callback for the back, search and three tab views registered by the
        // binder, and it tells them apart by view id.
        switch (view.getId()) {
            case R.id.back:
                // 收起键盘
                KeybordUtils.closeKeybord(mEditTextSearch, mContext);
                finish();
                break;
            // This mirrors the keyboard search action step for step, so both entry points leave
            // the same state.
            case R.id.search:
                searchtext = mEditTextSearch.getText().toString();
                mType = "";
                page = 1 ;
                mNuanquanheadlinedata.clear();
                getAttentionContent(page);
                KeybordUtils.closeKeybord(mEditTextSearch, mContext);
                mContentLl.setVisibility(View.VISIBLE);
                //默认情况下显示全部类型
                mAllTip.setVisibility(View.VISIBLE);
                mArticleTip.setVisibility(View.GONE);
                mVideoTip.setVisibility(View.GONE);
                break;
            // Tab switches keep searchtext and change only mType, so the same query is filtered by
            // type.
            case R.id.all:
                mType = "";
                page = 1 ;
                mNuanquanheadlinedata.clear();
                getAttentionContent(page);

                mAllTip.setVisibility(View.VISIBLE);
                mArticleTip.setVisibility(View.GONE);
                mVideoTip.setVisibility(View.GONE);
                break;
            case R.id.article:
                // The types are sent as strings: "0" for articles, "1" for videos, and empty for
                // all.
                mType ="0";
                page = 1 ;
                mNuanquanheadlinedata.clear();
                getAttentionContent(page);

                mAllTip.setVisibility(View.GONE);
                mArticleTip.setVisibility(View.VISIBLE);
                mVideoTip.setVisibility(View.GONE);
                break;
            case R.id.video:
                mType ="1";
                page = 1 ;
                mNuanquanheadlinedata.clear();
                getAttentionContent(page);

                mAllTip.setVisibility(View.GONE);
                mArticleTip.setVisibility(View.GONE);
                mVideoTip.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取关注网络请求内容的方法
     *
     * @param page 当前页
     */
    private void getAttentionContent(int page) {
        mToken = SPUtils.getInstance().getString("token");
        // The stored uuid, not the token, goes in as user_id, while the token is sent in the
        // Bearer header.
        String uuid = SPUtils.getInstance().getString("uuid");
        Map<String, String> param = new HashMap<>();
        param.put("user_id", uuid);
        param.put("master_id", mMaster_id);
        param.put("top_title", searchtext);
        // When the type is empty, the "type" key is left out entirely, which is how all content is
        // requested.
        if (!mType.isEmpty()){
            param.put("type", mType);
        }
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getAttentionContent("Bearer " + mToken, param, page), new SubscriberObserverProgress<TouTiaoAttentionContentBean>(mActivity) {
            @Override
            public void onFail(Throwable ex) {
                // On failure the list has already been cleared by the caller, so this redraw shows
                // the empty view instead of stale rows.
                mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TouTiaoAttentionContentBean articlecontentBean) {
                List<TouTiaoItemPublicBean> content = articlecontentBean.getContent();
                mLast_page = articlecontentBean.getLast_page();
                // The results are appended. Because every caller clears the list first, a search
                // followed by this callback leaves exactly the page 1 items.
                mNuanquanheadlinedata.addAll(content);
                mTouTiaoGuanZhuAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getDataNet() {

    }
}
