/*
 * Receives the WeChat SDK's payment result and shows it. onCreate creates the IWXAPI handle and
 * passes it the launching intent, and onNewIntent does the same for a re-delivered intent. The SDK
 * then calls onResp. For pay responses, failure and cancel codes update the texts and call
 * getshowover. That method reports the stored order to the backend and, on success, posts an RxBus
 * event and closes the screen. The back button posts events on EventBus and RxBus and closes the
 * screen.
 */
package com.norvilor.warmtopline.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.bean.EventBusBean.EventPublicBean;
import com.norvilor.warmtopline.netpublic.Constant;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.view.BBMToolBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * These view fields are filled by the generated ViewBinder when ButterKnife.bind runs in
     * onCreate.
     */
    BBMToolBar payToolbar;
    ImageView statusImages;
    TextView success;
    TextView lookBillText;
    LinearLayout yueLinear;
    Button withDrawBtn;
    LinearLayout abLinear;

    /**
     * Created in onCreate; onNewIntent uses it to pass later intents to the SDK.
     */
    private IWXAPI api;

    private String mToken;

    private String order_sn;


    @Override
    protected int bindLayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Back notifies listeners on two buses, EventBus with the "PayCzListener" tag and RxBus
        // with the nuantongzhanpay event, and then closes the screen.
        payToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventPublicBean(), "PayCzListener");
                RxBus.getDefault().post(new Event(Event.nuantongzhanpay));
                finish();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest one.
        setIntent(intent);
        // The SDK parses the intent and calls back onReq or onResp on this activity.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("gu", "baseResp.getType():::" + baseResp.getType());
        // Only pay responses are handled; other response types are only logged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.e("gu", "baseResp.errCode:::" + baseResp.errCode);
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // On success nothing changes, so the screen keeps the texts from its layout
                    // and stays open.
                    break;
                // Java matches case labels regardless of their order, so default still catches
                // only codes other than ERR_OK, ERR_COMM and ERR_USER_CANCEL.
                default:
                    success.setText("支付失败，请检查");
                    payToolbar.setTitle("支付失败");
                    getshowover();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    success.setText("支付失败，请检查");
                    payToolbar.setTitle("支付失败");
                    getshowover();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    success.setText("已取消支付");
                    // A cancel differs from a failure only in its message; the toolbar title still
                    // reads as failed.
                    payToolbar.setTitle("支付失败");
                    getshowover();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the launching intent so the SDK can deliver its result through onResp.
        api.handleIntent(getIntent(), this);
        ButterKnife.bind(this);
    }

    public void getshowover() {
        // The token and order number are read from shared preferences on each call; the token is
        // sent in "Bearer <token>" form.
        mToken = SPUtils.getInstance().getString("token");
        order_sn = SPUtils.getInstance().getString(Constant.order_sn);
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getshowover("Bearer " + mToken, order_sn), new SubscriberObserverProgress<String>(mContext) {
            @Override
            public void onSuccess(String s) {
                // On success the same RxBus event as the back button is posted before finishing;
                // onFail is empty, so the screen stays open with the failure text.
                RxBus.getDefault().post(new Event(Event.nuantongzhanpay));
                finish();
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }
}
