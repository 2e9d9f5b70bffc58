/*
 * Shows one message's detail: title, sender, time and an HTML body rendered in a WebView. initData
 * takes the message id from the bundle, and initView reads the saved token and sets up the WebView
 * and toolbar. getDataNet sends both values to the getmessagedetail endpoint. On success, it fills
 * the header texts, loads the HTML body and keeps the detail so the go-to link can open its urls.
 * Links tapped in the body are handed to UrlRoutingUtil.
 */
package com.norvilor.warmtopline.ui.activity.centremodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.my.MessageInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.norvilor.warmtopline.view.BBMToolBar;
import com.maning.mndialoglibrary.MProgressDialog;

public class MessageInfoActivity extends BaseActivity {

    BBMToolBar messageToolbar;
    TextView msgTitleText;
    TextView fromText;
    TextView timeText;
    WebView webview;
    TextView goToText;
    LinearLayout mGoToTextLayout;
    private MProgressDialog mProgressDialog;
    private MessageInfoBean.DataBean dataBean;
    private String token;
    private String id;

    @Override
    protected int bindLayout() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
        // Sends the token as a Bearer authorization value along with the message id. The request
        // needs token and id to be set before it runs. onFail is empty, so a failed request leaves
        // the views blank.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getmessagedetail("Bearer " + token, id), new SubscriberObserverProgress<MessageInfoBean>(mContext) {
            @Override
            public void onSuccess(MessageInfoBean bean) {
                dataBean = bean.getData();
                msgTitleText.setText(dataBean.getTitle());
                fromText.setText(dataBean.getFrom());
                timeText.setText(dataBean.getTime());
                // A null base URL means relative links and resources in the HTML body have no base
                // address to resolve against.
                webview.loadDataWithBaseURL(null, dataBean.getContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // A non-null bundle is needed here, and the "id" entry gives the message to fetch.
        id = bundle.getString("id");

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new MyWebChromeClient());
        // Returning true keeps the WebView on the message body and sends any tapped link to
        // UrlRoutingUtil.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                UrlRoutingUtil urlRoutingUtil = new UrlRoutingUtil(mContext, url);
                return true;
            }
        });
        messageToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Does nothing until the detail has loaded and its urls string is non-empty. A null or empty
     * value is skipped.
     */
    public void onViewClicked() {
        if (dataBean != null && dataBean.getUrls() != null && !dataBean.getUrls().isEmpty()) {
            String url = dataBean.getUrls();
            UrlRoutingUtil urlRoutingUtil = new UrlRoutingUtil(mContext, url);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100) {
                showDialog();
            } else {
                disDialog();
            }
        }
    }

    public void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mActivity)
                    .build();
            mProgressDialog.show();
        }
    }

    /**
     * Unlike MessageH5Activity, this clears the field after dismissing. A later progress update
     * below 100 therefore creates and shows a new dialog.
     */
    public void disDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        disDialog();
        super.onDestroy();
    }
}
