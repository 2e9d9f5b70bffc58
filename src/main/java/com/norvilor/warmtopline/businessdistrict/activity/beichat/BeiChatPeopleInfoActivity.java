/*
 * Shows another user's profile, loaded from the server by the uuid passed in the intent, and
 * offers chat and delete actions for that user. initData reads the uuid and the friend flag from
 * the intent. initView uses them, together with the stored own uuid, to show or hide the two
 * action buttons. getDataNet fetches the profile and fills the text and image views. Clicks on
 * back, chat and delete all arrive in onViewClicked: chat opens a conversation keyed by the same
 * uuid, and delete calls the server and closes the screen on success.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.DeleteUser;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.ruffian.library.widget.RTextView;

public class BeiChatPeopleInfoActivity extends BaseActivity {
    /**
     * Intent extra keys: callers put the viewed user's uuid under current_uuid and the friend
     * flag, as the string "1" or "0", under isfriend.
     */
    public static String current_uuid = "current_uuid";
    public static String isfriend = "isfriend";

    ImageView mBack;
    TextView mTitle;
    ImageView mAvatar;
    TextView mNickname;
    ImageView mSex;
    RTextView mStateBtn;
    LinearLayout mCompanyLl;
    LinearLayout mMediaLl;
    TextView mCity;
    TextView mPosition;
    TextView mPhone;
    TextView mSign;
    TextView mCompanyName;
    TextView mBusiness;
    TextView mCompanyIntroduction;
    TextView mMateName;
    TextView mMateBusiness;
    TextView mMatecompanyIntroduction;
    RTextView mStateBtnDelete;
    private String mCurrent_uuid;
    private String mToken;
    private String mMyuuid;
    private String mIsfriend;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_people_info;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCurrent_uuid = getIntent().getStringExtra(current_uuid);
        mIsfriend = getIntent().getStringExtra(isfriend);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("个人信息");
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        // The friend flag is checked after this, so it decides the end state: viewing yourself
        // with isfriend "1" still leaves both buttons visible, while a flag other than "1" or "0"
        // keeps whatever this step set.
        if (mCurrent_uuid.equals(mMyuuid)) {
            mStateBtn.setVisibility(View.GONE);
            mStateBtnDelete.setVisibility(View.GONE);
        }
        if (mIsfriend.equals("1")) {
            mStateBtn.setVisibility(View.VISIBLE);
            mStateBtnDelete.setVisibility(View.VISIBLE);

        } else if (mIsfriend.equals("0")) {
            mStateBtn.setVisibility(View.GONE);
            mStateBtnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getDataNet() {
        mToken = SPUtils.getInstance().getString("token");
        // The token is re-read here rather than taken from initView, and is sent as a Bearer
        // authorization value together with the viewed uuid.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserinfoUuid
                        ("Bearer " + mToken, mCurrent_uuid),
                new SubscriberObserverProgress<NuanTongUserInfoBean>(mContext) {
                    @Override
                    public void onSuccess(NuanTongUserInfoBean nuanTongUserInfoBean) {
                        GlideUtils.loadingHeadImages(mContext, nuanTongUserInfoBean.getAvatar(), mAvatar);
                        mNickname.setText(nuanTongUserInfoBean.getNickname());
                        // A sex value of 0 selects image_tip_m; every other value, including
                        // unexpected ones, selects image_tip_w.
                        if (nuanTongUserInfoBean.getSex() == 0) {
                            mSex.setImageResource(R.mipmap.image_tip_m);
                        } else {
                            mSex.setImageResource(R.mipmap.image_tip_w);
                        }
                        // A null city or position leaves the view's existing text from the layout
                        // untouched, whereas phone and sign are set directly without a null check.
                        if (nuanTongUserInfoBean.getCity() != null) {
                            mCity.setText(nuanTongUserInfoBean.getCity());
                        }
                        if (nuanTongUserInfoBean.getPosition() != null) {
                            mPosition.setText(nuanTongUserInfoBean.getPosition());
                        }
                        mPhone.setText(nuanTongUserInfoBean.getPhone());
                        mSign.setText(nuanTongUserInfoBean.getSign());
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields from this activity's content view; the fields
        // stay null until this call returns.
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.state_btn:
                Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                // 与该好友对话需要传入对方的 id
                intent.putExtra(LCIMConstants.PEER_ID, mCurrent_uuid);
                startActivity(intent);

                break;
            case R.id.state_btn_delete:
                // The token is read fresh from storage at click time; the screen closes only after
                // the server reports success, and a failed delete leaves it open with no message
                // from this handler.
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getdeleteuser
                                ("Bearer " + mToken, mCurrent_uuid),
                        new SubscriberObserverProgress<DeleteUser>(mContext) {
                            @Override
                            public void onSuccess(DeleteUser deleteUser) {

                                finish();
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
                break;
        }
    }
}
