/*
 * Runs a login screen that takes a phone number and an SMS code. Typing in either field or
 * toggling the agreement flag re-evaluates whether the login button is enabled. Get-code requests
 * an SMS and, on success, starts a Timer whose one-second ticks post to a main-thread Handler that
 * counts the button label down from 60. A successful login stores the returned user data in
 * SPUtils, posts a finish-login event on RxBus and closes the activity; onResume reads the stored
 * phone back to prefill the form.
 */
package com.norvilor.warmtopline.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.bean.LoginSmsbean;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Timer;
import java.util.TimerTask;

public class NuanTongTouTiaoLoginActivity extends BaseActivity implements TextWatcher {

    ImageView mBack;
    TextInputEditText mPhonenum;
    TextInputEditText mCodepassword;
    TextView mGetcode;
    ImageView mLogin;
    ImageView mTipImage;
    TextView mTipAgree;

    /**
     * Starts at 1, so login can be enabled as soon as both fields are filled; tip_image toggles it
     * between 1 and 0.
     */
    int agree =1;//1同意

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_tou_tiao_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Fills the view fields and click listeners through the generated ViewBinder; the fields
        // stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // One watcher serves both inputs, so an edit to either re-runs afterTextChanged, which
        // checks both fields.
        mPhonenum.addTextChangedListener(this);
        mCodepassword.addTextChangedListener(this);

        mTipAgree.setText(Html.fromHtml("<font color='#555555' size='12'>未注册暖通头条账号的手机号，登录时将自动注册，且代表已同意</font>" +
                "<font color='#d33d3d' size='12'>《暖通头条用户协议》</font>"));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Same key the login success handler writes, so a returning user gets their number filled
        // in and focus on the code field.
        String phonenum= SPUtils.getInstance().getString("userphone");
        if (!phonenum.isEmpty()){
            mPhonenum.setText(phonenum);
            mCodepassword.requestFocus();
        }

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getcode:
                // Requires exactly 11 characters, untrimmed; a 10-digit entry shows the error
                // toast and sends no request.
                if (!mPhonenum.getText().toString().isEmpty() && mPhonenum.getText().length() == 11) {
                    sendCode();
                } else {
                    ToastUtil.showToast("您输入的手机号有误!");
                }

                break;
            case R.id.login:
                final String phone= mPhonenum.getText().toString().trim();
                String code=mCodepassword.getText().toString().trim();

                // Only the trimmed phone length is checked before the request; the code goes out
                // as entered, minus surrounding spaces.
                if (phone.length()!=11){
                    showtoast("您输入的手机号有误!");
                    return;
                }
                ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getLoginSms(
                        phone, code
                ), new SubscriberObserverProgress<LoginSmsbean>(mContext) {
                    @Override
                    public void onSuccess(LoginSmsbean t) {
                        String token=t.getToken();
                        String uuid=t.getUser().getUuid();
                        String nickName=t.getUser().getNickname();
                        SPUtils.getInstance().put("nickName",nickName);
                        SPUtils.getInstance().put("uuid",uuid);
                        SPUtils.getInstance().put("token",token);
                        SPUtils.getInstance().put("userphone",t.getUser().getPhone());
                        // Broadcasts the finish-login event on RxBus before the activity closes.
                        RxBus.getDefault().post(new Event(Event.finishlogin));
                        SPUtils.getInstance().put("exit","0");//是否退出登录 0否，1是
                        NuanTongTouTiaoLoginActivity.this.finish();

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

                break;
            case R.id.tip_image:
                // Turning the flag on re-checks both fields before enabling login; turning it off
                // disables login whatever the fields hold.
                if (agree == 0) {
                    agree = 1;
                    mTipImage.setImageResource(R.mipmap.image_agree_2);
                    if (!mPhonenum.getText().toString().isEmpty()
                            && !mCodepassword.getText().toString().isEmpty()
                            && agree == 1) {
                        mLogin.setImageResource(R.mipmap.image_login_bg_2);
                        mLogin.setEnabled(true);
                    } else {
                        mLogin.setImageResource(R.mipmap.image_login_bg_1);
                        mLogin.setEnabled(false);

                    }

                } else if (agree == 1) {
                    agree = 0;
                    mTipImage.setImageResource(R.mipmap.image_agree_1);
                    mLogin.setImageResource(R.mipmap.image_login_bg_1);
                    mLogin.setEnabled(false);

                }
                break;
            case R.id.tip_agree:
                Intent intent = new Intent(mContext, MessageH5Activity.class);
                intent.putExtra("url", ApiUrlBase.agreement);
                mContext.startActivity(intent);
                break;
        }
    }

    public void sendCode() {
        //获取验证码
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getSms(
                mPhonenum.getText().toString()),
                new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel t) {
                        // The countdown starts only after the server accepts the request; onFail
                        // does nothing here, so on failure the button stays clickable.
                        NuanTongTouTiaoLoginActivity.this.startTimer();
                        NuanTongTouTiaoLoginActivity.this.showtoast(t.getMessage());

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

    }


    private Timer mTimer = null;
    /**
     * Seconds left, shown on the get-code button; resume resets it to 60 when a countdown ends.
     */
    private int countdown = 60;

    /**
     * Created on the main thread, so ticks posted from the Timer thread are handled there and may
     * touch views. Each tick shows the value, then decrements it: 60 shows first, and the tick
     * that shows 0 resets the button, so a countdown takes 61 ticks, about 60 seconds.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mGetcode!=null){
                mGetcode.setText(countdown + "秒后重发");
                mGetcode.setBackgroundResource(R.mipmap.image_getcode_2);
            }
            if (countdown == 0) {
                resume();
                stopTimer();
                return;
            } else {
                countdown--;
            }
        }
    };

    private void startTimer() {
        // Blocks further code requests until resume makes the button clickable again.
        mGetcode.setClickable(false);
        if (mTimer == null) {
            mTimer = new Timer(true);
        }
        // The first tick runs at once, then every 1000 ms; the task only posts a message, so all
        // view work happens on the Handler's thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);

            }
        }, 0, 1000);
    }

    /**
     * Returns the button to idle: timer cancelled, counter back at 60, clickable, original
     * background and an empty label.
     */
    private void resume() {
        stopTimer();
        countdown = 60;
        mGetcode.setClickable(true);
        mGetcode.setBackgroundResource(R.mipmap.image_getcode_1);
        mGetcode.setText("");
    }

    /**
     * Nulling the field lets startTimer build a fresh Timer, because a cancelled Timer cannot be
     * scheduled again.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no more ticks reach the Handler after the screen is gone.
        stopTimer();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Login is enabled only when both fields are non-empty and the flag is 1; clearing the code
     * field greys out the button and disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!mPhonenum.getText().toString().isEmpty()
                && !mCodepassword.getText().toString().isEmpty()
        && agree==1) {
            mLogin.setImageResource(R.mipmap.image_login_bg_2);
            mLogin.setEnabled(true);
        } else {
            mLogin.setImageResource(R.mipmap.image_login_bg_1);
            mLogin.setEnabled(false);
        }
    }
}
