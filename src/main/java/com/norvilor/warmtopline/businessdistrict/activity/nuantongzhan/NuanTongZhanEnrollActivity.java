/*
 * Shows one exhibition's details, collects the registration form rows and a ticket quantity, works
 * out the amount due, and submits the registration either directly or through a payment choice.
 * onResume sets up the checkbox and quantity listeners and fetches the detail, whose fee and
 * deductible amount fill price and mShow_integralFloat. The listeners then recompute sumprice from
 * num, price and that deduction. On sure, the form rows and quantity are checked first. A zero fee
 * or a sumprice of zero or less takes the free path; otherwise a payment popup's returned type,
 * "0" or "1", selects the zfb or wx order call. Touches outside a focused EditText hide the soft
 * keyboard.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan.NuanTongZhanEnrollAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanShowDetail;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowApplyBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowPayOrderWXBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowPayOrderZFBBean;
import com.norvilor.warmtopline.businessdistrict.pop.NuanTongZhanPaymentPopup;
import com.norvilor.warmtopline.myinterface.PublicInterface;
import com.norvilor.warmtopline.netpublic.Constant;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.WxPayUtils;
import com.norvilor.warmtopline.utils.ZfbPayUtils;
import com.norvilor.warmtopline.view.RoundImageView;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NuanTongZhanEnrollActivity extends BaseActivity {


    /**
     * Intent extra key under which a caller passes the show id. initData reads it into mShow_id.
     */
    public static String show_id = "show_id";
    /**
     * These view fields are package-private so the ViewBinder in the same package can assign and
     * clear them.
     */
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mRecyclerView;
    TextView mSure;
    ImageView mSub;
    EditText mNum;
    ImageView mAdd;
    RoundImageView mShowBanner;
    TextView mShowTitle;
    TextView mTime;
    TextView mArea;
    TextView mFee;
    TextView mFeeSum;
    TextView mFeeTip;
    CheckBox mCheckBox;
    LinearLayout mFeeTipLl;
    TextView mTureFee;
    RelativeLayout mFeeRelativeLayout;
    /**
     * Stays null until the detail request succeeds. sure checks it before reading the fee.
     */
    NuanTongZhanShowDetail mData;


    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced. On sure, each row's input name and data are read from here.
     */
    private List<NuanTongZhanShowDetail.RuleBean> mRuledata;
    private String mUuid;

    private NuanTongZhanEnrollAdapter mNuanTongZhanEnrollAdapter;
    private String mToken;

    private String mShow_id;
    /**
     * Deduction amount subtracted when the checkbox is ticked. It only changes when the loaded
     * detail has a non-zero show_integral.
     */
    private Float mShow_integralFloat = 0.0f;
    /**
     * Unit fee per person. It is 0 before the detail loads and is set back to 0 for a free show.
     */
    private Float price = 0.0f;
    /**
     * Quantity typed into mNum, starting at the layout's 1. It only changes when the text is non-empty.
     */
    private int num = 1;
    /**
     * Mirrors the checkbox. It is sent as huijifen "1" or "0" in both submit calls and decides
     * whether the quantity listener uses the net total.
     */
    private boolean ischoose = false;
    /**
     * Last total computed by the checkbox listener, the quantity field or the detail load. The sure button uses it to
     * choose the free path or the payment popup.
     */
    private Float sumprice = 0.0f;
    /**
     * Only set when the order was created with type "0". onEvent depends on it to open the detail
     * screen.
     */
    private ShowApplyBean mShowApplyBean;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_zhan_enroll;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Holds null if the launching intent carried no show_id extra.
        mShow_id = getIntent().getStringExtra(show_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("报名");
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mRuledata = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanTongZhanEnrollAdapter = new NuanTongZhanEnrollAdapter(mRuledata);
        mRecyclerView.setAdapter(mNuanTongZhanEnrollAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // The listeners are set and the detail is requested again on every resume, so the totals
        // and rule rows are rebuilt each time the screen returns.
        super.onResume();
        mUuid = SPUtils.getInstance().getString("uuid");
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Example: num 2, price 50, deduction 30 gives 2*50-30 = 70, shown as 70.0. A
                // deduction of 120 gives -20, which is displayed as 0 while sumprice keeps -20 for
                // sure to treat as free.
                if (b) {
                    ischoose = true;
                    //计算数量乘以price，再减去show_integralFloat
                    BigDecimal n1 = new BigDecimal(Float.toString(num));
                    BigDecimal n2 = new BigDecimal(Float.toString(price));
                    BigDecimal n3 = new BigDecimal(Float.toString(mShow_integralFloat));
                    sumprice = n1.multiply(n2).subtract(n3).floatValue();
                    if (sumprice < 0) {
                        mTureFee.setText("实付 ¥" + 0);
                    } else {
                        mTureFee.setText("实付 ¥" + sumprice);
                    }
                } else {
                    ischoose = false;
                    //计算数量乘以price
                    BigDecimal n1 = new BigDecimal(Float.toString(num));
                    BigDecimal n2 = new BigDecimal(Float.toString(price));
                    sumprice = n1.multiply(n2).floatValue();
                    mTureFee.setText("实付 ¥" + sumprice);
                }
            }
        });
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so num keeps its previous value while the field is
                // cleared for retyping.
                if (!s.toString().isEmpty()) {
                    num = Integer.valueOf(s.toString());
                    BigDecimal n1 = new BigDecimal(Float.toString(num));
                    BigDecimal n2 = new BigDecimal(Float.toString(price));
                    BigDecimal n3 = new BigDecimal(Float.toString(mShow_integralFloat));
                    // mFeeSum always shows the gross amount, while sumprice becomes the net amount
                    // only when the deduction is ticked. Example: num 3, price 20, deduction 30
                    // shows ¥60.0 gross and a net of 30.0.
                    sumprice = n1.multiply(n2).floatValue();
                    float sumprice1 = n1.multiply(n2).subtract(n3).floatValue();
                    mFeeSum.setText("¥" + sumprice);
                    if (ischoose) {
                        sumprice = sumprice1;
                        if (sumprice1 < 0) {
                            mTureFee.setText("实付 ¥" + 0);
                        } else {
                            mTureFee.setText("实付 ¥" + sumprice1);
                        }
                    } else {
                        // Unticked, the payable line repeats the gross num*price.
                        mTureFee.setText("实付 ¥" + n1.multiply(n2).floatValue());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Requests the show detail for the stored uuid and the show id passed in the intent.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getShowDetail(mUuid, mShow_id), new SubscriberObserverProgress<NuanTongZhanShowDetail>(mContext, false) {
            @Override
            public void onSuccess(NuanTongZhanShowDetail data) {
                mData = data;
                // Uses the first cover image, so the detail is expected to have at least one
                // cover.
                GlideUtils.loadingGoodsImages(mContext, mData.getShow_cover().get(0), mShowBanner);
                mShowTitle.setText(mData.getShow_title());
                // Takes the first ten characters of each timestamp, which assumes both strings are
                // at least that long.
                mTime.setText(mData.getStart_at().substring(0, 10) + "至" + mData.getOver_at().substring(0, 10));
                mArea.setText(mData.getArea() + mData.getAddress());
                // Keeps the quantity and deduction choice that are still on screen after a resume.
                BigDecimal total = new BigDecimal(Float.toString(num)).multiply(new BigDecimal(Float.toString(mData.getFee())));
                // The detail's show_integral is used directly here, because mShow_integralFloat is
                // only updated further down.
                if (ischoose) {
                    total = total.subtract(new BigDecimal(Float.toString(mData.getShow_integral())));
                }
                sumprice = total.floatValue();
                // For a free show, the fee rows, the deduction tip and the payable line are all
                // hidden, and sure later takes the free path because the fee is 0.
                if (mData.getFee() == 0) {
                    price = 0f;
                    mFee.setText("免费");
                    mFeeSum.setText("免费");
                    mFeeRelativeLayout.setVisibility(View.GONE);
                    mFeeTipLl.setVisibility(View.GONE);
                    mTureFee.setVisibility(View.GONE);
                } else {
                    // The payable line stays hidden unless a deduction is available, in which case
                    // it is shown again below.
                    mTureFee.setVisibility(View.GONE);
                    //价格可变
                    price = mData.getFee();
                    BigDecimal n1 = new BigDecimal(Float.toString(num));
                    BigDecimal n2 = new BigDecimal(Float.toString(mData.getFee()));
                    mFee.setText("¥" + mData.getFee());
                    //梅花积分抵用模块展示可用梅花积分
                    if (mData.getShow_integral() != 0) {
                        mTureFee.setVisibility(View.VISIBLE);
                        mFeeTipLl.setVisibility(View.VISIBLE);
                        mFeeTipLl.setVisibility(View.VISIBLE);
                        // The deduction is only picked up when it is non-zero. Otherwise the
                        // previous value stays, which is 0 on a first load.
                        mShow_integralFloat = mData.getShow_integral();
                        mFeeTip.setText("已有" + mData.getIntegral() + "~" + mData.getShow_integral() + "元");
                    }
                }
                List<NuanTongZhanShowDetail.RuleBean> data1 = mData.getRule();
                // Replacing the contents of the shared list and calling notifyDataSetChanged makes
                // the adapter redraw every rule row.
                mRuledata.clear();
                mRuledata.addAll(data1);
                mNuanTongZhanEnrollAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Receives the four clicks wired in the ViewBinder and dispatches them by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                Map<String, String> map = new HashMap<>();
                // Every rule row needs non-empty input, and the row named 联系电话 must be exactly 11
                // characters. Each value goes under the key apply_info[name], so for two rows with
                // the same name the later one wins in the map.
                for (NuanTongZhanShowDetail.RuleBean bean : mRuledata) {
                    if (bean.getInput_data().isEmpty()) {
                        ToastUtil.showToast("请输入" + bean.getInput_name());
                        return;
                    } else if (bean.getInput_name().equals("联系电话")) {
                        if (bean.getInput_data().length() != 11) {
                            ToastUtil.showToast("手机号格式不正确");
                            return;
                        }
                    }
                    map.put("apply_info" + "[" + bean.getInput_name() + "]", bean.getInput_data());
                }
                // Empty text or 0 stops submission. sub lets the field reach 0, and this check
                // catches it.
                if (getNumInput() == 0) {
                    ToastUtil.showToast("请输入数量!");
                    return;
                }
                if (mData == null) {
                    ToastUtil.showToast("数据加载失败");
                    return;
                }
                // The free path runs for a zero fee or a sumprice of exactly zero, for example
                // 2*50-100.
                if (mData.getFee() == 0 || sumprice == 0) {
                    getCircleApplyJoinfee(map);
                    return;
                }
                // A negative sumprice, from a deduction larger than the gross, is clamped to 0 and
                // also submitted without payment.
                if (sumprice <= 0) {
                    sumprice = 0f;
                    getCircleApplyJoinfee(map);
                    return;
                }
                // The popup shows the amount and title. The string it sends back becomes the
                // orderType that getCircleApplyJoin uses to pick the payment call.
                NuanTongZhanPaymentPopup nuanTongZhanPaymentPopup = new NuanTongZhanPaymentPopup(mActivity, sumprice + "", mData.getShow_title());
                nuanTongZhanPaymentPopup.setpublicListener(new PublicInterface() {
                    @Override
                    public void sendString(String s) {
                        getCircleApplyJoin(map, s);
                    }
                });
                new XPopup.Builder(mActivity).asCustom(nuanTongZhanPaymentPopup).show();
                break;
            case R.id.sub:
                // Decrements only while above 0, so the lowest value reachable this way is 0.
                // Setting the text also runs the quantity watcher, which updates the totals.
                int sub = getNumInput();
                if (sub > 0) {
                    sub--;
                    mNum.setText(sub + "");
                } else {
                    ToastUtil.showToast("已经是最低数量!");
                }
                break;
            case R.id.add:
                // There is no upper limit. Empty text reads as 0, so the first tap shows 1.
                int add = getNumInput();
                add++;
                mNum.setText(add + "");
                break;
        }
    }

    /**
     * Quantity in mNum, with empty text read as 0.
     */
    private int getNumInput() {
        // Integer.parseInt expects the trimmed text to hold only an int value.
        String s = mNum.getText().toString().trim();
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /**
     * 订单提交 报名
     */
    private void getCircleApplyJoin(Map<String, String> map, String orderType) {
        // The token is re-read from storage on each submit and sent as a Bearer header.
        mToken = SPUtils.getInstance().getString("token");
        String huijifen;
        if (ischoose) {
            huijifen = "1";
        } else {
            huijifen = "0";
        }
        // The sure checks have already rejected empty or zero text before this parse runs.
        int member_num = Integer.parseInt(mNum.getText().toString().trim());
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleApplyJoin("Bearer " + mToken, mUuid, mShow_id, member_num + "", huijifen, map), new SubscriberObserverProgress<ShowApplyBean>(mContext) {
            @Override
            public void onSuccess(ShowApplyBean data) {
                // Type "0" keeps the order for onEvent and goes to the zfb payment call, and type
                // "1" goes to the wx call. Any other value does nothing after the order is
                // created.
                if (orderType.equals("0")) {
                    mShowApplyBean = data;
                    String order_sn = mShowApplyBean.getOrder_sn();
                    getshowpayOrderzfb(mShowApplyBean, orderType);
                } else if (orderType.equals("1")) {
                    String order_sn = data.getOrder_sn();
                    getshowpayOrderwx(order_sn, orderType);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 展会微信支付接口
     */
    private void getshowpayOrderwx(String order_sn, String orderType) {
        // The order number is stored under Constant.order_sn before the wx payment request is
        // made.
        SPUtils.getInstance().put(Constant.order_sn, order_sn);
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getshowpayOrderwx("Bearer " + mToken, order_sn, orderType), new SubscriberObserverProgress<ShowPayOrderWXBean>(mActivity) {
            @Override
            public void onSuccess(ShowPayOrderWXBean data) {
                ShowPayOrderWXBean.SignBean sign = data.getSign();
                WxPayUtils wxPayUtils = new WxPayUtils(mActivity);
                wxPayUtils.sendRequest(sign);
                // The activity finishes as soon as the sign is handed to WxPayUtils, without
                // waiting for a payment result.
                finish();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 展会支付宝支付接口
     */
    private void getshowpayOrderzfb(ShowApplyBean data, String orderType) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getshowpayOrderzfb("Bearer " + mToken, data.getOrder_sn(), orderType), new SubscriberObserverProgress<ShowPayOrderZFBBean>(mActivity) {
            @Override
            public void onSuccess(ShowPayOrderZFBBean data1) {
                String sign = data1.getSign();
                ZfbPayUtils zfbPayUtils = new ZfbPayUtils(mActivity);
                zfbPayUtils.paySign(sign);
                // On success, the detail screen opens with the created order's id. On failure, the
                // unpaid order is reported through getshowover, and the activity finishes only if
                // that call succeeds.
                zfbPayUtils.setPublicListener(new ZfbPayUtils.onPublicListener() {
                    @Override
                    public void sendpublic(boolean b) {
                        if (b) {
                            Intent intent = new Intent(mActivity, NuanTongZhanMySignUpDetailActivity.class);
                            intent.putExtra(NuanTongZhanMySignUpDetailActivity.id, data.getId() + "");
                            startActivity(intent);
                            finish();
                        } else {
                            mToken = SPUtils.getInstance().getString("token");
                            ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getshowover("Bearer " + mToken, data.getOrder_sn()), new SubscriberObserverProgress<String>(mContext) {
                                @Override
                                public void onSuccess(String data) {
                                    finish();
                                }

                                @Override
                                public void onFail(Throwable e) {
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 订单提交 报名，0元
     */
    private void getCircleApplyJoinfee(Map<String, String> map) {
        // Sends the same registration request as getCircleApplyJoin, including huijifen. The only
        // difference is that the server's message appears in a dialog that cannot be cancelled,
        // and its button is the only way on to the detail screen.
        mToken = SPUtils.getInstance().getString("token");
        String huijifen;
        if (ischoose) {
            huijifen = "1";
        } else {
            huijifen = "0";
        }
        int member_num = Integer.parseInt(mNum.getText().toString().trim());
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleApplyJoin("Bearer " + mToken, mUuid, mShow_id, member_num + "", huijifen, map), new SubscriberObserverProgress<ShowApplyBean>(mContext) {
            @Override
            public void onSuccess(ShowApplyBean databean) {
                new MaterialDialog.Builder(mContext).
                        content(databean.getMessage()).
                        positiveText("知道了").
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent = new Intent(mActivity, NuanTongZhanMySignUpDetailActivity.class);
                                intent.putExtra(NuanTongZhanMySignUpDetailActivity.id, databean.getId() + "");
                                startActivity(intent);
                                finish();
                            }
                        }).
                        cancelable(false).
                        show();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void onEvent(Event event) {
        // Only the nuantongzhanpay event is handled, and it is ignored until a type "0" order has
        // set mShowApplyBean.
        if (event.getCode() == Event.nuantongzhanpay) {
            if (mShowApplyBean != null) {
                Intent intent = new Intent(mActivity, NuanTongZhanMySignUpDetailActivity.class);
                intent.putExtra(NuanTongZhanMySignUpDetailActivity.id, mShowApplyBean.getId() + "");
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and always passes the event on to super so the touch still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch falls outside its window
        // bounds. Example: a field with left 100 and width 200 keeps the keyboard for x = 150 but
        // hides it for x = 350. Edges count as outside because the comparisons are strict.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null window token is skipped, and HIDE_NOT_ALWAYS leaves a keyboard that was opened
        // explicitly by the user.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
