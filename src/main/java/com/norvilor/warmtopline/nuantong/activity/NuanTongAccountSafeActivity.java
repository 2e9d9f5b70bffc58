/*
 * Shows the account-safety screen. It loads the current user's info with the saved token and fills
 * in the phone, pay-password and linked-account rows, and each row opens the same follow-up screen
 * with a type flag. getuserSetting runs from getDataNet and again in every onResume, so values
 * changed in the follow-up screen show on return. The phone number from the last load is kept in
 * mPhone and passed on to the follow-up screen.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.utils.SPUtils;

public class NuanTongAccountSafeActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    SuperTextView mPhoneStv;
    SuperTextView mSafePayStv;
    SuperTextView mBandBbmStv;

    /**
     * Read again from stored preferences before each request, so a token replaced while this
     * screen was in the background is picked up.
     */
    private String mToken;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through the generated binder, and they stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_account_safe;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
    @Override
    protected void getDataNet() {
        getuserSetting();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("账户安全");
        mToken = SPUtils.getInstance().getString("token");

    }

    private void getuserSetting() {
        mToken = SPUtils.getInstance().getString("token");
        // The token goes out as a Bearer authorization value, and the progress dialog shows from
        // construction until the response arrives.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUserInfo("Bearer " + mToken), new SubscriberObserverProgress<NuanTongUserInfoBean>(mContext) {
            @Override
            public void onSuccess(NuanTongUserInfoBean entity) {
                mPhone = entity.getPhone();
                mPhoneStv.setCenterString(entity.getPhone());
                String pay_password = entity.getPay_password();
                // Null and empty both count as unset, and the row then reads a not-set label. A
                // set password leaves the center text blank, so the password is never displayed.
                if (pay_password == null || pay_password.isEmpty()) {
                    mSafePayStv.setCenterString("未设置");
                } else {
                    mSafePayStv.setCenterString("");
                }
                // With no linked-account object the right text shows an unbound label; otherwise
                // it shows that account's nickname.
                if (entity.getBbm() == null) {
                    mBandBbmStv.setRightString("未绑定");
                } else {
                    mBandBbmStv.setRightString(entity.getBbm().getNickname());
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getuserSetting();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phone_stv:
                // All three rows open the same activity and differ only in the type extra (phone,
                // paypassword or bandbbm). mPhone is still null if a row is tapped before the
                // first load finishes.
                Intent intent1 = new Intent(mActivity, NuanTongBangPhoneOneActivity.class);
                intent1.putExtra("telephone", mPhone);
                intent1.putExtra("type", "phone");
                startActivity(intent1);
                break;
            case R.id.safe_pay_stv:
                Intent intent3 = new Intent(mActivity, NuanTongBangPhoneOneActivity.class);
                intent3.putExtra("telephone", mPhone);
                intent3.putExtra("type", "paypassword");
                startActivity(intent3);
                break;
            case R.id.band_bbm_stv:
                Intent intent4 = new Intent(mActivity, NuanTongBangPhoneOneActivity.class);
                intent4.putExtra("telephone", mPhone);
                intent4.putExtra("type", "bandbbm");
                startActivity(intent4);
                break;
        }
    }
}
