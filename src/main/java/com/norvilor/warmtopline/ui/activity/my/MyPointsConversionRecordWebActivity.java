/*
 * Shows the user's exchange records as a web page inside a WebView. initView sets the title,
 * prepares the WebView through WebviewInitUtil and reads the uuid from SPUtils. It then loads the
 * record page with the uuid as the user_id query parameter and shows a progress dialog until a
 * page finishes loading. The back button and the hardware back key follow one rule: step back in
 * web history if possible, otherwise leave the screen.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.maning.mndialoglibrary.MProgressDialog;

public class MyPointsConversionRecordWebActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    WebView mWebView;

    private String mUuid;
    /**
     * Built and shown once in initView; the WebViewClient dismisses it when a page finishes
     * loading.
     */
    MProgressDialog mProgressDialog;


    @Override
    protected int bindLayout() {
        return R.layout.activity_my_points_conversion_record_web;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("兑换记录");
        WebviewInitUtil.init(mWebView);
        mUuid = SPUtils.getInstance().getString("uuid");
        // The null check keeps a repeated initView call from stacking a second dialog over the
        // first.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
        }
        mWebView.loadUrl("https://points.example/record?user_id=" + mUuid);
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
                // Loading the URL in this same WebView and returning true keeps links inside the
                // screen instead of passing them to another app, and each one adds to the history
                // that goBack walks.
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    protected void getDataNet() {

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
        // Back first walks web history; only when there is no earlier page does the default
        // handling run, matching onViewClicked.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
