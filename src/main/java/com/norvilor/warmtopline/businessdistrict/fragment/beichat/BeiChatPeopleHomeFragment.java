/*
 * Lists either the user's chat friends or chat groups in lettered sections, with a side letter
 * index that scrolls the list and a search box that filters it locally. categoryId, taken from the
 * arguments, picks which list is fetched and which name field search matches. Each resume and each
 * pull-to-refresh clears the list and index and fetches again; a non-empty response replaces the
 * shown sections, keeps a full copy in mMydata for search to filter from, rebuilds the SideBar
 * letters and sizes its container. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.norvilor.warmtopline.businessdistrict.fragment.beichat;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatPeopleFriendAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatFriendBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.view.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BeiChatPeopleHomeFragment extends BaseFragment {
    private static final String TAG = "BeiChatPeopleHomeFragment";

    RecyclerView mRecyclerView;
    LinearLayout mViewSide;
    TextView mBrandlistLetter;
    EditText mSearchEt;
    SmartRefreshLayout mSmartRefreshLayout;

    private BeiChatPeopleFriendAdapter mBeiChatPeopleFriendAdapter;
    /**
     * Created in initView rather than bound from the layout; it is added to mViewSide only after
     * data arrives and removed before every reload.
     */
    SideBar mSideBar;
    private List<String> mLetters;
    //判断加载的数据
    private String categoryId;
    private List<BeiChatChatFriendBean> mData;
    private String mToken;
    private String mSearch;
    /**
     * Unfiltered sections from the last successful fetch; search always filters from this copy,
     * while mData holds what the adapter shows.
     */
    private List<BeiChatChatFriendBean> mMydata;
    private String mMyuuid;

    /**
     * Stores the category under the key initData reads; the value is later compared with
     * "myfriend" and "mygroup", and any other value loads nothing.
     */
    public static BeiChatPeopleHomeFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("BeiChatPeopleHomeFragment", categoryId);
        BeiChatPeopleHomeFragment fragment = new BeiChatPeopleHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_beichatpeoplefriend;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mToken = SPUtils.getInstance().getString("token");
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mLetters = new ArrayList<>();
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives categoryId, so initData must have set it before this runs.
        mBeiChatPeopleFriendAdapter = new BeiChatPeopleFriendAdapter(mData, categoryId);
        mRecyclerView.setAdapter(mBeiChatPeopleFriendAdapter);

        View EmptyView = View.inflate(mActivity, R.layout.empty_layout_beichatpeoplehome, null);
        //没有数据的显示图片
        mBeiChatPeopleFriendAdapter.setEmptyView(EmptyView);

        mSideBar = new SideBar(mActivity);
        mSideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                mBrandlistLetter.setVisibility(View.VISIBLE);
                mBrandlistLetter.setText(letter);
                // getLetterPosition returns -1 when no section has this letter, and then the list
                // is not scrolled; otherwise it scrolls to one past the returned position.
                int letterPosition = mBeiChatPeopleFriendAdapter.getLetterPosition(letter);
                if (letterPosition != -1) {
                    mRecyclerView.scrollToPosition(letterPosition + 1);
                }
            }

            @Override
            public void onReset() {
                mBrandlistLetter.setVisibility(View.GONE);
            }
        });
        //监听键盘
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLetters.clear();
                    mSearch = mSearchEt.getText().toString();
                    // An empty query restores every section from mMydata.
                    if (mSearch.isEmpty()) {
                        mData.clear();
                        mData.addAll(mMydata);
                        mBeiChatPeopleFriendAdapter.notifyDataSetChanged();
                    } else {
                        mData.clear();
                        List<BeiChatChatFriendBean> list = new ArrayList<>();
                        for (BeiChatChatFriendBean chatFriendBean : mMydata) {
                            // A section keeps only its entries whose nickname (friends) or group
                            // name (groups) contains the query, case-sensitively; a section with
                            // none goes.
                            List<BeiChatPublicDataBean> matches = new ArrayList<>();
                            for (BeiChatPublicDataBean item : chatFriendBean.getData()) {
                                if (categoryId.equals("myfriend")) {
                                    if (item.getNickname().contains(mSearch)) {
                                        matches.add(item);
                                    }
                                } else if (categoryId.equals("mygroup")) {
                                    if (item.getGroupName().contains(mSearch)) {
                                        matches.add(item);
                                    }
                                }
                            }
                            if (!matches.isEmpty()) {
                                BeiChatChatFriendBean section = new BeiChatChatFriendBean();
                                section.setIndex(chatFriendBean.getIndex());
                                section.setData(matches);
                                list.add(section);
                            }
                        }
                        mData.clear();
                        mData.addAll(list);
                        mBeiChatPeopleFriendAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mData.clear();
                mLetters.clear();
                // Removing the SideBar before a reload keeps it from being added a second time,
                // since Android refuses to add a view that already has a parent.
                mViewSide.removeView(mSideBar);
                String uuid = SPUtils.getInstance().getString("uuid");
                if (categoryId.equals("myfriend")) {
                    getchatfriend(uuid);
                } else if (categoryId.equals("mygroup")) {
                    getchatGroup(uuid);
                }
                // The indicator closes immediately; the list is filled later by the request's
                // callback.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fetches the user's group sections for the given uuid; the request token is reread from
     * preferences on each call.
     */
    private void getchatGroup(String uuid) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getchatGroup("Bearer " + mToken, uuid), new SubscriberObserverProgress<List<BeiChatChatFriendBean>>(mActivity) {
            @Override
            public void onFail(Throwable e) {
                // On failure the list is only redrawn, so it shows whatever was left, normally the
                // empty state after onResume or refresh cleared it.
                mBeiChatPeopleFriendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(List<BeiChatChatFriendBean> chatFriendBeans) {
                // A null or empty response changes nothing here, so the list and index stay as the
                // caller cleared them.
                if (chatFriendBeans != null && chatFriendBeans.size() > 0) {
                    // Clearing again here matters when two requests overlap, such as resume and
                    // refresh, so the second response replaces the first instead of appending to
                    // it.
                    mData.clear();
                    mLetters.clear();
                    mViewSide.removeView(mSideBar);
                    for (BeiChatChatFriendBean itemList : chatFriendBeans) {
                        String indexStr = itemList.getIndex();
                        // One letter per section, in response order, becomes the SideBar's index.
                        mLetters.add(indexStr);
                    }
                    mMydata = chatFriendBeans;
                    mData.addAll(chatFriendBeans);
                    mSideBar.setindexes(mLetters);
                    mViewSide.addView(mSideBar);
                    mBeiChatPeopleFriendAdapter.notifyDataSetChanged();
                    if (mData.size() > 0) {
                        mSearchEt.setVisibility(View.VISIBLE);
                    } else {
                        mSearchEt.setVisibility(View.GONE);
                    }
                    // The container is 40 pixels wide and 40 pixels tall per letter; for example,
                    // 6 sections give a height of 240.
                    ViewGroup.LayoutParams layoutParams = mViewSide.getLayoutParams();
                    layoutParams.width = 40;
                    layoutParams.height = 40 * mLetters.size();
                    mViewSide.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Same flow as getchatGroup but for friends, with the search box visibility set before the
     * SideBar is attached.
     */
    private void getchatfriend(String uuid) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getchatfriend("Bearer " + mToken, uuid), new SubscriberObserverProgress<List<BeiChatChatFriendBean>>(mActivity) {
            @Override
            public void onFail(Throwable e) {
                mBeiChatPeopleFriendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(List<BeiChatChatFriendBean> chatFriendBeans) {
                if (chatFriendBeans != null && chatFriendBeans.size() > 0) {
                    mData.clear();
                    mLetters.clear();
                    mViewSide.removeView(mSideBar);
                    for (BeiChatChatFriendBean itemList : chatFriendBeans) {
                        String indexStr = itemList.getIndex();
                        mLetters.add(indexStr);
                    }
                    mMydata = chatFriendBeans;
                    mData.addAll(chatFriendBeans);
                    if (mData.size() > 0) {
                        mSearchEt.setVisibility(View.VISIBLE);
                    } else {
                        mSearchEt.setVisibility(View.GONE);
                    }
                    mSideBar.setindexes(mLetters);
                    mViewSide.addView(mSideBar);
                    mBeiChatPeopleFriendAdapter.notifyDataSetChanged();
                    ViewGroup.LayoutParams layoutParams = mViewSide.getLayoutParams();
                    layoutParams.width = 40;
                    layoutParams.height = 40 * mLetters.size();
                    mViewSide.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the category from the key newInstance writes.
        categoryId = getArguments().getString("BeiChatPeopleHomeFragment");
    }

    /**
     * Reloads on every resume, so returning to this screen fetches fresh data, and sets a
     * category-specific search hint.
     */
    @Override
    public void onResume() {
        super.onResume();
        mData.clear();
        mLetters.clear();
        mViewSide.removeView(mSideBar);
        if (categoryId.equals("myfriend")) {
            mSearchEt.setHint("搜索昵称");
            getchatfriend(mMyuuid);
        } else if (categoryId.equals("mygroup")) {
            mSearchEt.setHint("搜索群名称");
            getchatGroup(mMyuuid);
        }
    }
    /**
     * Binding here runs the generated ViewBinder, which fills the view fields the rest of the
     * class reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the five bound view fields to null through the generated ViewBinder.
        ButterKnife.unbind(this);
        mLetters.clear();
    }
}
