/*
 * Screen for linking an account. The user enters a phone number in mUserNameEdit (also the target
 * of the getSms code request) and a value in mPasswordEdit, then submits both to the bind endpoint
 * with the saved token. The submit button is enabled only while both inputs are non-empty, which
 * the activity checks as the TextWatcher for both fields. A successful code request starts a
 * one-second timer whose ticks go through a Handler, which counts down on the get-code view and
 * resets it at zero. The timer is stopped on reset and in onDestroy.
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

public class NuanTongBandbbmActivity extends BaseActivity implements TextWatcher {
    ImageView mBack;
    TextView mTitle;
    EditText mUserNameEdit;
    EditText mPasswordEdit;
    Button mButten;
    TextView mPassword;
    TextView mGetcode;
    private String mToken;
    /**
     * Created on the first start and set back to null by stopTimer, so a later start makes a fresh
     * timer.
     */
    private Timer mTimer = null;
    /**
     * Seconds left in the countdown; resume puts it back to 60.
     */
    private int countdown = 60;
    //定时任务
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mGetcode.setText(countdown + "秒后重发");
            mGetcode.setBackgroundResource(R.mipmap.image_getcode_2);
            //重发后的效果
            if (countdown == 0) {
                resume();  //调用重置状态的方法
                stopTimer();
                return;
            }
            countdown--;
        }

    };


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("绑定贝贝猫账户");

        mUserNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the cursor to the end of the existing text whenever the field gains
                    // focus.
                    mUserNameEdit.setSelection(mUserNameEdit.getText().length());
                }
            }
        });
        mUserNameEdit.addTextChangedListener(this);
        mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPasswordEdit.setSelection(mPasswordEdit.getText().length());
                }
            }
        });
        mPasswordEdit.addTextChangedListener(this);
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
                // Only emptiness is checked before sending, so any non-empty text goes out as the
                // phone number.
                if(!mUserNameEdit.getText().toString().isEmpty()) {
                    sendCode();
                }else {
                    ToastUtil.showToast("您输入的手机号有误!");
                }
                break;
        }
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_bandbbm;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }
    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    private void login() {
        mToken = SPUtils.getInstance().getString("token");
        // Sends the token, phone text and password text to the bind endpoint. On success the
        // server message is shown and the screen closes.
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getBindBbm("Bearer " + mToken, mUserNameEdit.getText().toString(), mPasswordEdit.getText().toString()), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel entity) {
                ToastUtil.showToast(entity.getMessage());
                finish();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so a change in either re-checks both. One empty field is
        // enough to disable and grey the button.
        if (!mUserNameEdit.getText().toString().isEmpty() && !mPasswordEdit.getText().toString().isEmpty()) {
            mButten.setBackgroundResource(R.mipmap.image_bg_2);
            mButten.setTextColor(getResources().getColor(R.color.colorffffff));
            mButten.setEnabled(true);
        } else {
            mButten.setBackgroundResource(R.mipmap.image_bg_1);
            mButten.setTextColor(getResources().getColor(R.color.color999999));
            mButten.setEnabled(false);
        }
    }

    public void sendCode() {
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getSms(mUserNameEdit.getText().toString()), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel entity) {
                // The countdown starts only after the server accepts the request, so a failure
                // leaves the get-code view clickable.
                startTimer();
                showtoast(entity.getMessage());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    //开启定时任务
    private void startTimer() {
        // Blocks further code requests until resume makes the view clickable again.
        mGetcode.setClickable(false);
        if (mTimer == null) {
            // A daemon timer, so it does not keep the process alive on its own.
            mTimer = new Timer(true);
        }
        // The first tick fires at once and then every 1000 ms. The task only posts a message, and
        // all view changes happen in the handler.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    //重置状态的方法
    private void resume() {
        stopTimer();
        countdown = 60;
        mGetcode.setClickable(true);
        mGetcode.setBackgroundResource(R.mipmap.image_getcode_1);
        mGetcode.setText("");
    }

    //关闭定时任务
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no more ticks reach the handler after the screen is gone.
        stopTimer();
    }
}
