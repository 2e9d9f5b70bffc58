/*
 * Hosts a web task page for the stored user id in a WebView and treats one custom link pattern as
 * a share request. When such a link is tapped, the page's getShareCircleData script runs, its JSON
 * result becomes a share bean, and the share dialog is built from it. Any other link loads in the
 * same view. A progress dialog covers the first load, the page title becomes the screen title, and
 * both the back button and the back key step through web history before closing.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.WMSharedUtils;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.maning.mndialoglibrary.MProgressDialog;

public class MyMissionControlActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    WebView mWebView;
    /**
     * Last parsed share payload. It is kept between share taps, so a null script result reuses the
     * previous payload.
     */
    private TouTiaoContentDetailBean.ShareBean mShareBean;
    private String mUuid;
    MProgressDialog mProgressDialog;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_mission_control;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        WebviewInitUtil.init(mWebView);
        mUuid = SPUtils.getInstance().getString("uuid");
        // The dialog is created and shown once. onPageFinished dismisses it but never resets it to
        // null, so later page loads show no dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new
                    MProgressDialog.Builder(mContext)
                    .build();
            mProgressDialog.show();
        }
        mWebView.loadUrl("https://portal.example/task/center?user_id=" + mUuid);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap
                    favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so the header follows in-page navigation.
                mTitle.setText(view.getTitle());
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SPUtils.getInstance().getString("uuid");
                if (url.contains("bbmshop://share?html=")
                ) {
                    LogUtils.e("gu:", "url=====" + url);
                    // The link is split on '?'. For "a?b?c" the pieces are a, b and c, and the
                    // third piece, tokenid[2], is appended to the invite base link.
                    String[] tokenid = url.split("\\?");
                    // The share data comes from the page itself and is delivered to this callback
                    // on the main thread after the script finishes.
                    mWebView.evaluateJavascript("javascript:getShareCircleData()", new
                            ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.e("javascript:value=", value);
                                    if (value != null) {
                                        // evaluateJavascript delivers the result JSON-encoded, so
                                        // a string result arrives quoted and escaped. Example:
                                        // "{\"title\":\"T\"}" in quotes becomes {"title":"T"}.
                                        String s = WebviewInitUtil.evaluatedString(value);
                                        mShareBean = JSON.parseObject(s, TouTiaoContentDetailBean.ShareBean.class);
                                    }
                                    if (mShareBean != null) {
                                        new WMSharedUtils.Builder()
                                                .setActivity(mActivity)
                                                .setLinked(ApiUrlBase.share_invite_help + tokenid[2])
                                                .setDesc(mShareBean.getDesc())
                                                .setImageurl(mShareBean.getImage())
                                                .setTitle(mShareBean.getTitle())
                                                .build();
                                    }
                                }
                            });
                } else {
                    view.loadUrl(url);
                }
                // Returning true in both branches means the WebView never follows a link by
                // itself; links that are not shares are loaded explicitly above.
                return true;
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Header back button: steps back in web history when possible, otherwise closes the screen.
     */
    public void onViewClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with history to go back to is consumed. Other keys, and the back key
        // on the first page, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
