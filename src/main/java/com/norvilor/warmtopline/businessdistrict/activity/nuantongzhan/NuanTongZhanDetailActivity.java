/*
 * Shows one entry's details fetched by id and lets the user share it or go on to enrollment.
 * initData reads the id that the list screen passes as a string extra, initView sets the header
 * and prepares the WebView, and getDataNet requests the detail. onSuccess stores the response and
 * fills every view, and its is_start flag decides how the sure button looks and what a click on it
 * does. A failed request closes the screen; the share and sure clicks read mSharebean and
 * mIs_start, which only a successful response sets.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanShowDetail;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.utils.BannerInitUtil;
import com.norvilor.warmtopline.utils.CommenUtil;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.WMSharedUtils;
import com.norvilor.warmtopline.utils.webview.WebviewInitUtil;
import com.youth.banner.Banner;

import java.util.List;

public class NuanTongZhanDetailActivity extends BaseActivity {


    ImageView mBack;
    TextView mTitle;
    ImageView mShare;
    Banner mBanner;
    TextView mSure;
    TextView mShowTitle;
    TextView mFee;
    TextView mTime;
    TextView mArea;
    WebView mDetail;

    /**
     * Intent extra key shared with the list screen that starts this one; its value is the id as a
     * string.
     */
    public static String show_id = "show_id";
    private String mShow_id;
    private String mUuid;
    private NuanTongZhanShowDetail mDatabean;
    private String mShow_title;
    /**
     * Sign-up state from the response: "0" is treated as closed and "1" as open; any other value
     * leaves the button as the layout defines it and makes sure clicks do nothing.
     */
    private String mIs_start;
    private TouTiaoContentDetailBean.ShareBean mSharebean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mShow_id = getIntent().getStringExtra(show_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("展会详情");
        mUuid = SPUtils.getInstance().getString("uuid");
        WebviewInitUtil.init(mDetail);
    }

    @Override
    protected void getDataNet() {
        getShowDetail(mShow_id, mUuid);
    }

    private void getShowDetail(String show_id, String User_id) {
        mUuid = SPUtils.getInstance().getString("uuid");
        // The request sends the uuid just reread from SPUtils followed by the show_id parameter.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getShowDetail(mUuid, show_id), new SubscriberObserverProgress<NuanTongZhanShowDetail>(mContext) {
            @Override
            public void onSuccess(NuanTongZhanShowDetail t) {
                mDatabean = t;
                mIs_start = mDatabean.getIs_start();
                if (mIs_start.equals("0")) {
                    mSure.setBackgroundResource(R.drawable.shape_corner_6_solid_d9d9d9);
                    mSure.setText("报名结束");
                } else if (mIs_start.equals("1")) {
                    mSure.setBackgroundResource(R.drawable.shape_corner_6_solid_f23030);
                    mSure.setText("报名");
                }
                // The banner is set up here on each response, just before its image list is
                // applied.
                BannerInitUtil.init(mBanner);
                List<String> data = t.getShow_banner();
                mBanner.update(data);
                mShow_title = t.getShow_title();
                mSharebean = t.getShare();
                mShowTitle.setText(mShow_title);
                // A fee of 0 shows the free label; otherwise the fee's string form passes through
                // CommenUtil.subZeroAndDot before the currency suffix is appended.
                if (t.getFee() == 0) {
                    mFee.setText("免费");
                } else {
                    mFee.setText(CommenUtil.subZeroAndDot(t.getFee()+"") + "元");
                }
                // Only the first ten characters of each timestamp are kept, so both strings must
                // be at least ten long or substring throws; a 19-character value keeps its first
                // 10.
                mTime.setText(t.getStart_at().substring(0, 10) + "至" + t.getOver_at().substring(0, 10));
                mArea.setText(t.getArea() + (t.getAddress()));
                // With a null base URL the page loads as about:blank, so relative links in the
                // detail do not resolve against any site.
                mDetail.loadDataWithBaseURL(null, WebviewInitUtil.getHtmlData(t.getDetail()), "text/html", "utf-8", null);
            }

            @Override
            public void onFail(Throwable e) {
                // Any failure closes the screen rather than leaving it with empty fields.
                finish();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_zhan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The share link carries the id and the stored uuid as query parameters;
                // description, image and title come from the share block of the detail response.
                String urlinfo="https://share.example/exhibi?show_id="+mShow_id+"&"+"user_id="+mUuid;
                new WMSharedUtils.Builder().setActivity(mActivity).setLinked(urlinfo).setDesc(mSharebean.getDesc()).setImageurl(mSharebean.getImage()).setTitle(mSharebean.getTitle()).build();
                break;
            case R.id.sure:
                if (mIs_start.equals("0")) {
                    ToastUtil.showToast("报名已结束!");
                } else if (mIs_start.equals("1")) {
                    // An empty stored token counts as logged out: the login screen opens and
                    // enrollment is not started.
                    if (SPUtils.getInstance().getString("token").isEmpty()) {
                        startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
                        ToastUtil.showToast("您还未登录!");
                        LogUtils.e("5");
                    } else {
                        Intent intent = new Intent(mContext, NuanTongZhanEnrollActivity.class);
                        // Passes the same string id on under the enroll screen's own extra key.
                        intent.putExtra(NuanTongZhanEnrollActivity.show_id,mShow_id);
                        startActivity(intent);
                    }

                }
                break;
        }
    }
}
