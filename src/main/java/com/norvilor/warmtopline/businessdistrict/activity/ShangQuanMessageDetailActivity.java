/*
 * Shows one message passed in the launching Intent. initData reads the serializable extra stored
 * under the key in item, and initView writes the title, description, time and HTML content into
 * the bound views, so initData has to run before initView. The detail link is hidden when the
 * message has no URLs; otherwise tapping it hands the URL string to UrlRoutingUtil. The back
 * button finishes the activity.
 */
package com.norvilor.warmtopline.businessdistrict.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.bean.MessageBBmBean;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;

public class ShangQuanMessageDetailActivity extends BaseActivity {
    TextView mTitle;

    TextView mContent;
    TextView mTime;
    WebView mWebView;
    TextView mDetail;
    ImageView mBack;
    TextView mOption;
    TextView mMessageTitle;
    /**
     * Public so launching code can put the message into the Intent under this same key.
     */
    public static String item = "item";

    private MessageBBmBean.DataBean mData;
    private String mUrls;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("通知详情");
        mMessageTitle.setText(mData.getTitle());
        mContent.setText(mData.getDesc());
        mTime.setText(mData.getCreate_time());
        mUrls = mData.getUrls();
        // Requires getUrls() to be non-null; an empty string hides the detail link.
        if (mUrls.isEmpty()) mDetail.setVisibility(View.GONE);

        WebviewInitUtil.init(mWebView);
        // With a null base URL, the HTML content is rendered as given, decoded as UTF-8, with no
        // base for relative links.
        mWebView.loadDataWithBaseURL(null, mData.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mData = (MessageBBmBean.DataBean) getIntent().getSerializableExtra(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail:
                // Checked again here, so an empty URL never reaches UrlRoutingUtil.
                if (!mUrls.isEmpty()) {
                    // Only constructs UrlRoutingUtil with the context and URL string; the instance
                    // is not kept.
                    new UrlRoutingUtil(mContext, mUrls);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_shang_quan_message_detail;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }
}
