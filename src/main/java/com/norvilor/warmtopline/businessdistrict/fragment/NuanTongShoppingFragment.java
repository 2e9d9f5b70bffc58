/*
 * Shows a category's shopping page in a web view. doBusiness asks the server for the category's
 * content index, and onSuccess keeps the returned app URL, attaches a progress client and loads
 * the page. Link taps inside the page are handed to UrlRoutingUtil instead of being followed by
 * the web view. Pull-to-refresh reloads the kept URL with a cleared cache. Load progress drives a
 * progress dialog, which onDestroyView dismisses.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentIndexBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.norvilor.warmtopline.view.ScrollConflictWebView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NuanTongShoppingFragment extends BaseFragment {
    private static final String TAG = "NuanTongShoppingFragment";
    private String mMyuuid;
    private String mToken;
    private String mUrl;
    private MProgressDialog mProgressDialog;
    /**
     * Never changed in this fragment, so the content index is always requested as page 1.
     */
    private int page = 1;
    ScrollConflictWebView mWebView;
    SmartRefreshLayout mSmartRefreshLayout;
    private String categoryId;

    @Override
    public int bindLayout() {
        return R.layout.fragment_nuantongshopping;
    }

    /**
     * 创建Fragment
     */
    public static NuanTongShoppingFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        // The category id is stored under TAG, which initData reads back.
        args.putString(TAG, categoryId);
        NuanTongShoppingFragment fragment = new NuanTongShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context context) {
        getTouTiaoContentIndex(page);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        categoryId = getArguments().getString(TAG);
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        /*初始化webview*/
        WebviewInitUtil.init(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("NuanTongShoppingFragment:", url);
                new UrlRoutingUtil(mActivity, url);
                // Returning true stops the web view from loading the link itself and leaves
                // navigation to UrlRoutingUtil.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Load-more is switched off, leaving pull-to-refresh as the only gesture.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mUrl is null until the first index request succeeds, so a refresh before then
                // only closes the header.
                if (mUrl != null && !mUrl.isEmpty()) {
                    mWebView.clearCache(true);
                    mWebView.loadUrl(mUrl);
                }
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getTouTiaoContentIndex(int page) {
        // The token is read again so the bearer header uses whatever is stored at request time.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().
                getTouTiaoContentIndex("Bearer " + mToken, mMyuuid, categoryId, page), new SubscriberObserverProgress<TouTiaoContentIndexBean>(getContext()) {
            @Override
            public void onSuccess(TouTiaoContentIndexBean bean) {
                mUrl = bean.getApp_url();
                // The chrome client is set before loading so that progress for this load reaches
                // showDialog and disDialog.
                mWebView.setWebChromeClient(new MyWebChromeClient());
                mWebView.loadUrl(mUrl);
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }


    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any progress below 100 asks for the dialog and 100 dismisses it; for example, 40
            // shows it and 100 hides it.
            if (newProgress < 100) {
                showDialog();
            } else {
                disDialog();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public void showDialog() {
        // The dialog is built and shown only while the field is null; since dismissal does not
        // reset it, later loads do not show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mActivity).build();
            mProgressDialog.show();
        }
    }

    public void disDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing before super.onDestroyView keeps the dialog from outliving the fragment's
        // views.
        disDialog();
        super.onDestroyView();
    }
}
