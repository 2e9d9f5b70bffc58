/*
 * Shows the signed-in user's profile and points summary, and routes taps on its entries to other
 * activities. The user-info request comes from three paths: doBusiness with a progress flag,
 * onResume without one, and pull-to-refresh. Each path re-reads the token from SPUtils and sends
 * nothing when it is empty. A successful response fills the avatar, nickname, position label,
 * points texts and optional welfare banner, and writes avatar and nickname back into SPUtils.
 * FragmentMe$$ViewBinder fills the view fields, and its listeners all call onViewClicked, which
 * picks the target activity by view id and checks login first for some entries.
 */
package com.norvilor.warmtopline.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseFragment;
import com.norvilor.warmtopline.businessdistrict.activity.job.BeiChatMyJobActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobJLYaoQingActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanMyCheckActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoMyGuanZhuActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanMySignUpActivity;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoSettingActivity;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.norvilor.warmtopline.ui.activity.my.MyLikeNuanQuanActivity;
import com.norvilor.warmtopline.ui.activity.my.MyLikeTouTiaoActivity;
import com.norvilor.warmtopline.ui.activity.my.MyMissionControlActivity;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeViewActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutRecordsActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsConversionRecordWebActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsShopWebActivity;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;

/**
 *  我的
 */

public class FragmentMe extends BaseFragment {

    /**
     * token is re-read from SPUtils at each use instead of being kept from an earlier read. A
     * login or logout elsewhere is therefore seen on the next resume, refresh or click.
     */
    private String token;
    /**
     * Set only when a response reports member_welfare "1"; it stays null until then. Any other
     * response leaves its previous value in place. It is the URL opened when the welfare banner is
     * tapped.
     */
    private String mMember_welfare_url;

