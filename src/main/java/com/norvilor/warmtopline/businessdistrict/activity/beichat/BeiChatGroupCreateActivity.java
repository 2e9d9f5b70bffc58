/*
 * Screen for creating a group chat: the user types a group name, picks members on a choosing
 * screen, and confirms. The picked members come back through onActivityResult, which refills both
 * the list shown in the grid (mData) and the friend ids sent to the server (mUuiddata). On
 * confirm, the name, the stored uuid and those ids are posted with a Bearer token read from
 * SPUtils. On success the LCIM conversation for the returned ids opens and this screen closes. The
 * view fields are filled by ButterKnife.bind in onCreate.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatNewGroupAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatCreateGroupBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群聊
 */
public class BeiChatGroupCreateActivity extends BaseActivity {
    public static String type = "type";
    public static String create = "create";//创建群聊传
    public static String setting = "setting";
    RTextView mSure;
    ImageView mBack;
    TextView mTitle;
    ImageView mImageBeichatnewgroup;
    EditText mEditText;
    RecyclerView mRecyclerView;
    private String mToken;
    private BeiChatNewGroupAdapter mBeiChatNewGroupAdapter;
    private List<BeiChatPublicDataBean> mData;
    /**
     * Friend ids of the picked members, kept in step with mData. It stays empty until a pick comes
     * back, and then the create request sends an empty list.
     */
    private List<String> mUuiddata = new ArrayList<String>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_new_group;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("新建群聊");
        mToken = SPUtils.getInstance().getString("token");

        mData = new ArrayList<>();
        // Five cells per row, so seven picked members fill one row of five and a second row of
        // two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The adapter holds this same mData list, so later updates change the list in place and
        // call notify, rather than assigning a new list.
        mBeiChatNewGroupAdapter = new BeiChatNewGroupAdapter(mData);
        mRecyclerView.setAdapter(mBeiChatNewGroupAdapter);
    }

    @Override
    protected void getDataNet() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 matches the request code passed when the chooser is started below, and 101 is the
        // result code the chooser must set. Any other pair, such as leaving the chooser with back,
        // keeps the current selection.
        if (requestCode == 100 && resultCode == 101) {
            // The result replaces the whole selection rather than adding to it, so a member
            // dropped in the chooser does not stay in the id list.
            mUuiddata.clear();
            // Unchecked cast; the chooser must put a serializable list of BeiChatPublicDataBean
            // under this key, because the loop below reads it without a null check.
            List<BeiChatPublicDataBean> grouppeople = (List<BeiChatPublicDataBean>) data.getSerializableExtra(BeiChatNewGroupChooseActivity.Grouppeople);
            for (BeiChatPublicDataBean beiChatPublicDataBean : grouppeople) {
                mUuiddata.add(beiChatPublicDataBean.getFriendId());
            }
            mData.clear();
            mData.addAll(grouppeople);
            mBeiChatNewGroupAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_beichatnewgroup:
                startActivityForResult(new Intent(mContext, BeiChatNewGroupChooseActivity.class), 100);
                break;
            case R.id.sure:
                // The name is not trimmed, so a name made only of spaces passes this check.
                String trim = mEditText.getText().toString();
                if (trim.isEmpty()) {
                    ToastUtil.showToast("请输入群聊名称!");
                    return;
                }
                // The token is read again at click time, so the request uses the value stored now
                // rather than the one read in initView.
                mToken = SPUtils.getInstance().getString("token");
                String hitPlatformId = SPUtils.getInstance().getString("uuid");
                LogUtils.e("gu","mUuiddata.size:::"+mUuiddata.size());
                // The token gets a "Bearer " prefix. hitPlatformId is the uuid read from
                // preferences.
                ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCreateGroup("Bearer " + mToken,hitPlatformId, trim,mUuiddata), new SubscriberObserverProgress<BeiChatCreateGroupBean>(mContext) {
                    @Override
                    public void onSuccess(BeiChatCreateGroupBean beiChatCreateGroupBean) {
                        // Opens the new conversation, passing both the conversation id and the
                        // group object id from the response. The finish call closes this form, so
                        // going back from the conversation does not return to it.
                        Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                        intent.putExtra(LCIMConstants.CONVERSATION_ID, beiChatCreateGroupBean.getConversationId());
                        intent.putExtra(LCIMConstants.groupObjectId, beiChatCreateGroupBean.getGroupObjectId());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
