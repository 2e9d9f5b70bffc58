/*
 * Shows the user's points balance and a grid of fixed amounts, lets the user pick one, and submits
 * a request that trades points for that amount to a bound account after a pay-password check.
 * getDataNet loads the amount options and the rate (proportion), and onResume reloads user info,
 * which sets isbbmid, the bound id and name, and the stored pay password. Tapping a grid item sets
 * price and derives proportionsum, the points cost. The sure button checks price, the pay password
 * and the binding in that order, then opens a password dialog whose input is sent by
 * gettaskwithdraw; on success the server message is shown and the screen closes.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.my.MyPointsCashOutAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.my.TaskWithdrawProportionBean;
import com.norvilor.warmtopline.businessdistrict.NuanTongPublicPayPassDialog;
import com.norvilor.warmtopline.myinterface.PublicInterface;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.activity.NuanTongBangPhoneOneActivity;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPointsCashOutActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    TextView mPrice;
    TextView mIntegral;
    RecyclerView mRecyclerView;
    Button mSure;
    TextView mPriceTip;
    TextView mPriceSignday;
    LinearLayout mBankLl;
    SuperTextView mBbmidStv;
    private String mUuid;
    private String mToken;
    private List<TaskWithdrawProportionBean.LimitBean> mData;
    private MyPointsCashOutAdapter mMyPointsCashOutAdapter;
    /**
     * The chosen amount; 0 means no grid item has been tapped, and the sure button refuses to go
     * on while it is 0.
     */
    private int price = 0;
    /**
     * Points cost of price, worked out on item click and sent as integral.
     */
    private int proportionsum = 0;
    /**
     * Rate from the options response; its reciprocal, rounded, gives points per unit of price.
     */
    private float proportion = 0;
    /**
     * Stays -1 until user info reports a bound account; it is set from shop_id or user_id
     * depending on model.
     */
    private int mBbmid = -1;
    private String mBbmusername;

    /**
     * True only when the latest user info held a bbm object.
     */
    private boolean isbbmid = false;
    /**
     * Null or empty makes the sure button ask the user to set a password first.
     */
    private String mPay_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_points_cash_out;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // uuid is sent as user_id in both requests; the token is read again before each request.
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");

        mTitle.setText("转A币");
        mOption.setText("记录");
        mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyPointsCashOutRecordsActivity.class);
                startActivity(intent);
            }
        });
        // mData is the list the adapter draws from; the options response is added into it in place
        // and then the adapter is notified.
        mData = new ArrayList<>();
        // Three columns of amount options.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyPointsCashOutAdapter = new MyPointsCashOutAdapter(mData);
        mRecyclerView.setAdapter(mMyPointsCashOutAdapter);
        mMyPointsCashOutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first, so exactly one item is marked chosen after the tap.
                for (TaskWithdrawProportionBean.LimitBean data : mData) {
                    data.setChoose(false);
                }
                TaskWithdrawProportionBean.LimitBean item = (TaskWithdrawProportionBean.LimitBean) adapter.getItem(position);
                item.setChoose(true);
                mMyPointsCashOutAdapter.notifyDataSetChanged();

                mPriceTip.setText(item.getPrice() + "元转A币说明");
                mPriceSignday.setText("连续登录" + item.getSign_day() + "天用户即可获得一次" + item.getPrice() + "元转A币机会，通过后可重新获得转A币机会");
                // Items exist only after the options response, which sets the proportion field
                // before filling mData, so the rate is loaded by the time a tap arrives.
                price = item.getPrice();
                DecimalFormat df1 = new DecimalFormat("#0");
                // The field proportion is read here, before the local String of the same name
                // hides it; e.g. 0.01 gives 100.0, formatted "100", so price 10 gives
                // proportionsum 1000.
                float v = 1.0f / proportion;
                // "#0" rounds to a whole number, e.g. a rate of 0.03 gives 33.33, formatted "33",
                // so price 5 costs 165.
                String proportion = df1.format(v);
                proportionsum = price * Integer.valueOf(proportion);
            }
        });


    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
        // Loads the amount options and the rate.
        gettaskwithdrawproportion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the binding or password screen refreshes
        // isbbmid and mPay_password.
        getUserUserInfo();
    }

    private void getUserUserInfo() {
        mToken = SPUtils.getInstance().getString("token");

        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUserInfo("Bearer " + mToken),
                new SubscriberObserverProgress<NuanTongUserInfoBean>(mActivity) {
            @Override
            public void onSuccess(NuanTongUserInfoBean o) {
                // A present bbm object means an account is bound; otherwise the row shows the
                // not-bound text.
                if (o.getBbm() != null) {
                    isbbmid = true;
                    NuanTongUserInfoBean.BbmBean bbm = o.getBbm();
                    // model 1 takes the shop id and model 2 the user id; any other value leaves
                    // mBbmid as it was.
                    int model = o.getModel();
                    if (model == 1) {
                        mBbmid = bbm.getShop_id();
                    } else if (model == 2) {
                        mBbmid = bbm.getUser_id();
                    }
                    mBbmusername = bbm.getUsername();
                    mBbmidStv.setLeftTopString("用户名: " + bbm.getUsername())
                            .setLeftBottomString("手机号: " + bbm.getMobile())
                            .setLeftTopTextColor(getResources().getColor(R.color.color333333))
                            .setLeftBottomTextColor(getResources().getColor(R.color.color333333));
                } else {
                    isbbmid = false;
                    mBbmidStv.setLeftString("您还未绑定")
                            .setLeftTextColor(getResources().getColor(R.color.color666666));
                }
                // Kept for the pay-password check made when sure is pressed.
                mPay_password = o.getPay_password();

            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 接口
     * 转A币配置
     */
    private void gettaskwithdrawproportion() {
        LogUtils.e("mUuid:", mUuid);

        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .gettaskwithdrawproportion("Bearer " + mToken, mUuid),
                new SubscriberObserverProgress<TaskWithdrawProportionBean>(mContext) {
                    @Override
                    public void onSuccess(TaskWithdrawProportionBean taskWithdrawProportionBean) {

                        // The balance is shown rounded to a whole number with the same "#0"
                        // format.
                        double integral = taskWithdrawProportionBean.getIntegral();
                        proportion = taskWithdrawProportionBean.getProportion();
                        List<TaskWithdrawProportionBean.LimitBean> limit = taskWithdrawProportionBean.getLimit();
                        mPrice.setText("约" + taskWithdrawProportionBean.getPrice() + "元");
                        DecimalFormat df1 = new DecimalFormat("#0");
                        String integral1 = df1.format(integral);
                        mIntegral.setText(String.valueOf(integral1));
                        // Appends the options to the shared list rather than replacing it.
                        mData.addAll(limit);
                        // The adapter gets the rate before it is redrawn.
                        mMyPointsCashOutAdapter.setproportion(proportion);
                        mMyPointsCashOutAdapter.notifyDataSetChanged();

                        // The first option's explanation is shown by default, but price stays 0,
                        // so nothing counts as chosen until the user taps an item.
                        if (!limit.isEmpty() && limit.get(0) != null) {
                            TaskWithdrawProportionBean.LimitBean limitBean = limit.get(0);
                            mPriceTip.setText(limitBean.getPrice() + "元转A币说明");
                            mPriceSignday.setText("连续登录" + limitBean.getSign_day() + "天用户即可获得一次" + limitBean.getPrice() + "元转A币机会，通过后可重新获得转A币机会");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    public void onViewClicked(View view) {
        // The stored phone number is passed to the binding and password screens.
        String userphone =  SPUtils.getInstance().getString("userphone");
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bbmid_stv:
            // Both views open the binding flow, and only while no account is bound; once bound, a
            // tap does nothing.
            case R.id.bank_ll:
                if (!isbbmid) {
                    intent = new Intent(mActivity, NuanTongBangPhoneOneActivity.class);
                    intent.putExtra("telephone", userphone);
                    intent.putExtra("type", "bandbbm");
                    startActivity(intent);
                }
                break;
            case R.id.sure:
                if (price == 0) {
                    ToastUtil.showToast("请选择提现金额");

                } else {
                    // The password check comes before the binding check, so a user missing both is
                    // sent to set the password first.
                    if (mPay_password == null || mPay_password.isEmpty()) {
                        new MaterialDialog.Builder(mContext).content("请先设置支付密码")
                                .contentColor(mContext.getResources().getColor(R.color.color333333))
                                .positiveColor(mContext.getResources().getColor(R.color.color0091FF))
                                .negativeColor(mContext.getResources().getColor(R.color.color666666))
                                .positiveText("去设置")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        Intent intent = new Intent(mActivity, NuanTongBangPhoneOneActivity.class);
                                        intent.putExtra("telephone", userphone);
                                        // This opens the same activity as the binding path; the
                                        // type extra tells the two flows apart.
                                        intent.putExtra("type", "paypassword");
                                        startActivity(intent);

                                    }
                                })
                                .negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                                .cancelable(false).show();
                    } else if (!isbbmid) {
                        ToastUtil.showToast("请绑定贝贝猫账户");
                    } else {

                        // The dialog shows proportionsum as its amount, and a label built from
                        // price and the bound username.
                        NuanTongPublicPayPassDialog nuanTongPublicPayPassDialog = new NuanTongPublicPayPassDialog(mActivity, proportionsum + "", "转A币", "转A币¥" + price + "(" + mBbmusername + ")");
                        nuanTongPublicPayPassDialog.show();
                        nuanTongPublicPayPassDialog.setpublicListener(new PublicInterface() {
                            @Override
                            public void sendString(String string) {
                                Map<String, String> stringStringMap = new HashMap<>();
                                stringStringMap.put("user_id",mUuid);
                                stringStringMap.put("price",price + "");
                                stringStringMap.put("integral",proportionsum + "");
                                stringStringMap.put("bbm_id",mBbmid + "");
                                stringStringMap.put("pay_password",string + "");
                                LogUtils.e("gu:","price==="+price);
                                LogUtils.e("gu:","proportionsum==="+proportionsum);
                                gettaskwithdraw(stringStringMap);
                            }
                        });
                    }
                }


                break;
        }
    }

    /**
     * 接口
     * 提现申请
     */
    private void gettaskwithdraw(Map<String, String> stringStringMap) {
        mToken = SPUtils.getInstance().getString("token");
        // On success the server's message is shown and the screen closes; onFail is empty, so a
        // failed request leaves the screen open.
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                        .gettaskwithdraw("Bearer " + mToken, stringStringMap),
                new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel cashoutBean) {
                        ToastUtil.showToast(cashoutBean.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
