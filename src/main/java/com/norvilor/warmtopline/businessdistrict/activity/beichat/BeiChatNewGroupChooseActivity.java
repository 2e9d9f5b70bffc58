package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatPeopleFriendChooseAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatFriendBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatSearchBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.SideBar;
import com.ruffian.library.widget.RTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 北聊新建群选择好友界面
 */
public class BeiChatNewGroupChooseActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    LinearLayout mViewSide;
    TextView mBrandlistLetter;
    ImageView mBack;
    TextView mTitle;
    RTextView mSure;
    TextView mOption;
    EditText mSearchEt;
    private String categoryId;
    private String mToken1;
    private List<String> mLetters;
    private List<BeiChatPublicDataBean> mData, mGroupUserdata;
    private BeiChatPeopleFriendChooseAdapter mBeiChatPeopleFriendChooseAdapter;
    public static String Grouppeople = "grouppeople";
    public static String groupUser = "groupUser";
    SideBar mSideBar;
    private int page = 1;
    private String mToken;

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The member list is optional; without it mGroupUserdata stays null and every friend or
        // search hit is offered.
        if (getIntent().getSerializableExtra(groupUser) != null) {                                    // 拿到群成员
            mGroupUserdata = (List<BeiChatPublicDataBean>) getIntent().getSerializableExtra(groupUser);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mTitle.setText("邀请好友");
        mToken = SPUtils.getInstance().getString("token");
        mLetters = new ArrayList<>();
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBeiChatPeopleFriendChooseAdapter = new BeiChatPeopleFriendChooseAdapter(mData);
        mRecyclerView.setAdapter(mBeiChatPeopleFriendChooseAdapter);
        // The side bar is built here but only added to mViewSide after the friend list returns at
        // least one index letter.
        mSideBar = new SideBar(mActivity);                                                      // 注册字母
        mSideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                mBrandlistLetter.setVisibility(View.VISIBLE);
                mBrandlistLetter.setText(letter);
                //点击字母定位到列表的索引
                int position = mBeiChatPeopleFriendChooseAdapter.getLetterPosition(letter);
                // -1 means no row for that letter, so the list does not move.
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position + 1);
                }
            }

            @Override
            public void onReset() {
                mBrandlistLetter.setVisibility(View.GONE);
            }
        });
        String mkey = SPUtils.getInstance().getString("uuid");                                          //获取uuid
        LogUtils.e("gu","myuuid:"+mkey);                                                             //获取好友列表

        getchatfriend(mkey);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {                 //设置软键盘监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {   //判断是search点击事件
                    String search = mSearchEt.getText().toString();
                    // An empty query keeps the current list; otherwise mData is cleared first so
                    // only the search hits are shown.
                    if (search.isEmpty()) {
                        ToastUtil.showToast("请输入搜索内容!");
                    } else {
                        mData.clear();
                        getchatsearch(search);
                        KeybordUtils.hideKeyboard(mSearchEt);
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and keeps the editor's default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });


    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_new_group_choose;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Reads the token again on each call and sends it as "Bearer " + token.
     */
    private void getchatfriend(String mkey) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .getchatfriend("Bearer " + mToken, mkey),
                new SubscriberObserverProgress<List<BeiChatChatFriendBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<BeiChatChatFriendBean> beiChatChatFriendBean) {
                        // A friend is kept only if its friendId equals no member's userId; cost
                        // grows as friends times members.
                        for (BeiChatChatFriendBean chatFriendBean : beiChatChatFriendBean) {    //遍历集合并添加不是群组用户的好友
                            for (BeiChatPublicDataBean publicDataBean : chatFriendBean.getData()) {
                                String myfriendid = publicDataBean.getFriendId();
                                boolean sign = false;
                                if (mGroupUserdata != null) {
                                    for (BeiChatPublicDataBean pulicgroup : mGroupUserdata) {           //如果不是群内用户就添加到ListData
                                        String groupid = pulicgroup.getUserId();
                                        if (myfriendid.equals(groupid)) {
                                            sign = true;
                                            break;
                                        }
                                    }
                                }
                                if (!sign) {
                                    mData.add(publicDataBean);
                                }
                            }
                            // One letter is added per group with a non-null index, in server
                            // order, even if all its friends were filtered out as members.
                            if (chatFriendBean.getIndex() != null) {
                                String letter = chatFriendBean.getIndex();
                                mLetters.add(letter);
                            }

                        }
                        if (mLetters.size() > 0) {
                            mSideBar.setindexes(mLetters);
                            mViewSide.addView(mSideBar);
                        }
                        mBeiChatPeopleFriendChooseAdapter.notifyDataSetChanged();
                        // The side bar is 30 px wide and 30 px per letter, e.g. 26 letters give
                        // 780 px; with no letters it gets height 0.
                        ViewGroup.LayoutParams layoutParams = mViewSide.getLayoutParams();
                        layoutParams.width = 30;
                        layoutParams.height = mLetters.size() * 30;
                        mViewSide.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }                   //获取好友列表


    private void getchatsearch(String search) {
        String mkey = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        // page is only set to 1 in this class, so search always asks for the first page.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .getchatsearch("Bearer " + mToken, search, mkey, page),
                new SubscriberObserverProgress<BeiChatChatSearchBean>(mActivity) {
                    @Override
                    public void onSuccess(BeiChatChatSearchBean beiChatChatSearch) {
                        if (beiChatChatSearch.getUsers() != null && beiChatChatSearch.getUsers().size() > 0) {
                            for (BeiChatPublicDataBean users : beiChatChatSearch.getUsers()) {
                                String otherid = users.getUserId();
                                boolean sign = false;
                                // Search hits are matched on userId on both sides, unlike the
                                // friend list, which compares friendId with userId.
                                if (mGroupUserdata != null) {
                                    for (BeiChatPublicDataBean pulicgroup : mGroupUserdata) {           //如果不是群内用户就添加到ListData
                                        String groupid = pulicgroup.getUserId();
                                        if (otherid.equals(groupid)) {
                                            sign = true;
                                            break;
                                        }
                                    }
                                }
                                if (!sign) {
                                    mData.add(users);
                                }
                            }
                        }
                        mBeiChatPeopleFriendChooseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mBeiChatPeopleFriendChooseAdapter.notifyDataSetChanged();
                    }
                });
    }   //获取搜索列表

    /**
     * Handles both the back and the confirm buttons bound in the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // Collects only rows checked in the adapter from the list currently shown, so a
                // new search drops earlier selections.
                List<BeiChatPublicDataBean> checkmember = new ArrayList<>();
                for (BeiChatPublicDataBean listData : mData) {
                    if (listData.isCheck()) {
                        checkmember.add(listData);
                    }
                }
                if (checkmember.size() == 0) {
                    ToastUtil.showToast("请选择好友!");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Grouppeople, (Serializable) checkmember);
                    // The caller receives result code 101 with the checked members under the
                    // Grouppeople key; with nothing checked the screen stays open.
                    setResult(101, intent);
                    finish();
                }
                break;
        }
    }
}
