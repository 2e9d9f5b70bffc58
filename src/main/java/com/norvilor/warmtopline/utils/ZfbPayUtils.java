/*
 * Runs an Alipay payment off the main thread and reports the outcome through onPublicListener.
 * paySign hands the order string to PayTask.payV2 on a new thread. The result map comes back as a
 * Message to mHandler, which wraps it in PayResult and passes true or false based on the result
 * status.
 */
package com.norvilor.warmtopline.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class ZfbPayUtils {
    private Activity activity;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * This must be set before paySign's result arrives, because handleMessage calls it without a
     * null check.
     */
    public onPublicListener publicListener;
    Button button;

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public ZfbPayUtils(Activity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    public ZfbPayUtils(Activity activity) {
        this.activity = activity;
    }

    public void paySign(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The second argument asks the SDK to show its loading UI while paying. The call
                // returns only when the payment flow ends, with the raw result map.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through the Handler so that the listener runs on the Looper of
                // the thread that created this object, normally the main thread, rather than on
                // the pay thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝支付app
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        publicListener.sendpublic(true);
                    } else {
                        // Any status other than 9000, including cancel or failure, is logged and
                        // reported as false.
                        LogUtils.e("gu:", "resultStatus:::" + resultInfo);
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        publicListener.sendpublic(false);
                    }
                    break;
                }
            }
        }

    };

    public interface onPublicListener {
        void sendpublic(boolean bl);
    }
}
