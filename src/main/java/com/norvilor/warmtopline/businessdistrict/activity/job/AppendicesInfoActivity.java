/*
 * Shows a remote attachment in a WebView and lets the user delete it. initData reads the url and
 * id extras. initView loads that url and installs a chrome client that drives the progress dialog
 * and copies the page title into the header. onViewClicked handles the back and delete taps wired
 * by the view binder. The back key first walks the WebView history before leaving, and a delete
 * sends the stored token and id to the server, closing the screen once a success reply arrives.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.maning.mndialoglibrary.MProgressDialog;

public class AppendicesInfoActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mDelete;
    RelativeLayout mLayoutLine;
    WebView webPageView;
    private String newurl;
    /**
     * Shared by showDialog and disDialog; it is built on the first progress report below 100.
     */
    private MProgressDialog mProgressDialog;
    private String token;
    private String mUrl;
    private String mId;


    @Override
    protected int bindLayout() {
        return R.layout.activity_appendices_info;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Either extra may be absent, leaving mUrl or mId null; the url goes straight to loadUrl
        // and the id into the delete request.
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mId = intent.getStringExtra("id");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        token = SPUtils.getInstance().getString("token");
        // setMixedContentMode exists only from API 21, hence the version check; the setting lets
        // an https page load http content such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webPageView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许加载js
        webPageView.getSettings().setJavaScriptEnabled(true);
        webPageView.getSettings().setBlockNetworkImage(false);
        // 支持JavaScript
        webPageView.getSettings().setJavaScriptEnabled(true);
        webPageView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webPageView.getSettings().setLoadWithOverviewMode(true);
        // Progress callbacks from this client open and close the loading dialog, and the received
        // page title replaces the header text.
        webPageView.setWebChromeClient(new MyWebChromeClient());
        Uri uri = Uri.parse(mUrl);
        webPageView.loadUrl(mUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any value below 100 counts as still loading; reaching 100 dismisses the dialog.
            if (newProgress < 100) {
                showDialog();
            } else {
                disDialog();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //设置标题内容
            mTitle.setText(title);
        }
    }

    public void showDialog() {
        // Only the first call builds and shows the dialog; once the field is set, later calls do
        // nothing.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so after visiting pages a, b and c two presses step
        // back to a before the key reaches the default handler and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webPageView.canGoBack()) {
            webPageView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // The token read in initView is sent as a bearer header with the attachment id;
                // the screen closes only in onSuccess, so after a failure it stays open.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().delCvAttachments("Bearer " + token, mId), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        finish();
                    }
                });
                break;
        }
    }
}
