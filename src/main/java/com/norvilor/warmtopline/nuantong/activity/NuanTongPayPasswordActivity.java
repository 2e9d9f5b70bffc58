/*
 * Screen for entering a six-character pay password and sending it to the server. initView reads
 * the stored token, sets the title and watches the PasswordView so the submit button is enabled
 * only at exactly six characters. onViewClicked is reached through the generated binder and either
 * closes the screen or submits. A submit sends the password with a Bearer token header, shows the
 * server message and finishes on success.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.PasswordView;

public class NuanTongPayPasswordActivity extends BaseActivity {
    // Views are bound by NuanTongPayPasswordActivity$$ViewBinder
    ImageView mBack;
    TextView mTitle;
    Button mButten;
    PasswordView mPassword;
    /**
     * Auth token from SPUtils under the key "token"; it is read in initView and read again on each
     * submit.
     */
    private String mToken;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_pay_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");

        mTitle.setText("设置支付密码");
        mPassword.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {

            }

            @Override
            public void keyEnterPress(String number, boolean isDelete) {

            }

            @Override
            public void passwordChange(String number) {
                // Only a length of exactly 6 enables the button, e.g. 5 characters after a delete
                // disable it and switch it back to the grey style.
                if (mPassword.getPassword().length() == 6){
                    mButten.setEnabled(true);
                    mButten.setBackgroundResource(R.mipmap.image_bg_2);
                    mButten.setTextColor(NuanTongPayPasswordActivity.this.getResources().getColor(R.color.colorffffff));
                }else {
                    mButten.setEnabled(false);
                    mButten.setBackgroundResource(R.mipmap.image_bg_1);
                    mButten.setTextColor(NuanTongPayPasswordActivity.this.getResources().getColor(R.color.color999999));
                }
            }
        });

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.butten:
                // Reading the token again here picks up a token saved after initView ran.
                mToken = SPUtils.getInstance().getString("token");
                String password = mPassword.getPassword();
                // The same string is passed for both password parameters, so a second entry is
                // never asked for on this screen.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getPayPassword("Bearer " + mToken, password, password), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel reponse) {
                        ToastUtil.showToast(reponse.getMessage());
                        finish();
                    }

                    // On failure the screen stays open and no message is shown from here.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });

                break;
        }
    }
}
