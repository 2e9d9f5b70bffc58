/*
 * Edits one certificate entry of a CV: a new entry when no item extra is given, or an existing one
 * when a CertificateBean is passed. initData reads the CV id and the optional item. initView fills
 * the form and shows delete only in edit mode. onViewClicked sends either a delete or a save
 * request with the stored token and closes the screen on success. The static id and item strings
 * are the extra keys callers use when starting this screen.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.Map;

public class JobCertificateInfoActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    EditText mEditText;
    RTextView mDelete;
    /**
     * Extra key for the CV id, whose value is sent as cv_id when saving.
     */
    public static String id = "id";
    /**
     * Extra key for an optional existing certificate; its presence puts the screen into edit mode.
     */
    public static String item = "item";
    private String mId;
    private JobCVInfoBean.CertificateBean itemdata;
    private String mToken;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_certificate_info;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mId = intent.getStringExtra(id);
        // Without the item extra, itemdata stays null, which initView and onViewClicked test to
        // tell creating from editing.
        if (intent.getSerializableExtra(item) != null) {
            itemdata = (JobCVInfoBean.CertificateBean) intent.getSerializableExtra(item);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mOption.setText("确定");
        mTitle.setText("获得证书");
        // In edit mode the old text is filled in with the cursor at its end and delete is shown;
        // in create mode a hint appears, delete is hidden and the keyboard opens.
        if (itemdata != null) {
            mEditText.setText(itemdata.getCertificate());
            mEditText.setSelection(mEditText.getText().toString().length());//将光标移至文字末尾
            mDelete.setVisibility(View.VISIBLE);
            mEditText.requestFocus();
        } else {
            mEditText.setHint("输入证书全称");
            mDelete.setVisibility(View.GONE);
            KeybordUtils.openKeybord(mEditText, mContext);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                KeybordUtils.closeKeybord(mEditText, mContext);
                finish();
                break;
            // Delete reads itemdata, which is set only in edit mode, the same mode that makes the
            // delete view visible.
            case R.id.delete:
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().delCVCertificate("Bearer " + mToken, itemdata.getId() + ""), new SubscriberObserverProgress<BaseModel>(mContext) {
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
            case R.id.option:
                // Input is trimmed, so "  ABC  " is sent as ABC, and text of only spaces counts as
                // empty and gets a warning toast instead of a request.
                String type = mEditText.getText().toString().trim();
                if (type.isEmpty()) {
                    ToastUtil.showToast("请填写内容!");
                } else {
                    KeybordUtils.closeKeybord(mEditText, mContext);
                    // The map holds cv_id and certificate, plus id only for an existing entry; the
                    // same createCVCertificate call is used in both modes.
                    Map map = new HashMap();
                    map.put("cv_id", mId);
                    map.put("certificate", type);
                    if (itemdata != null) {
                        map.put("id", itemdata.getId() + "");
                    }
                    // The token is reread from storage on each click rather than kept from
                    // startup.
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().createCVCertificate("Bearer " + mToken, map), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onFail(Throwable e) {

                        }

                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