    /**
     * Stores the given layout id in the arguments under "fragmentme", so it survives when the
     * system re-creates the fragment; onCreate copies it into LayoutRes.
     */
    public static FragmentMe newInstance(int LayoutRes) {
        FragmentMe myFragment = new FragmentMe();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentme", LayoutRes);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, for example when the fragment is created by its plain constructor,
        // LayoutRes keeps its default of 0.
        if (bundle != null) {
            LayoutRes = bundle.getInt("fragmentme");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //noinspection ConstantConditions
        token = SPUtils.getInstance().getString("token");
        // The refresh gesture calls refreshView, which may send a new request and then stops the
        // spinner.
        swipeRefresh.setOnRefreshListener(() -> refreshView());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //noinspection ConstantConditions
        token = SPUtils.getInstance().getString("token");
        // An empty token sends no request, and the views keep whatever they last showed. When a
        // token exists this call passes false as isprogress, while doBusiness and refreshView pass
        // true.
        if (!token.isEmpty()) {
            getUserUserInfo(false);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Passes true as isprogress and does no token check of its own; the check happens inside
        // getUserUserInfo.
        getUserUserInfo(true);
    }

    /**
     * Sends the token prefixed with "Bearer ", so a token abc becomes "Bearer abc". The resulting
     * Observable goes to ApiRetrofitNuanTong.setObservableSubscribe with a
     * SubscriberObserverProgress built on mActivity and isprogress, and its onSuccess updates the
     * views.
     */
    private void getUserUserInfo(boolean isprogress) {
        //noinspection ConstantConditions
        token = SPUtils.getInstance().getString("token");
        if (!token.isEmpty()) {
            ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUserInfo("Bearer " + token),
                    new SubscriberObserverProgress<NuanTongUserInfoBean>(mActivity, isprogress) {
                        @Override
                        public void onSuccess(NuanTongUserInfoBean bean) {
                            // The avatar is both displayed and stored in SPUtils under "avatar",
                            // and the nickname under "nickName", overwriting the values from any
                            // earlier response.
                            String avatar = bean.getAvatar();
                            GlideUtils.loadingHeadImages(getActivity(), avatar, userHeaderImager);
                            SPUtils.getInstance().put("avatar", avatar);
                            userNameText.setText(bean.getNickname());
                            SPUtils.getInstance().put("nickName", bean.getNickname());

                            // The position is shown only when it is non-null, non-empty and not
                            // the literal string "null". Otherwise the label becomes INVISIBLE,
                            // which unlike GONE keeps its layout space.
                            if (bean.getPosition() != null && !bean.getPosition().isEmpty() && !bean.getPosition().equals("null")) {
                                userLabelImage.setText(bean.getPosition());
                                userLabelImage.setVisibility(View.VISIBLE);
                            } else {
                                userLabelImage.setVisibility(View.INVISIBLE);
                            }

                            // Both points texts are replaced with the server values on each
                            // successful response.
                            mIntegral.setText(bean.getIntegral());
                            mIntegralBlance.setText(bean.getToday_integral());

                            String member_welfare = bean.getMember_welfare();
                            // Only "1" and "2" change the banner: "1" stores the URL, shows the
                            // banner and loads its configured image, and "2" hides it with GONE.
                            // null or any other value leaves both the visibility and
                            // mMember_welfare_url as they were. Calling equals on the literal "1"
                            // avoids a NullPointerException when member_welfare is null.
                            if ("1".equals(member_welfare)) {
                                mMember_welfare_url = bean.getMember_welfare_url();
                                mMemberWelfare.setVisibility(View.VISIBLE);
                                //加载 配置的图片
                                GlideUtils.loadingGoodsImages(mActivity, bean.getMember_welfare_img(), mMemberWelfare);
                            } else if ("2".equals(member_welfare)) {
                                mMemberWelfare.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public int bindLayout() {
        // Always returns R.layout.me, so every id that FragmentMe$$ViewBinder looks up must exist
        // in this layout or binding throws.
        return R.layout.me;
    }


    /**
     * 下拉刷新数据
     */
    public void refreshView() {
        //noinspection ConstantConditions
        token = SPUtils.getInstance().getString("token");
        // The spinner is stopped right after the request is issued, not when its response arrives.
        // It is also stopped when the token is empty and nothing is sent.
        if (!token.isEmpty()) {
            getUserUserInfo(true);
        }
        //结束刷新动画
        swipeRefresh.setRefreshing(false);
    }

    // Click listeners are set by FragmentMe$$ViewBinder
    public void onViewClicked(View view) {
        //noinspection ConstantConditions
        token = SPUtils.getInstance().getString("token");//token 信息
        // Both credentials are read fresh on every click. uuid gates the recruitment entry and is
        // appended to the invitation URL.
        String uuid = SPUtils.getInstance().getString("uuid");
        switch (view.getId()) {
            case R.id.user_header_imager://查看设置页面
            case R.id.setting_iv://查看设置页面
            case R.id.user_name_text://查看设置页面
                // The header image, settings icon and nickname share one action. An empty token
                // opens the login screen and shows a toast; otherwise the settings screen opens.
                if (token.isEmpty()) {
                    startActivity(new Intent(mActivity, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                    LogUtils.e("13");
                } else {//如果已经登录跳转修改页面
                    startActivity(new Intent(getActivity(), NuanTongTouTiaoSettingActivity.class));

                }
                break;
            case R.id.image_nuantongtoutiao://我喜欢的头条文章
                startActivity(new Intent(mActivity, MyLikeTouTiaoActivity.class));
                break;
            case R.id.image_nuanquan://我的喜欢暖圈
                startActivity(new Intent(mActivity, MyLikeNuanQuanActivity.class));
                break;
            case R.id.image_zhaopin://招聘管理
                // This entry checks uuid instead of token, so its login check depends on a
                // non-empty stored uuid.
                if (uuid.isEmpty()) {
                    startActivity(new Intent(mActivity, NuanTongTouTiaoLoginActivity.class));
                    ToastUtil.showToast("您还未登录!");
                } else {
                    startActivity(new Intent(mActivity, BeiChatMyJobActivity.class));

                }
                break;
            case R.id.image_nuantongzhan://我的暖通展商家
                startActivity(new Intent(mActivity, NuanTongZhanMySignUpActivity.class));
                break;
            // Both ids fall through to the same activity.
            case R.id.qiaodao:
            case R.id.renwu:
                startActivity(new Intent(mActivity, MyMissionControlActivity.class));
                break;
            case R.id.image_nuantongtoutiao_guanzhu://暖通头条 关注

                startActivity(new Intent(mActivity, TouTiaoMyGuanZhuActivity.class));
                break;
            case R.id.image_nuanquan_check://暖圈-待审核
                startActivity(new Intent(mActivity, NuanQuanMyCheckActivity.class));
                break;
            case R.id.image_question://问题与投诉
                // MessageH5Activity receives the page to load through the "url" extra; this entry
                // passes a fixed address from ApiUrlBase.
                Intent intent1 = new Intent(mActivity, MessageH5Activity.class);
                intent1.putExtra("url", ApiUrlBase.problem);
                startActivity(intent1);
                break;
            case R.id.jf_tx://积分提现
                startActivity(new Intent(mActivity, MyPointsCashOutActivity.class));
                break;
            case R.id.jf_tx_jl://积分提现记录
                startActivity(new Intent(mActivity, MyPointsCashOutRecordsActivity.class));
                break;
            case R.id.jf_sc://积分商城
                startActivity(new Intent(mActivity, MyPointsShopWebActivity.class));
                break;
            case R.id.jf_dh_jl://兑换记录
                startActivity(new Intent(mActivity, MyPointsConversionRecordWebActivity.class));
                break;
            case R.id.member_welfare:
                // Passes the welfare URL saved by the last response that had member_welfare "1".
                // Before any such response the extra is null.
                Intent intent = new Intent(mActivity, MessageH5Activity.class);
                intent.putExtra("url", mMember_welfare_url);
                startActivity(intent);
                break;
            case R.id.integral_ll:
                startActivity(new Intent(mActivity, MyPointsActivity.class));
                break;
            case R.id.image_resumes://我的简历
                startActivity(new Intent(mActivity, MyOnlineResumeActivity.class));
                break;
            case R.id.image_view://浏览记录
                startActivity(new Intent(mActivity, MyOnlineResumeViewActivity.class));
                break;
            case R.id.yaoqing:
                startActivity(new Intent(mActivity, JobJLYaoQingActivity.class));
                break;
            case R.id.yaoqing2:
                Intent intent2 = new Intent(mActivity, MessageH5Activity.class);
                // The user id is appended without a separator of its own, so uuid 42 gives
                // registers_yqhy_code + "user_id=42". Any ? or & therefore has to come from the
                // base string.
                intent2.putExtra("url", ApiUrlBase.registers_yqhy_code + "user_id=" + uuid);
                startActivity(intent2);
                break;
        }

    }

    /**
     * These fields are package-private and non-final because FragmentMe$$ViewBinder assigns them
     * directly in bind and nulls them in unbind. They are null before bind and after unbind.
     */
    @SuppressWarnings("CanBeFinal")
    ImageView userHeaderImager;
    @SuppressWarnings("CanBeFinal")
    TextView userNameText;
    @SuppressWarnings("CanBeFinal")
    SwipeRefreshLayout swipeRefresh;
    /**
     * Despite its name, this field is a TextView carrying the position text, and getUserUserInfo
     * toggles it between VISIBLE and INVISIBLE.
     */
    @SuppressWarnings("CanBeFinal")
    TextView userLabelImage;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageNuantongtoutiao;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageNuanquan;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageZhaopin;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageNuantongzhan;
    @SuppressWarnings("CanBeFinal")
    LinearLayout mMissionControlLl;
    @SuppressWarnings("CanBeFinal")
    TextView mIntegralBlance;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageNuantongtoutiaoGuanzhu;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageNuanquanCheck;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageQuestion;
    @SuppressWarnings("CanBeFinal")
    TextView mJfTx;
    @SuppressWarnings("CanBeFinal")
    TextView mJfTxJl;
    @SuppressWarnings("CanBeFinal")
    TextView mJfSc;
    @SuppressWarnings("CanBeFinal")
    TextView mJfDhJl;
    /**
     * mIntegral shows the response's integral value, while mIntegralBlance shows today_integral.
     */
    @SuppressWarnings("CanBeFinal")
    TextView mIntegral;
    /**
     * The only view whose visibility depends on member_welfare. Tapping it opens
     * mMember_welfare_url in MessageH5Activity.
     */
    @SuppressWarnings("CanBeFinal")
    ImageView mMemberWelfare;
    @SuppressWarnings("CanBeFinal")
    LinearLayout mIntegralLl;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageResumes;
    @SuppressWarnings("CanBeFinal")
    SuperTextView mImageView;
    @SuppressWarnings("CanBeFinal")
    TextView mQiaodao;
    @SuppressWarnings("CanBeFinal")
    TextView mRenwu;
    @SuppressWarnings("CanBeFinal")
    TextView mYaoqing;
    @SuppressWarnings("CanBeFinal")
    TextView mYaoqing2;
    /**
     * Holds the layout id passed to newInstance, or 0 when no arguments were set.
     */
    int LayoutRes;
}
