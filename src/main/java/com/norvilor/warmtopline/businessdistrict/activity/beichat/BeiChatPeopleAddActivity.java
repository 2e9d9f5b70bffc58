/*
 * Lets the user search for people and groups to chat with and open a person's page from the
 * results. initView builds one list, mData, shared by the adapter and the search callback. Three
 * actions reset page to 1, clear the list and call getchatsearch: the keyboard search key, a
 * pull-to-refresh, and, for load-more, the same call with page raised by one. getchatsearch sends
 * the query with the token and the stored uuid and appends the groups and then the users from the
 * response to mData. It also switches between the list and the empty layout.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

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
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatPeopleAddAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatSearchBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BeiChatPeopleAddActivity extends BaseActivity {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, and the view binder
     * fills them there.
     */
    RecyclerView mRecyclerView;
    ImageView mBack;
    TextView mBeichatNewGroup;
    EditText mSearchEt;
    LinearLayout mEmptyLl;
    SmartRefreshLayout mSmartRefreshLayout;

    private String mToken;
    private List<BeiChatPublicDataBean> mData;
    private BeiChatPeopleAddAdapter mBeiChatPeopleAddAdapter;

    /**
     * search holds the last query sent. Load-more reuses it, so paging keeps the same query even
     * if the text box has changed since.
     */
    String search = "";
    /**
     * This is a 1-based page number sent with each search request. Load-more raises it, and a
     * refresh or a new search resets it to 1.
     */
    private int page = 1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_people_add;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBeiChatPeopleAddAdapter = new BeiChatPeopleAddAdapter(mData);
        mRecyclerView.setAdapter(mBeiChatPeopleAddAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the request, so the call fetches the next page. On failure,
                // onFail undoes this step.
                page++;
                getchatsearch(search);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // A refresh reads the text box again rather than reusing search. An empty box is
                // sent as is here, unlike the keyboard search path, which refuses it.
                search = mSearchEt.getText().toString();
                // The list is cleared and the adapter told first, so the results for page 1
                // replace the old rows instead of being added after them.
                mData.clear();
                mBeiChatPeopleAddAdapter.notifyDataSetChanged();
                getchatsearch(search);
                refreshLayout.finishRefresh();
            }
        });

        mBeiChatPeopleAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeiChatPublicDataBean dataBean = (BeiChatPublicDataBean) adapter.getItem(position);
                // Only entries with a null objectId open the person page, with the isfriend extra
                // set to "0". A tap on any other entry does nothing.
                if (dataBean.getObjectId() == null) {
                    Intent intent = new Intent(mActivity, BeiChatPeopleInfoActivity.class);
                    intent.putExtra(BeiChatPeopleInfoActivity.current_uuid, dataBean.getUuid());
                    intent.putExtra(BeiChatPeopleInfoActivity.isfriend, "0");
                    startActivity(intent);
                }
            }
        });


        // 软键盘搜索键监听
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and reported as consumed. Returning false for
                // other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = mSearchEt.getText().toString();
                    // An empty query shows a toast and leaves page and the current results
                    // unchanged.
                    if (search.isEmpty()) {
                        ToastUtil.showToast("请输入搜索内容!");
                    } else {
                        page = 1;
                        mData.clear();
                        mBeiChatPeopleAddAdapter.notifyDataSetChanged();
                        getchatsearch(search);
                        KeybordUtils.hideKeyboard(mSearchEt);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void getchatsearch(String s1) {
        // The token and the user's own uuid are read again from storage on each call, so a value
        // saved after initView is still used.
        mToken = SPUtils.getInstance().getString("token");
        String uuid = SPUtils.getInstance().getString("uuid");//自己的uuid
        LogUtils.e("gu", "myuuid=" + uuid);
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getchatsearch("Bearer " + mToken, s1, uuid, page),
                new SubscriberObserverProgress<BeiChatChatSearchBean>(mActivity) {
                    @Override
                    public void onSuccess(BeiChatChatSearchBean beiChatChatSearchBean) {
                        // Each list is added only when it is present and non-empty. Groups always
                        // come before users, so on a page with 2 groups and 3 users the groups
                        // fill rows 0–1 and the users rows 2–4.
                        if (beiChatChatSearchBean.getGroups() != null && beiChatChatSearchBean.getGroups().size() > 0) {
                            List<BeiChatPublicDataBean> groups = beiChatChatSearchBean.getGroups();
                            mData.addAll(groups);
                        }
                        if (beiChatChatSearchBean.getUsers() != null && beiChatChatSearchBean.getUsers().size() > 0) {
                            List<BeiChatPublicDataBean> users = beiChatChatSearchBean.getUsers();
                            mData.addAll(users);
                        }
                        // The check uses the whole of mData, not only this page. An empty later
                        // page keeps the list visible if earlier pages had rows.
                        if (mData.size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                        mBeiChatPeopleAddAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Rolls back the increment made by load-more, so the next load-more asks
                        // again for the page that failed. For example, if page 3 fails, page goes
                        // back to 2 and the next load-more requests 3. Page 1 is never lowered
                        // below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    @Override
    protected void getDataNet() {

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
     * The view binder calls this for both the back and the new-group views and passes the tapped
     * view. Its id picks between closing this screen and opening group creation.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.beichat_new_group:
                startActivity(new Intent(mContext, BeiChatGroupCreateActivity.class));
                break;
            default:
        }
    }


    @Override
    protected boolean useEventBus() {
        // Returning true makes the base class deliver bus events to onEvent.
        return true;
    }

    @Override
    protected void onEvent(Event event) {
        // A beichatgroupdismissed event closes this screen; all other codes are ignored.
        switch (event.getCode()) {
            case Event.beichatgroupdismissed:
                finish();
                break;
            default:

        }
    }
}
