/*
 * Shows a circle's details and a single button that either leaves the circle or asks to join it.
 * The circle id comes from the launching intent, getDataNet loads the info once, and the response
 * sets both the displayed fields and the join flag. The button's action depends on that flag, so
 * it does nothing until the info has loaded. Leaving closes the screen on success, while a join
 * request only shows the server's message.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanPublicEditPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.lxj.xpopup.XPopup;

public class NuanQuanInfoActivity extends BaseActivity {
    /**
     * Intent extra key for the circle id; the detail screen puts its id under this same key.
     */
    public static String circle_id = "circle_id";

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    ImageView mCirclesAvatar;
    TextView mCirclesTitle;
    TextView mCirclesCateName;
    TextView mCirclesDesc;
    TextView mSure;
    TextView mUserCount;
    TextView mPublishCount;
    private String mUuid;
    private String mToken;
    private String mCircle_id;
    /**
     * Starts at -1 so the sure button does nothing until getCircleInfo has set it to 0 or 1.
     */
    private int mIs_join = -1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCircle_id = getIntent().getStringExtra(circle_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("交流圈");
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_info;
    }

    /**
     * The circle info is fetched here, once, and not again on resume, so the button text is not
     * refreshed after a join request.
     */
    @Override
    protected void getDataNet() {
        getCircleInfo();
    }

    private void getCircleInfo() {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleInfo("Bearer " + mToken, mCircle_id), new SubscriberObserverProgress<NuanQuanInfoBean>(mContext) {

            @Override
            public void onSuccess(NuanQuanInfoBean nuanQuanInfoBean) {
                GlideUtils.loadingGoodsImages(mContext, nuanQuanInfoBean.getCircles_avatar(), mCirclesAvatar);
                mCirclesTitle.setText(nuanQuanInfoBean.getCircles_title());
                mCirclesCateName.setText(nuanQuanInfoBean.getCircles_cate_name());
                mCirclesDesc.setText(nuanQuanInfoBean.getCircles_desc());
                mIs_join = nuanQuanInfoBean.getIs_join();
                // A value other than 0 or 1 leaves the button text unchanged and makes the button
                // do nothing.
                if (mIs_join == 1) {
                    //说明加入过 可以退出
                    mSure.setText("退出圈子");
                } else if (mIs_join == 0) {
                    mSure.setText("加入圈子");
                }
                // Numbers are turned into text by concatenation, for example 12 becomes "12",
                // since setText with an int would be taken as a resource id.
                mUserCount.setText("" + nuanQuanInfoBean.getUser_count());
                mPublishCount.setText("" + nuanQuanInfoBean.getPublish_count());
            }

            // A failure is ignored: the views keep their layout values and mIs_join stays -1.
            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the generated
        // NuanQuanInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // The action follows the last loaded join flag: 1 leaves the circle, 0 opens the
                // remark popup for a join request.
                if (mIs_join == 1) {
                    //退出圈子
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().circleSignOut("Bearer " + mToken, mCircle_id), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            // After leaving the circle the screen closes; failure leaves it open
                            // with no message.
                            finish();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                } else if (mIs_join == 0) {
                    //加入圈子
                    ShangQuanPublicEditPopup shangQuanPublicEditPopup = new ShangQuanPublicEditPopup(mContext,"备注");
                    shangQuanPublicEditPopup.setPublicListener(new ShangQuanPublicEditPopup.onPublicListener() {
                        @Override
                        public void sendpublic(String words) {
                            getCircleApplyJoin(words);
                        }
                    });

                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(true)
                            .asCustom(shangQuanPublicEditPopup)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same join request as on the detail screen: the remark is sent with the circle id, and
     * success only shows the server's message without changing mIs_join or the button text.
     */
    private void getCircleApplyJoin(String apply) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCircleApplyJoin(mCircle_id, "Bearer " + mToken, apply), new SubscriberObserverProgress<BaseModel>(mContext) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }
}
