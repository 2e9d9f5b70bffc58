/*
 * Lists the user's customer chat conversations from the chat kit's local cache and links to the
 * user's job deliveries. On each resume it fetches the user profile with the saved token: a user
 * flagged is_owe_free sees a tip popup, otherwise the chat client is opened under the saved uuid
 * and the list is rebuilt. EventBus events for new messages, offline count changes and long clicks
 * also rebuild the list. Every rebuild goes through updateConversationList, which refills
 * mConversationList for the adapter. Registration happens in initView and is undone in onDestroy.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.adapter.LCIMCommonListAdapter;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMConversationItemLongClickEvent;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMOfflineMessageCountChangeEvent;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationItemHolder;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.pop.BeiChatTipPopup;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.lxj.xpopup.XPopup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BeiChatMyJobActivity extends BaseActivity {
    ImageView mBeiChatHomeback;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected LCIMCommonListAdapter<AVIMConversation> itemAdapter;
    /**
     * Cleared and refilled in place on every rebuild, then handed to the adapter as its data list.
     */
    private List<AVIMConversation> mConversationList;
    /**
     * Empty-state view, shown instead of the list when no conversation passes the filter.
     */
    private LinearLayout mJob_ll;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_my_job;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        
        mJob_ll = view.findViewById(R.id.job_ll);
        refreshLayout = view.findViewById(R.id.fragment_conversation_srl_pullrefresh);
        recyclerView = view.findViewById(R.id.fragment_conversation_srl_view);
        mConversationList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter builds each row from LCIMConversationItemHolder, given here as a class.
        itemAdapter = new LCIMCommonListAdapter<AVIMConversation>(LCIMConversationItemHolder.class);
        recyclerView.setAdapter(itemAdapter);

        // greenrobot EventBus finds the public onEvent methods below by name and parameter type;
        // this registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // 设置刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The rebuild reads only the local cache, so the spinner is cleared as soon as it
                // returns instead of waiting on a network reply.
                updateConversationList();
                refreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onResume() {
        
        super.onResume();
        String token = SPUtils.getInstance().getString("token");
        String myuuid = SPUtils.getInstance().getString("uuid");
        // With no saved uuid nothing is fetched, and the list keeps whatever it last showed.
        if (!myuuid.isEmpty()) {
            ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUserInfo("Bearer " + token), new SubscriberObserverProgress<NuanTongUserInfoBean>(mContext, false) {
                @Override
                public void onFail(Throwable e) {

                }

                @Override
                public void onSuccess(NuanTongUserInfoBean nuanTongUserInfoBean) {
                    // When is_owe_free is true the popup is shown and the chat client is not
                    // opened, so the list is not rebuilt on that resume.
                    if (nuanTongUserInfoBean.isIs_owe_free()) {
                        BeiChatTipPopup beiChatTipPopup = new BeiChatTipPopup(mContext);
                        beiChatTipPopup.setAlpha(1);
                        new XPopup.Builder(mContext)
                                .asCustom(beiChatTipPopup)
                                .show();
                    } else {
                        // The callback rebuilds the list without looking at the exception, since
                        // the cached ids are read either way.
                        LCChatKit.getInstance().open(myuuid, new AVIMClientCallback() {
                            @Override
                            public void done(AVIMClient avimClient, AVIMException e) {
                                updateConversationList();
                            }
                        });
                    }
                }
            });

        }

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public void onEvent(LCIMIMTypeMessageEvent messageEvent) {
        updateConversationList();
    }

    public void onEvent(LCIMConversationItemLongClickEvent event) {
        // A long-clicked conversation is removed from the local cache only, and the list is then
        // rebuilt without it.
        if (null != event.conversation) {
            String conversationId = event.conversation.getConversationId();
            LCIMConversationItemCache.getInstance().deleteConversation(conversationId);
            updateConversationList();
        }
    }

    private void updateConversationList() {
        // Ids come in the cache's sorted order, and each is resolved to a conversation through the
        // chat kit's client.
        List<String> sortedConversationList = LCIMConversationItemCache.getInstance().getSortedConversationList();
        mConversationList.clear();
        for (String conversationId : sortedConversationList) {
            AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
            // Keeps only conversations whose type attribute equals customer and that have no
            // groupdismissed attribute. For example, with cached A, B and C where A and B are
            // customer and B is dismissed, only A is shown.
            if (conversation.getAttribute("type") != null && (conversation.getAttribute("type")).equals("customer")) {
                if (conversation.getAttribute("groupdismissed") == null) {
                    mConversationList.add(conversation);
                }
            }

        }
        // After each rebuild exactly one of the empty view and the refresh layout is visible.
        if (mConversationList.size() > 0) {
            mJob_ll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            mJob_ll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        LogUtils.e("gu", mConversationList.size());
        // notifyDataSetChanged then redraws every row from the refilled list.
        itemAdapter.setDataList(mConversationList);
        itemAdapter.notifyDataSetChanged();
    }

    public void onEvent(LCIMOfflineMessageCountChangeEvent event) {
        updateConversationList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beiChatHomeback:
                finish();
                break;
            case R.id.my_delivery:
                // Opens JobMyDelivery on top; this screen stays on the back stack.
                startActivity(new Intent(mContext, JobMyDelivery.class));
                break;
        }
    }
}
