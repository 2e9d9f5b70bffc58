/*
 * Hosts the points shop web page and bridges its payment step to a native password dialog.
 * initView loads the shop page for the stored uuid, mirrors each page title into the title bar
 * through MyWebChromeClient, and installs a WebViewClient that intercepts links. getDataNet
 * fetches the user info so that mPay_password tells whether a payment password exists. On a link
 * containing the a_pay marker, the client either sends the user to the account-safety screen or
 * opens the payment dialog, then passes the entered password to the page's ApayPassword function.
 * Other links load in the same WebView, and back steps through its history before closing.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.NuanTongPublicPayPassDialog;
import com.norvilor.warmtopline.myinterface.PublicInterface;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.activity.NuanTongAccountSafeActivity;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.maning.mndialoglibrary.MProgressDialog;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 积分商城
 */
public class MyPointsShopWebActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    WebView mWebView;

    private String mToken, mUuid;
    /**
     * Starts empty and is set only by a successful user-info response, so until then a pay link is
     * handled as if no payment password existed.
     */
    private String mPay_password = "";
    MProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_points_shop_web;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        WebviewInitUtil.init(mWebView);
        mUuid = SPUtils.getInstance().getString("uuid");
        // Guarded so the dialog is built and shown once; onPageFinished dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
        }
        mWebView.loadUrl("https://points.example/shopping?user_id=" + mUuid);
        LogUtils.e("gu:", "https://points.example/shopping?user_id=" + mUuid);
        // The title bar text comes from the page through onReceivedTitle, because initView sets no
        // title of its own.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The pay link is handled natively; any other URL is loaded in place in the else
                // branch.
                if (url.contains("bbmshop://points_shop/a_pay")) {
                    LogUtils.e("gu:", "url=" + url);
                    // With no payment password on record, the user gets a prompt and the
                    // account-safety screen instead of the payment dialog.
                    if (mPay_password.isEmpty()) {
                        ToastUtil.showToast("请设置支付密码");
                        startActivity(new Intent(mActivity, NuanTongAccountSafeActivity.class));
                        return false;
                    }
                    // Parameters are taken by position. For a link ending in ?a=10&b=x%20y,
                    // splitting on '=' gives the parts '10&b' and 'x%20y', so split1[0] is '10'
                    // and decode is 'x y'; these become the dialog's second and fourth arguments.
                    String[] split = url.split("=");
                    String[] split1 = split[1].split("&");
                    try {
                        String decode = URLDecoder.decode(split[2], "utf-8");
                        NuanTongPublicPayPassDialog nuanTongPublicPayPassDialog = new NuanTongPublicPayPassDialog(mActivity, "" + split1[0], "兑换商品", decode);
                        nuanTongPublicPayPassDialog.show();
                        nuanTongPublicPayPassDialog.setpublicListener(new PublicInterface() {
                            @Override
                            public void sendString(String password) {
                                // JSONObject.quote wraps the password in double quotes and escapes
                                // quotes and backslashes, so it reaches ApayPassword as one
                                // JavaScript string literal whatever characters it contains.
                                String url1 = "javascript:ApayPassword(" + JSONObject.quote(password) + ")";
                                view.loadUrl(url1);
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the intercepted URL itself: the
                // pay link is never loaded, and other links were already loaded explicitly above.
                return true;
            }
        });

    }

    /**
     * 将网页标题显示到标题栏
     */
    final class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the bar text, so the bar follows navigation
            // within the shop.
            mTitle.setText(title);
        }

    }

    @Override
    protected void getDataNet() {
        // The user-info request runs here, apart from initView, and it is what fills
        // mPay_password.
        getUserUserInfo();
    }

    /**
     * 获取用户个人信息
     */
    private void getUserUserInfo() {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUserInfo("Bearer " + mToken),
                new SubscriberObserverProgress<NuanTongUserInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(NuanTongUserInfoBean nuanTongUserInfoBean) {
                        // Replaces the empty default; onFail does nothing, so after a failure pay
                        // links keep leading to the password setup screen.
                        mPay_password = nuanTongUserInfoBean.getPay_password();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    public void onViewClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    /**
     * 按键监听：返回键优先回退网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks web history; only with no earlier page does the default handling close
        // the activity, the same rule as onViewClicked.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @describe:与js通信接口
     */
    public class JavaScriptInterface {
        Context context;

        public JavaScriptInterface(Context c) {
            this.context = c;
        }

        //js通过下面的函数传递参数到Android 中
        @JavascriptInterface
        public void showToast(String args) {
        }
    }
}
