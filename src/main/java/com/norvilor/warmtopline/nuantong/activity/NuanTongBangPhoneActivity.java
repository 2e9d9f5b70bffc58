/*
 * Lets a signed-in user enter a new phone number and a second value, request an SMS code for that
 * number, and submit both with the stored token. The submit button stays disabled until both edit
 * boxes hold text. A successful code request starts a one-second Timer whose task posts to a
 * main-thread handler. The handler shows the remaining seconds on getcode and calls resume at
 * zero. countdown and mTimer are shared by startTimer, the handler, resume and stopTimer, and
 * onDestroy cancels the timer.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * name：修改绑定手机号
 */
public class NuanTongBangPhoneActivity extends BaseActivity implements TextWatcher {

    ImageView mBack;
    TextView mTitle;
    EditText mUserNameEdit;
    EditText mPasswordEdit;
    Button mButten;
    TextView mPassword;
    TextView mGetcode;
    private String mToken;

    private Timer mTimer = null;
    /**
     * Seconds left in the resend countdown. The handler shows the value before it decrements, so
     * starting from 60 the label reads 60 down to 0 over 61 ticks.
     */
    private int countdown = 60;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_bang_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle view, View mRootView) {

        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("修改绑定手机号");
        mUserNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mUserNameEdit.setSelection(mUserNameEdit.getText().length());
                }
            }
        });
        // Both edit boxes share this activity as their TextWatcher, so afterTextChanged cannot
        // tell which box changed and checks both.
        mUserNameEdit.addTextChangedListener(this);
        mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPasswordEdit.setSelection(mPasswordEdit.getText().length());  //将光标移至文字末尾
                }
            }
        });
        mPasswordEdit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // If either box is empty, the button is greyed and disabled. Only when both hold at least
        // one character is it enabled; the format is not checked.
        if (mUserNameEdit.getText().toString().isEmpty() || mPasswordEdit.getText().toString().isEmpty()) {
            mButten.setBackgroundResource(R.mipmap.image_bg_1);
            mButten.setTextColor(getResources().getColor(R.color.color999999));
            mButten.setEnabled(false);
        } else {
            mButten.setBackgroundResource(R.mipmap.image_bg_2);
            mButten.setTextColor(getResources().getColor(R.color.colorffffff));
            mButten.setEnabled(true);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.butten:
                login();
                break;
            case R.id.getcode:
                // Only emptiness is checked here, so any non-empty text is sent to the SMS request
                // as the phone number.
                if (!mUserNameEdit.getText().toString().isEmpty()) {
                    sendCode();
                } else {
                    ToastUtil.showToast("您输入的手机号有误!");
                }
                break;
        }
    }

    private void login() {
        // The token is read again at submit time, so a token stored after initView ran is still
        // used.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getUpdatePhone("Bearer " + mToken, mUserNameEdit.getText().toString(),
                mPasswordEdit.getText().toString()), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel homeHw) {
                // The screen closes only on success. onFail does nothing, so after a failed
                // request the user stays here with the entered values.
                ToastUtil.showToast(homeHw.getMessage());
                finish();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public void sendCode() {
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getSms(mUserNameEdit.getText().toString()),
                new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel homeHw) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves getcode clickable for another try.
                        startTimer();
                        showtoast(homeHw.getMessage());
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    private void startTimer() {
        mGetcode.setClickable(false);
        if (mTimer == null) {
            // A daemon Timer does not keep the process alive. It is created once and reused until
            // stopTimer cancels it and clears the reference.
            mTimer = new Timer(true);
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // run executes on the Timer's background thread, so it only posts a message and
                // leaves all view changes to the handler.
                handler.sendEmptyMessage(1);
            }
        };
        // With zero delay the first tick is immediate, so the label changes as soon as the code is
        // sent, and then again every second.
        mTimer.schedule(task, 0, 1000);
    }

    private void resume() {
        stopTimer();
        countdown = 60;
        mGetcode.setClickable(true);
        mGetcode.setBackgroundResource(R.mipmap.image_getcode_1);
        mGetcode.setText("");
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // A cancelled Timer cannot schedule again, so clearing the reference makes startTimer
            // build a fresh one next time.
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the handler and touching views after the
        // activity is destroyed.
        stopTimer();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mGetcode.setText(countdown + "秒后重发");
            mGetcode.setBackgroundResource(R.mipmap.image_getcode_2);
            // At zero the label reads 0 seconds for one tick. Then resume stops the timer, resets
            // countdown to 60, and restores the plain getcode image with empty text.
            if (countdown == 0) {
                resume();
                stopTimer();
                return;
            } else {
                countdown--;
            }
        }
    };

}
