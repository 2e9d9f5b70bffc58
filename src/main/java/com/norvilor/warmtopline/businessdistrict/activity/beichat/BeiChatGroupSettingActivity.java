/*
 * Shows one chat group's settings: its member grid, name, introduction and a bottom button whose
 * action depends on whether the signed-in user owns the group. Each onResume fetches the group and
 * its members, and the reply fills mGroupId, mConversationId, mUserId and mGroupUser, which the
 * click handler and onActivityResult then use. The owner can edit the name and introduction,
 * manage members and disband the group, which also kicks the other members from the LeanCloud
 * conversation. Others can only quit, first on the server and then in the conversation. Added
 * members come back from a chooser screen and are sent to the server before the list reloads.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.handler.LCIMConversationHandler;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatGroupSettingAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatGroupUserBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.ruffian.library.widget.RTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeiChatGroupSettingActivity extends BaseActivity {
    ImageView mBack;
    ImageView mImageBeichatnewgroup;
    RecyclerView mRecyclerView;
    RTextView mSure;
    private List<BeiChatPublicDataBean> mData;
    private String mUuid;
    private String mToken;
    private BeiChatGroupSettingAdapter mBeiChatGroupSettingadapter;
    /**
     * Holds the key under which callers put the group id in the launching intent; initData reads
     * the extra with it.
     */
    public static String objectId;//群组ID
    /**
     * Group id from the intent; used for loading, editing, managing, disbanding and leaving.
     */
    private String mObjectId;
    /**
     * Friend ids picked in the chooser, rebuilt on every accepted result and sent with the add
     * request.
     */
    private List<String> mUuiddata = new ArrayList<>();
    /**
     * Object id taken from the loaded group; only the add-members request uses it.
     */
    private String mGroupId;
    private String mUserId;
    /**
     * Latest member list from the server; passed to the chooser and walked when disbanding.
     */
    private List<BeiChatPublicDataBean> mGroupUser = new ArrayList<>();
    private String mConversationId;
    TextView mTitle;
    TextView mManage;
    TextView mGroupname;
    TextView mGroupIntroduction;
    ImageView mGroupnameRightArrow;
    ImageView mGroupIntroductionRightArrow;
    private String mGroupObjectId;
    private String search = "";
    /**
     * Current introduction text, passed to the editor; reset to empty when the group has none.
     */
    private String mDescription = "";//描述


    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_group_setting;
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mObjectId = getIntent().getStringExtra(objectId);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("群设置");
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mData = new ArrayList<>();
        // Members are laid out five per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The adapter keeps this same mData list, so later loads refill it in place instead of
        // replacing it.
        mBeiChatGroupSettingadapter = new BeiChatGroupSettingAdapter(mData);
        mRecyclerView.setAdapter(mBeiChatGroupSettingadapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only at start, means changes made in the edit, manage and chooser
        // screens show when this screen returns to the front.
        getGroupUser(mObjectId, search);
    }

    /**
     * Fetches the group and its members for the given id and search text, then sets up the
     * controls by ownership, fills the name and introduction and refreshes the grid; any failure
     * closes the screen.
     */
    private void getGroupUser(String id, String search) {
        // The token is read again before each request instead of using the copy taken in initView.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().
                getGroupUser("Bearer " + mToken, id, mUuid, search), new SubscriberObserverProgress<BeiChatGroupUserBean>(mContext) {
            @Override
            public void onSuccess(BeiChatGroupUserBean bean) {
                BeiChatPublicDataBean group = bean.getGroup();
                mGroupId = group.getObjectId();//群IDobjectId
                mConversationId = group.getConversationId();
                mUserId = group.getUserId();//群主ID
                // Ownership test against the stored uuid: if they differ, say uuid u1 and owner
                // u2, the arrows are hidden, the name and introduction rows stop reacting to taps,
                // the button reads as quit and the manage entry is hidden; if they match, all of
                // these are shown and the button reads as disband.
                if (!mUuid.equals(mUserId)) {
                    mGroupnameRightArrow.setVisibility(View.GONE);
                    mGroupname.setClickable(false);
                    mGroupIntroductionRightArrow.setVisibility(View.GONE);
                    mGroupIntroduction.setClickable(false);
                    mSure.setVisibility(View.VISIBLE);
                    mSure.setText("退出本群");
                    mManage.setVisibility(View.GONE);
                } else {
                    mGroupnameRightArrow.setVisibility(View.VISIBLE);
                    mGroupname.setClickable(true);
                    mGroupIntroductionRightArrow.setVisibility(View.VISIBLE);
                    mGroupIntroduction.setClickable(true);
                    mSure.setText("解散本群");
                    mSure.setVisibility(View.VISIBLE);
                    mManage.setVisibility(View.VISIBLE);
                }
                //群名称
                mGroupname.setText(group.getGroupName());
                //群介绍
                if (!group.getDesc().isEmpty()) {
                    // A non-empty description is kept for the introduction editor and shown
                    // left-aligned.
                    mDescription = group.getDesc();
                    mGroupIntroduction.setText(group.getDesc());
                    mGroupIntroduction.setGravity(Gravity.LEFT);
                } else {
                    // With no description the stored text is reset, so the editor never gets an
                    // earlier group's text, and a right-aligned placeholder is shown.
                    mDescription = "";
                    mGroupIntroduction.setGravity(Gravity.RIGHT);
                    mGroupIntroduction.setText("未设置");
                }
                //群好友
                mGroupUser = bean.getGroupUser();
                // Clear then addAll because the adapter holds this list instance; assigning a new
                // list to mData would leave the grid showing old data.
                mData.clear();
                mData.addAll(mGroupUser);
                mBeiChatGroupSettingadapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        // Every bound click arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_beichatnewgroup:
                Intent intentnewgroup = new Intent(mContext, BeiChatNewGroupChooseActivity.class);
                // The current members go to the chooser; request code 100 is the one
                // onActivityResult checks.
                intentnewgroup.putExtra(BeiChatNewGroupChooseActivity.groupUser, (Serializable) mGroupUser);
                startActivityForResult(intentnewgroup, 100);
                break;
            case R.id.groupname:
                Intent intentGroupName = new Intent(mContext, BeiChatGroupEditActivity.class);
                // Name and introduction share one edit screen; the type extra selects which field
                // it edits.
                intentGroupName.putExtra(BeiChatGroupEditActivity.type, BeiChatGroupEditActivity.name);
                intentGroupName.putExtra(BeiChatGroupEditActivity.object_id, mObjectId);
                startActivity(intentGroupName);
                break;
            case R.id.group_introduction:
                Intent intentGroupEdit = new Intent(mContext, BeiChatGroupEditActivity.class);
                intentGroupEdit.putExtra(BeiChatGroupEditActivity.type, BeiChatGroupEditActivity.introduction);
                intentGroupEdit.putExtra(BeiChatGroupEditActivity.object_id, mObjectId);
                // Only the introduction editor also gets the current text to start from.
                intentGroupEdit.putExtra(BeiChatGroupEditActivity.description, mDescription);
                startActivity(intentGroupEdit);
                break;
            case R.id.manage:
                Intent intentmanager = new Intent(mContext, BeiChatGroupPeopleManagerActivity.class);
                intentmanager.putExtra(BeiChatGroupPeopleManagerActivity.object_id, mObjectId);
                startActivity(intentmanager);
                break;
            case R.id.sure:
                mToken = SPUtils.getInstance().getString("token");
                // The owner disbands the group; any other user leaves it.
                if (mUuid.equals(mUserId)) {
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                            .getChatDisbandGroup("Bearer " + mToken, mObjectId, mUuid), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            // After the server confirms, the matching LeanCloud conversation is
                            // looked up by the id from the last load so it can be marked dismissed
                            // and emptied.
                            AVIMConversation conversationdisband = LCChatKit.getInstance().getClient().getConversation(mConversationId);
                            //标记群已解散
                            conversationdisband.setAttribute("groupdismissed", "groupdismissed");
                            List<String> uuidsdisband = new ArrayList<>();
                            // Every member except the owner is collected; with members owner, a
                            // and b, the kick list is a and b.
                            for (BeiChatPublicDataBean bean : mGroupUser) {
                                String uid = bean.getUserId();
                                if (!mUserId.equals(uid)) {
                                    uuidsdisband.add(uid);
                                }
                            }
                            // Effectively final copy so the callback can use the list.
                            List<String> uuidslist = uuidsdisband;
                            //踢出除群主外的全部成员
                            conversationdisband.kickMembers(uuidslist, new AVIMConversationCallback() {
                                @Override
                                public void done(AVIMException e) {
                                    // done ignores its error argument, so the left-member notice
                                    // and finish run whether or not the kick succeeded.
                                    LCIMConversationHandler.getInstance().onMemberLeft(LCChatKit.getInstance().getClient(), conversationdisband, uuidslist, mUuid);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
                } else {
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                            .getChatGroupout("Bearer " + mToken, mObjectId), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(mConversationId);
                            // Leaving happens in order: the server first, then the conversation
                            // quit only after the server accepted it.
                            conversation.quit(new AVIMConversationCallback() {
                                @Override
                                public void done(AVIMException e) {
                                    // Only a successful quit notifies the handler that this user
                                    // left and closes the screen; on error the screen stays open.
                                    if (e == null) {
                                        List<String> uuids = new ArrayList<>();
                                        uuids.add(mUuid);
                                        LCIMConversationHandler.getInstance().onMemberLeft(LCChatKit.getInstance().getClient(), conversation, uuids, mUuid);
                                        finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the chooser started with code 100, and only when it returns 101 with the
        // picked people.
        if (requestCode == 100) {
            if (resultCode == 101) {
                List<BeiChatPublicDataBean> beiChatPublicDataBeans = (List<BeiChatPublicDataBean>) data.getSerializableExtra(BeiChatNewGroupChooseActivity.Grouppeople);
                // Cleared first so a previous selection is not sent again; each picked person
                // contributes their friend id.
                mUuiddata.clear();
                for (BeiChatPublicDataBean bean : beiChatPublicDataBeans) {
                    mUuiddata.add(bean.getFriendId());
                }
                mToken = SPUtils.getInstance().getString("token");
                // The add request identifies the group by mGroupId (the object id from the loaded
                // group), not by the id from the intent. onActivityResult runs before onResume, so
                // the member reload from onResume is sent alongside this request; the members are
                // loaded again once the add succeeds.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                        .getAddGroupUser("Bearer " + mToken, mUuid, mGroupId, mUuiddata), new SubscriberObserverProgress<BaseModel>(mContext, false) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        getGroupUser(mObjectId, search);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });

            }
        }
    }
}
