package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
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

import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;

import com.alibaba.fastjson.JSON;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.WMSharedUtils;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.maning.mndialoglibrary.MProgressDialog;

public class JobHomeDetailActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    WebView mWebView;
    ImageView mShare;
    /**
     * Set only by the getShareCircleData callback; while it is null a share click does nothing.
     */
    private TouTiaoContentDetailBean.ShareBean mShareBean;

    /**
     * Page URL without the apptype suffix; this is also the link handed to the share builder.
     */
    private String mMyurl;
    MProgressDialog mProgressDialog;
    public static String sharedata = "sharedata";
    public static String uuid = "uuid";


    /**
     * Intent extra key for the job id; the search screen puts the id under it as a string.
     */
    public static String id = "id";
    private String mId;
    /**
     * Set only by the getjobchatinfo callback; the chat link needs it to launch the conversation
     * screen.
     */
    private BeiChatPublicDataBean mBeiChatPublicDataBean;
    private String mUserid;
    /**
     * Read from shared preferences under "uuid"; used both as user_id in the page URL and as the
     * chat client id.
     */
    private String mUuid;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_home_detail;
    }

    @Override
    protected void doBusiness(Context context) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the extra is absent mId is null, and string concatenation in initView puts "id=null"
        // into the URL.
        mId = getIntent().getStringExtra(id);

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        WebviewInitUtil.init(mWebView);
        mUuid = SPUtils.getInstance().getString("uuid");
        // The dialog is built and shown once and is dismissed in onPageFinished.
        if (mProgressDialog==null){
            mProgressDialog = new MProgressDialog.Builder(mContext)
                    .build();
            mProgressDialog.show();
        }
         // For id 42 and uuid u1 this is job_detail_web followed by "id=42&user_id=u1".
         mMyurl = ApiUrlBase.job_detail_web+"id="+mId+"&user_id="+mUuid;
        // The apptype parameter is added only to the loaded URL, so the shared link in mMyurl does
        // not carry it.
        mWebView.loadUrl(mMyurl+"&apptype=android");
        LogUtils.e("gu:", ApiUrlBase.job_detail_web+"id="+mId+"&user_id="+mUuid);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null title is skipped, so the header keeps whatever text it had.
                if (title != null){
                    mTitle.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient(){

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
                 // evaluateJavascript runs asynchronously and reports the result later through the
                 // callback. A parse failure is swallowed, so mShareBean keeps its earlier value.
                 mWebView.evaluateJavascript("javascript:getShareCircleData()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("javascript:getShareCircleData=",s);
                        if (s!=null){
                            try {
                                // evaluateJavascript hands back a JSON-encoded value, so a JSON
                                // string returned by the page arrives quoted and escaped.
                                String json = WebviewInitUtil.evaluatedString(s);
                                mShareBean = JSON.parseObject(json, TouTiaoContentDetailBean.ShareBean.class);
                            }catch (Exception e){

                            }

                        }
                    }
                });

                   // Same pattern as above for the chat info. If this call has not returned when
                   // the chat link is tapped, the conversation screen is not opened.
                   mWebView.evaluateJavascript("javascript:getjobchatinfo()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("javascript:getjobchatinfo=",value);
                        if (value!=null){
                            try {
                                String json = WebviewInitUtil.evaluatedString(value);
                                mBeiChatPublicDataBean = JSON.parseObject(json, BeiChatPublicDataBean.class);
                            }catch (Exception e){

                            }

                        }
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("nqtt://chat?conversation_id")) {//聊天界面
                    String[] split = url.split("=");
                    LogUtils.e("gu","url="+url);
                    // The chat client is opened under the user's uuid before the conversation
                    // screen starts. The screen is launched only when the client opened and the
                    // chat info has parsed.
                    LCChatKit.getInstance().open(mUuid, new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient avimClient, AVIMException e) {
                            if (e != null) {
                                LogUtils.e("gu", "open chat client failed: " + e.getMessage());
                                return;
                            }
                            if (mBeiChatPublicDataBean == null) {
                                return;
                            }

                            Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                            intent.putExtra(LCIMConstants.CONVERSATION_ID,split[1]);
                            // The conversation screen gets the uuid from the page's chat info, not
                            // the current user's uuid.
                            intent.putExtra(LCIMConstants.titleid,mBeiChatPublicDataBean.getUuid());
                            intent.putExtra(LCIMConversationActivity.type,"job");
                            mContext.startActivity(intent);
                        }
                    });


                } else if (url.contains("nqtt://createcv")){//点击创建简历
                    // Only the resume screen opens; the web view stays on its current page.
                    startActivity(new Intent(mActivity, MyOnlineResumeActivity.class));

                }else{
                    //处理正常加载的网页请求
                    view.loadUrl(url);
                }
                // Returning true for every URL stops the WebView loading anything by itself; the
                // else branch loads ordinary URLs explicitly.
                return true;
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history and only closes the screen when there is nothing to go
        // back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills mBack, mTitle, mWebView and mShare through the generated binder and routes
        // back and share clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Click handler for the back and share buttons, picked by view id. Back behaves like the back
     * key.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.share:
                // Before the page script has returned share data, a tap on share is ignored.
                if (mShareBean != null) {
                    WMSharedUtils.Builder sharedUtils = new WMSharedUtils.Builder();
                    // The shared link is mMyurl, the page URL without the apptype suffix, while
                    // title, description and image come from the page's share data.
                    sharedUtils.setActivity(mActivity)
                            .setOther(true)
                            .setLinked(mMyurl)
                            .setDesc(mShareBean.getDesc())
                            .setImageurl(mShareBean.getImage())
                            .setTitle(mShareBean.getTitle())
                            .setIsShowNQ(false)
                            .build();
                }
                break;
        }
    }


}
