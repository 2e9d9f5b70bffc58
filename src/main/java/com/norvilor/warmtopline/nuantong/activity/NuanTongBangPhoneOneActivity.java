/*
 * Verifies the user's phone number by SMS code before another account screen opens. initData reads
 * the number and a type string from the launching Intent. initView shows the number with its
 * middle digits masked. getDataNet, also run by getcode, requests a code and on success starts a
 * one-second countdown whose ticks a main-thread handler shows in place of the getcode image. On
 * submit, the token, number and typed code are validated, and on success the type decides which
 * activity opens next before this one finishes.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class NuanTongBangPhoneOneActivity extends BaseActivity implements TextWatcher {

    private String telephone;
    TextView mTitle;
    EditText mCodeEditText;
    TextView mCodeTextView;
    Button mButten;
    TextView mShowTeleInfo;
    ImageView mGetcode;
    private Timer mTimer = null;
    private int countdown = 60;
    private String mToken;
    private String mButtontext;
    private String mType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // initView calls replaceAll on telephone, so the launching Intent must carry this extra.
        telephone = intent.getStringExtra("telephone");
        // After validation this value picks the next screen: phone, paypassword or bandbbm. Any
        // other value only closes this screen.
        mType = intent.getStringExtra("type");
    }

    @Override
    public void initView(Bundle view, View mRootView) {
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("验证手机号");
        mCodeEditText.addTextChangedListener(this);

        // mask the middle four digits of the phone number
        String newPhone = telephone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        ColorStateList go = ColorStateList.valueOf(0xff000000);
        SpannableStringBuilder style = new SpannableStringBuilder("已向" + newPhone + "发送验证码,请及时查收,验证码5分钟之内有效");
        // The span covers characters 2 to 13. After the two-character prefix, an 11-digit number
        // such as 12345678901 becomes 123****8901, which is still 11 characters, so exactly the
        // masked number is drawn bold and black at size 40.
        style.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 40, go, null), 2, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mShowTeleInfo.setText(style);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

        // On success the countdown begins and the server's message is shown. onFail does nothing,
        // so getcode stays visible for another attempt.
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getSms(telephone),
                new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel homeHw) {
                        startTimer();
                        showtoast(homeHw.getMessage());
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields and attaches the click listeners
        // through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box itself rather than s. The submit button turns on once the code box holds
        // any character and off again when it is emptied.
        if (mCodeEditText.getText().toString().isEmpty()) {
            mButten.setEnabled(false);
            mButten.setBackgroundResource(R.mipmap.image_bg_1);
        } else {
            mButten.setEnabled(true);
            mButten.setBackgroundResource(R.mipmap.image_bg_2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_bang_phone_one;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.butten:
                // The token is read fresh and sent as a Bearer header, together with the number
                // from the Intent and the typed code.
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getValidatePhone("Bearer " + mToken, telephone, mCodeEditText.getText().toString()),
                        new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel homeHw) {
                                if(mType.equals("phone")){
                                    startActivity(new Intent(mActivity,NuanTongBangPhoneActivity.class));
                                }else if(mType.equals("paypassword")){
                                    startActivity(new Intent(mActivity,NuanTongPayPasswordActivity.class));
                                }else if(mType.equals("bandbbm")){
                                    startActivity(new Intent(mActivity,NuanTongBandbbmActivity.class));
                                }
                                // finish runs after any startActivity call, so on success this
                                // screen leaves the back stack whatever the type was.
                                finish();
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
                break;
            case R.id.getcode:
                // getcode is hidden while the countdown runs, so another request is possible only
                // after resume shows it again.
                getDataNet();
                break;
        }
    }

    private void startTimer() {
        mCodeTextView.setClickable(false);
        if (mTimer == null) {
            mTimer = new Timer(true);
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so it leaves the views to the handler on the
                // main thread.
                handler.sendEmptyMessage(1);
            }
        };
        // The first tick fires at once and then every 1000 ms. Starting from 60, the label shows
        // 60S down to 0S.
        mTimer.schedule(task, 0, 1000);
    }

    private void resume() {
        stopTimer();
        countdown = 60;
        // Hiding the seconds label and showing getcode again is what lets the user request a new
        // code.
        mCodeTextView.setVisibility(View.GONE);
        mGetcode.setVisibility(View.VISIBLE);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from posting to the handler after the screen is gone.
        stopTimer();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCodeTextView.setText(countdown + "S");
            mCodeTextView.setVisibility(View.VISIBLE);
            // Every tick reapplies visibility and text colour, so the first tick swaps the getcode
            // image for the coloured seconds label.
            mGetcode.setVisibility(View.GONE);
            mCodeTextView.setTextColor(getResources().getColor(R.color.colorD33D3D));
            // At zero, 0S is shown for one tick, then resume resets countdown to 60 and brings the
            // getcode image back.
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
