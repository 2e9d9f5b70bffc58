/*
 * Shows a web page whose address comes from the launching intent, with a title bar and a share
 * button. initData reads the url extra, and initView relies on it. initView stores the saved token
 * as a cookie for that address, sets up the WebView and loads the address with an apptype=android
 * parameter added. When a page finishes loading, the activity asks the page's getShareCircleData
 * function for share data and keeps the parsed result for the share button. It then calls
 * openbbmApp with 1 or 0. Links tapped in the page go to UrlRoutingUtil, and closing the activity
 * posts a MessageReadCallback event.
 */
package com.norvilor.warmtopline.ui.activity.centremodel;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.EventBusBean.EventPublicBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.utils.CommenUtil;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.norvilor.warmtopline.utils.WMSharedUtils;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.maning.mndialoglibrary.MProgressDialog;

import org.simple.eventbus.EventBus;

public class MessageH5Activity extends BaseActivity {
    WebView webPageView;
    TextView mTitle;
    ImageView mShare;
    private MProgressDialog mProgressDialog;
    private String token;
    private String uuid;
    private String mUrl;
    private String url;
    private String isshare;
    private String id;
    private BeiChatPublicDataBean mBeiChatPublicDataBean;
    private String newurl = "";
    private TouTiaoContentDetailBean.ShareBean mShareBean;

    @Override
    protected int bindLayout() {
        return R.layout.activity_message_h5;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void initData(Bundle bundle) {
        // The url extra is required, because initView calls mUrl.contains without a null check.
        mUrl = getIntent().getStringExtra("url");
        LogUtils.e("gu:", "mUrl:" + mUrl);
        // isshare is set only when the extra is present; otherwise it stays null.
        if (getIntent().getStringExtra("isshare") != null) {
            isshare = getIntent().getStringExtra("isshare");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        uuid = SPUtils.getInstance().getString("uuid");
        // Clears all stored cookies, including session cookies, then sets one token cookie for
        // mUrl and syncs the store through CookieSyncManager.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        String newCookie = "token=" + token;
        String cookie = newCookie;
        cookieManager.setCookie(mUrl, cookie);
        CookieSyncManager.getInstance().sync();
        // The mixed-content setting exists only from Lollipop. It lets an https page load http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webPageView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = webPageView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webPageView.setWebChromeClient(new MyWebChromeClient());
        webPageView.setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from navigating by itself. The tapped url is passed
            // to a new UrlRoutingUtil instead, and that instance is not kept.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                UrlRoutingUtil urlRoutingUtil = new UrlRoutingUtil(mContext, url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback gets the script's result as a JSON-encoded string. If conversion or
                // parsing throws, the exception is ignored and mShareBean keeps its previous
                // value.
                webPageView.evaluateJavascript("javascript:getShareCircleData()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("javascript:getShareCircleData=", value);
                        if (value != null) {
                            try {
                                value = WebviewInitUtil.evaluatedString(value);
                                mShareBean = JSON.parseObject(value, TouTiaoContentDetailBean.ShareBean.class);
                            } catch (Exception exception) {

                            }
                        }
                    }
                });
                // Set to "1" when checkPackInfo reports the package as installed, otherwise "0".
                // It is inlined as a bare number, so openbbmApp receives 1 or 0.
                String isbbmapp = "0";
                boolean bbm = CommenUtil.checkPackInfo(mActivity, "com.norvilor.amallb2b_android");
                if (bbm) {
                    isbbmapp = "1";
                } else {
                    isbbmapp = "0";
                }
                LogUtils.e("isbbm:", isbbmapp);
                view.loadUrl("javascript:openbbmApp(" + isbbmapp + ")");
            }
        });
        // Adds the app type as an extra query parameter. For example, page?x=1 becomes
        // page?x=1&apptype=android, and page becomes page?apptype=android.
        if (mUrl.contains("?")) {
            newurl = mUrl + "&apptype=android";
        } else {
            newurl = mUrl + "?apptype=android";
        }
        webPageView.loadUrl(newurl);
        LogUtils.e("newurl:" + newurl);
    }

    /**
     * Binding needs the content view to be set already. initView dereferences webPageView, so it
     * relies on these fields having been bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Progress below 100 shows the loading dialog, and 100 dismisses it. Each received page title
     * replaces the header text.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100) {
                showDialog();
            } else {
                disDialog();
            }
        }

        //获取WebView Title
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mTitle.setText(title);
        }
    }

    /**
     * After the dialog is created, it stays in mProgressDialog. disDialog here dismisses it
     * without clearing the field, so later calls neither create nor show a new one.
     */
    public void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mActivity)
                    .build();
            mProgressDialog.show();
        }
    }

    public void disDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webPageView.canGoBack()) {
            webPageView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Share works only after a page has returned data that parsed into mShareBean. Before that,
     * tapping share does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                if (mShareBean != null) {
                    new WMSharedUtils
                            .Builder()
                            .setActivity(mActivity)
                            .setOther(true)
                            .setLinked(mShareBean.getUrl())
                            .setDesc(mShareBean.getDesc())
                            .setImageurl(mShareBean.getImage())
                            .setTitle(mShareBean.getTitle())
                            .setIsShowNQ(false)
                            .build();
                }

                break;
        }
    }

    /**
     * Posts an empty EventPublicBean tagged MessageReadCallback before teardown. The WebView is
     * stopped and destroyed before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new EventPublicBean(), "MessageReadCallback");
        disDialog();
        if (webPageView != null) {
            webPageView.stopLoading();
            webPageView.destroy();
        }
        super.onDestroy();
    }
}
