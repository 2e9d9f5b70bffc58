/*
 * Screen for managing the members of a group chat, with search and a letter index. `initData`
 * reads the group object id from the launching intent. `initView` builds the adapter over a shared
 * list and installs the letter, row-button and search listeners. `getDataNet` then loads members
 * through `getGroupUser`, which also stores the conversation id, the group record's user id and
 * the group object id. The remove and make-admin dialogs send these stored values to the server,
 * so they only carry real ids after a load has succeeded.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.handler.LCIMConversationHandler;
import cn.leancloud.im.v2.AVIMConversation;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatGroupPeopleManagerAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatGroupUserBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BeiChatGroupPeopleManagerActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView mBrandlistLetter;
    ImageView mBack;
    TextView mTitle;
    EditText mEditText;
    SideBar mSideBar;

    private List<BeiChatPublicDataBean> mData;

    private BeiChatGroupPeopleManagerAdapter mBeiChatGroupPeopleManagerAdapter;
    /**
     * Intent extra key that launchers use to pass the group object id, which `initData` reads
     * back.
     */
    public static String object_id = "object_id";
    private String mObject_id;      // 对象id
    private String mUuid;
    private String mToken;
    private String mConversationId;
    /**
     * User id taken from the response's group record; it is filtered out of the list, sent with
     * both member actions, and passed to `onKicked`.
     */
    private String mGroupuserId;
    private String mGroupObjectId;
    /**
     * Starts empty, so the first load asks for the unfiltered list; each search action replaces
     * it.
     */
    private String search = "";

    @Override
    protected void initData(Bundle bundle) {
        // `getStringExtra` yields null when the extra is absent, and that null is then passed
        // as-is to every member query.
        mObject_id = getIntent().getStringExtra(object_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("群成员管理");
        // The uuid is sent with every member query, while the token is re-read before each
        // request.
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given the `mData` instance itself, so later changes to `mData` followed
        // by `notifyDataSetChanged` redraw the rows.
        mBeiChatGroupPeopleManagerAdapter = new BeiChatGroupPeopleManagerAdapter(mData);
        mRecyclerView.setAdapter(mBeiChatGroupPeopleManagerAdapter);

        mSideBar = new SideBar(mActivity);
        mSideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // 该字母首次出现的位置
                mBrandlistLetter.setVisibility(View.VISIBLE);
                mBrandlistLetter.setText(letter);
                // `-1` means no position was found for the letter; the list then stays put while
                // the letter overlay still shows.
                int position = mBeiChatGroupPeopleManagerAdapter.getLetterPosition(letter);
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position + 1);
                }
            }

            @Override
            public void onReset() {
                mBrandlistLetter.setVisibility(View.GONE);
            }
        });
        mBeiChatGroupPeopleManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The tapped item and its position are captured as finals so the dialog and
                // network callbacks can use them later.
                final BeiChatPublicDataBean dataDTO = (BeiChatPublicDataBean) adapter.getItem(position);
                final String objectId = dataDTO.getObjectId();
                String userId = dataDTO.getUserId();

                // Re-reading the token on each tap makes the request use whatever token is
                // currently stored.
                mToken = SPUtils.getInstance().getString("token");
                switch (view.getId()) {
                    case R.id.removeiv:
                        //移除群成员
                        mToken = SPUtils.getInstance().getString("token");
                        // Because `cancelable(false)` is set, back or an outside tap cannot
                        // dismiss the dialog; it closes only through the confirm or cancel
                        // buttons.
                        new MaterialDialog.Builder(mContext)
                                .content("是否移除该成员")
                                .contentColor(mActivity.getResources().getColor(R.color.black))
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Sends the bearer token, the tapped member's object id
                                        // and the group record's user id stored by the last
                                        // successful load.
                                        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getRemoveGroupUser("Bearer " + mToken, objectId, mGroupuserId), new SubscriberObserverProgress<BaseModel>(mContext) {
                                            @Override
                                            public void onSuccess(BaseModel data) {
                                                ToastUtil.showToast(data.getMessage());
                                                // Removes the row at the index captured on click,
                                                // then redraws the whole list.
                                                mData.remove(position);
                                                mBeiChatGroupPeopleManagerAdapter.notifyDataSetChanged();

                                                // After the server confirms, the local chat client
                                                // is told about the kick in the conversation stored
                                                // by the last load.
                                                AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(mConversationId);
                                                LCIMConversationHandler.getInstance().onKicked(LCChatKit.getInstance().getClient(), conversation, mGroupuserId);

                                            }

                                            // On failure nothing is done here, so the list stays
                                            // unchanged.
                                            @Override
                                            public void onFail(Throwable e) {

                                            }
                                        });
                                    }
                                })
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false)
                                .show();

                        break;
                    case R.id.manageriv:
                        new MaterialDialog.Builder(mActivity)
                                .content("是否设置为管理员")
                                .contentColor(mActivity.getResources().getColor(R.color.black))
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Sends the member's object id together with the group
                                        // object id and the group record's user id; on success the
                                        // screen closes instead of updating the list.
                                        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getGroupAdmin("Bearer " + mToken, objectId, mGroupObjectId, mGroupuserId), new SubscriberObserverProgress<BaseModel>(mContext) {
                                            @Override
                                            public void onSuccess(BaseModel data) {
                                                ToastUtil.showToast(data.getMessage());

                                                finish();
                                            }

                                            @Override
                                            public void onFail(Throwable e) {

                                            }
                                        });
                                    }
                                })
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false)
                                .show();
                        break;
                }

            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The list is cleared before fetching because `getGroupUser` appends to
                    // `mData`; without the clear, the results of successive searches would pile
                    // up.
                    search = mEditText.getText().toString();
                    mData.clear();
                    mBeiChatGroupPeopleManagerAdapter.notifyDataSetChanged();
                    getGroupUser(mObject_id, search);
                    // Returning true consumes the search action, and any other editor action
                    // returns false so default handling still applies.
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void getDataNet() {
        // First load uses the current `search` value, which is empty unless a search has already
        // run.
        getGroupUser(mObject_id, search);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    //更新群成员列表
    private void getGroupUser(String object_id, String s) {
        // The request carries the group object id, the stored uuid and the search text `s`.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getGroupUser("Bearer " + mToken, object_id, mUuid, s), new SubscriberObserverProgress<BeiChatGroupUserBean>(mContext) {
            @Override
            public void onSuccess(BeiChatGroupUserBean data) {
                // The response carries the member list plus a single group record from which the
                // three shared ids are taken.
                List<BeiChatPublicDataBean> groupuser = data.getGroupUser();
                BeiChatPublicDataBean groupDTO = data.getGroup();

                mConversationId = groupDTO.getConversationId();
                mGroupuserId = groupDTO.getUserId();
                mGroupObjectId = groupDTO.getGroupObjectId();
                //管理员不能踢出自己
                for (BeiChatPublicDataBean beiChatPublicDataBean : groupuser) {
                    if (mGroupuserId.equals(beiChatPublicDataBean.getUserId())) {
                        // Only the first member whose user id matches is removed. The break stops
                        // the for-each right after the removal, which otherwise could throw
                        // ConcurrentModificationException on its next step. For example, members
                        // A, B, C, where B matches, become A, C.
                        groupuser.remove(beiChatPublicDataBean);
                        break;
                    }
                }
                // Appends rather than replaces; callers that reload clear `mData` first.
                mData.addAll(groupuser);
                // The adapter receives the group record's user id from the same response.
                mBeiChatGroupPeopleManagerAdapter.setmanageruuid(data.getGroup().getUserId());
                mBeiChatGroupPeopleManagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs the generated ViewBinder, which fills the view fields and attaches the
        // back-button click.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_group_people_manager;
    }

    /**
     * Receives clicks wired by the ViewBinder; only the back id is handled, and it closes the
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
