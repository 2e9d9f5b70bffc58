/*
 * Lets the user report one item. initData takes the item id from the intent, and getDataNet loads
 * the report reasons and builds one radio button per reason. Submit reads the checked button's tag
 * back as the reason bean and posts it with the optional text. The page closes only after the
 * server accepts the report.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoReporrtIndexBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;

import java.util.List;

/**
 * 举报头条: the reasons from reporrt/index, one of them chosen plus an optional description, sent with reporrt/add.
 * Started by TouTiaoPublicDetailActivity (logged in) with the item id under {@link #content_id}.
 */
public class TouTiaoReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the reported item's id (a string).
     */
    public static final String content_id = "content_id";
    /**
     * Read in initData and sent unchanged with the report.
     */
    private String mContent_id;
    private RadioGroup mReportGroup;
    private EditText mReportContent;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tou_tiao_report;
    }

    @Override
    protected void initData(Bundle bundle) {
        // getStringExtra gives null when the extra is absent, and that null is what gets sent.
        mContent_id = getIntent().getStringExtra(content_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ((TextView) findViewById(R.id.title)).setText("举报");
        mReportGroup = findViewById(R.id.report_group);
        mReportContent = findViewById(R.id.report_content);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void getDataNet() {
        getReporrtIndex();
    }

    /**
     * 举报类型: one radio button per reason, the bean kept as its tag.
     */
    private void getReporrtIndex() {
        String token = SPUtils.getInstance().getString("token");
        String uuid = SPUtils.getInstance().getString("uuid");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getReporrtIndex("Bearer " + token, uuid), new SubscriberObserverProgress<List<TouTiaoReporrtIndexBean>>(mContext) {
            @Override
            public void onSuccess(List<TouTiaoReporrtIndexBean> reasons) {
                // Clears earlier buttons so a second load does not duplicate the reasons.
                mReportGroup.removeAllViews();
                for (TouTiaoReporrtIndexBean reason : reasons) {
                    RadioButton button = new RadioButton(mContext);
                    // RadioGroup tracks its checked child by view id, so each generated button
                    // needs a unique id for exclusive checking and getCheckedRadioButtonId to
                    // work.
                    button.setId(View.generateViewId());
                    button.setText(reason.getName());
                    // The bean travels with the button, so submit gets the reason without matching
                    // indexes to a list.
                    button.setTag(reason);
                    mReportGroup.addView(button);
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // gives null, which leads to the prompt below.
                View checked = mReportGroup.findViewById(mReportGroup.getCheckedRadioButtonId());
                if (checked == null) {
                    ToastUtil.showToast("请选择举报类型");
                    break;
                }
                // The description is trimmed and may be empty.
                getReporrtAdd((TouTiaoReporrtIndexBean) checked.getTag(), mReportContent.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 新增举报; the page closes once the server has it.
     */
    private void getReporrtAdd(TouTiaoReporrtIndexBean reason, String content) {
        String token = SPUtils.getInstance().getString("token");
        String uuid = SPUtils.getInstance().getString("uuid");
        // Sends both the reason id, as a string, and its name, along with the item id and the
        // text.
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getReporrtAdd("Bearer " + token, uuid, mContent_id, reason.getId() + "", reason.getName(), content), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Shows the server's own message before closing.
                ToastUtil.showToast(baseModel.getMessage());
                finish();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }
}
