/*
 * Shows an invite page in a WebView, using a URL built from the stored uuid, and copies each page
 * title into the header. When a page finishes loading, it dismisses the progress dialog and asks
 * the page's getShareCircleData() script for share data. It parses that data into mShareBean,
 * which the share button then uses. The hardware back key and the back button both step back
 * through WebView history first and only close the screen when there is none.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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

public class JobJLYaoQingActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    WebView mWebView;
    ImageView mShare;

    private String mMyurl;
    private String mUuid;
    /**
     * Created and shown once in initView, then dismissed when a page finishes loading.
     */
    MProgressDialog mProgressDialog;

    /**
     * Null until a loaded page returns parseable share data. The share click does nothing while it
     * is null.
     */
    private TouTiaoContentDetailBean.ShareBean mShareBean;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_j_l_yao_qing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        // Configures the WebView before any URL is loaded into it.
        WebviewInitUtil.init(mWebView);
        mUuid = SPUtils.getInstance().getString("uuid");

        // The null check keeps a repeated initView from stacking a second dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mContext)
                    .build();
            mProgressDialog.show();
        }
        // mMyurl and the log line leave out the "&apptype=android" suffix that the loaded URL
        // carries.
        mMyurl = ApiUrlBase.registers_yqhy + "user_id=" + mUuid;
        mWebView.loadUrl(mMyurl + "&apptype=android");//地址
        LogUtils.e("gu:", ApiUrlBase.registers_yqhy + "user_id=" + mUuid);
        mWebView.setWebChromeClient(new WebChromeClient() {
            //设置WebView标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Ignores a null title so the header keeps its previous text.
                if (title != null) {
                    mTitle.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                // Runs after every page load, including navigation inside the WebView, so
                // mShareBean follows the latest page. The callback receives the script's result as
                // a JSON-encoded string.
                mWebView.evaluateJavascript("javascript:getShareCircleData()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String json) {
                        LogUtils.e("javascript:getShareCircleData=",json);
                        // A null result keeps whatever share data an earlier page provided.
                        if (json != null) {
                            try {
                                // Unwraps the encoded value. "{\"title\":\"a\"}" becomes
                                // {"title":"a"}. A parse failure clears any earlier mShareBean.
                                json = WebviewInitUtil.evaluatedString(json);
                                mShareBean = JSON.parseObject(json, TouTiaoContentDetailBean.ShareBean.class);
                            } catch (Exception e) {
                                mShareBean = null;
                            }
                        }
                    }
                });

            }

        });

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while WebView history remains. Otherwise the default handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Mirrors the back key: history is walked before the activity finishes.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.share:
                // If no page has supplied share data, the click has no effect and gives no
                // message.
                if (mShareBean != null) {
                    new WMSharedUtils.Builder()
                            .setActivity(mActivity)
                            .setOther(true)
                            .setLinked(mShareBean.getUrl())//这个是分享的链接
                            .setDesc(mShareBean.getDesc())//这个是分享的小标题
                            .setImageurl(mShareBean.getImage())//分享封面
                            .setTitle(mShareBean.getTitle()) //这个是分享的大标题
                            .setIsShowNQ(false)
                            .build();
                }

                break;

        }
    }
}
