/*
 * Edits one education entry of a CV: school, degree, major, and start and end months. With an
 * EduBean in the intent, initView fills the form and shows the delete button; without one the form
 * starts empty. School and major are typed in JobEducationInfoActivity and come back through
 * onActivityResult, the degree comes from a bottom list, and the dates come from DatePickerPopWin.
 * Save sends the fields with the stored token to createCVEducationExperience, delete calls
 * delCVEducationExperience, and each closes the screen after the server reports success.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.Map;

public class JobEducationActivity extends BaseActivity {
    /**
     * Intent extra keys: "id" carries the CV id that save sends as cv_id, and "item" carries the
     * entry being edited.
     */
    public static String id = "id";
    public static String item = "item";
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    TextView mName;
    LinearLayout mNameLl;
    TextView mCompanyName;
    LinearLayout mCompanyNameLl;
    TextView mCentent;
    LinearLayout mCententLl;
    RTextView mDelete;
    TextView mEducational;
    LinearLayout mEducationalLl;
    TextView mCententEnd;
    private String mToken;
    private String mId;
    /**
     * Null for a new entry; when set, it controls whether delete is shown and whether save sends
     * an entry id.
     */
    private JobCVInfoBean.EduBean itemdata;
    /**
     * Degree code from 1 to 7, in the same order as the bottom list. It stays 0 until an entry is
     * loaded or a degree is picked.
     */
    private int edu_type = 0;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_education;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mId is sent unchanged as cv_id on save.
        mId = getIntent().getStringExtra(id);
        if (getIntent().getSerializableExtra(item) != null) {
            itemdata = (JobCVInfoBean.EduBean) getIntent().getSerializableExtra(item);
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Fixed title and save label; the rest of the form depends on whether an entry was passed
        // in.
        mTitle.setText("教育经历");
        mOption.setText("保存");
        if (itemdata != null) {
            mName.setText(itemdata.getEdu_name());
            edu_type = itemdata.getEdu_type();
            // The code is turned back into the label shown in the bottom list. A code outside 1 to
            // 7 leaves the degree text empty, so save is refused until a degree is picked.
            switch (itemdata.getEdu_type()) {
                case 1:
                    mEducational.setText("初中及以下");
                    break;
                case 2:
                    mEducational.setText("中专/中技");
                    break;
                case 3:
                    mEducational.setText("高中");
                    break;
                case 4:
                    mEducational.setText("大专");
                    break;
                case 5:
                    mEducational.setText("本科");
                    break;
                case 6:
                    mEducational.setText("硕士");
                    break;
                case 7:
                    mEducational.setText("博士");
                    break;
            }
            mCompanyName.setText(itemdata.getMajor_name());
            // study_time uses the same "start~end" form that save builds. For example, "X~Y" puts
            // X in the start field and Y in the end field.
            String[] split = itemdata.getStudy_time().split("~");
            mCentent.setText(split[0]);
            mCententEnd.setText(split[1]);
            // Delete needs the entry's id, so it is offered only when editing.
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated JobEducationActivity$$ViewBinder and
        // attaches its click listeners; before this the fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Handles every id given a listener in the ViewBinder; other ids fall through the switch and
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_ll://功能点 学校名称
                // Request code 100 is matched with result code 101 in onActivityResult. The
                // current text is passed along so the editor opens with it filled in.
                Intent intent = new Intent(mContext, JobEducationInfoActivity.class);
                intent.putExtra(JobEducationInfoActivity.type, "name");
                intent.putExtra(JobEducationInfoActivity.data, mName.getText().toString());
                startActivityForResult(intent, 100);
                break;
            case R.id.company_name_ll://功能点 专业名称
                // Same round trip for the major, using request code 200 and result code 201.
                Intent intent2 = new Intent(mContext, JobEducationInfoActivity.class);
                intent2.putExtra(JobEducationInfoActivity.type, "com_name");
                intent2.putExtra(JobEducationInfoActivity.data, mCompanyName.getText().toString());
                startActivityForResult(intent2, 200);
                break;
            case R.id.centent://功能点 开始时间
                // The picker allows years 2005 to 2050 and opens on 2015-01. The confirmed text
                // replaces only the start field, and save later joins it with "~".
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext,
                        new DatePickerPopWin.OnDatePickedListener() {
                            @Override
                            public void onDatePickCompleted(int year, int month, String dateDesc) {
                                mCentent.setText(dateDesc);
                            }
                        }).textConfirm("确定").textCancel("取消")
                        .btnTextSize(16)
                        .viewTextSize(30)
                        .minYear(2005)
                        .maxYear(2050)
                        .dateChose("2015-01")
                        .build();
                pickerPopWin.showPopWin(mActivity);
                break;
            case R.id.delete://功能点 删除教育经验
                // The token is read again for each request and sent with a "Bearer " prefix.
                // itemdata is non-null here because the delete button is shown only when an entry
                // was loaded.
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                        .delCVEducationExperience("Bearer " + mToken, "" + itemdata.getId()), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        ToastUtil.showToast(o.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
                break;
            case R.id.educational_ll://功能点 学历
                // The seven labels must stay in the same order as the cases in initView, because
                // position decides the code.
                new XPopup.Builder(mContext)
                        .asBottomList("请选择一项", new String[]{"初中及以下", "中专/中技", "高中", "大专", "本科"
                                , "硕士", "博士"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Converts the 0-based position to a 1-based code; for example,
                                // "大专" at position 3 is stored as 4.
                                edu_type = position + 1;
                                mEducational.setText(text);
                            }
                        })
                        .show();

                break;
            case R.id.centent_end://功能点 结束时间
                // Same picker for the end month, but it opens on 2020-01 and writes only the end
                // field.
                DatePickerPopWin pickerPopWins = new DatePickerPopWin.Builder(mContext,
                        new DatePickerPopWin.OnDatePickedListener() {
                            @Override
                            public void onDatePickCompleted(int year, int month, String dateDesc) {
                                mCententEnd.setText(dateDesc);
                            }
                        }).textConfirm("确定").textCancel("取消")
                        .btnTextSize(16)
                        .viewTextSize(30)
                        .minYear(2005)
                        .maxYear(2050)
                        .dateChose("2020-01")
                        .build();
                pickerPopWins.showPopWin(mActivity);
                break;
            case R.id.back://功能点 返回
                // Leaves without saving; any edits made here are dropped.
                finish();
                break;
            case R.id.option://功能点 保存
                String name = mName.getText().toString();
                String educationals = mEducational.getText().toString();
                String companyName = mCompanyName.getText().toString();
                String time = mCentent.getText().toString();
                String timeEnd = mCententEnd.getText().toString();
                // All five shown texts must be non-empty, whether they were loaded or entered. If
                // any is empty, a toast asks for the form to be completed and nothing is sent.
                if (!name.isEmpty() && !educationals.isEmpty() && !companyName.isEmpty() && !time.isEmpty() && !timeEnd.isEmpty()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("cv_id", mId);
                    params.put("edu_name", "" + name);
                    params.put("edu_type", "" + edu_type);
                    params.put("major_name", companyName);
                    // Rebuilds the "start~end" string that initView splits when an entry is
                    // loaded.
                    params.put("study_time", time + "~" + timeEnd);
                    // The entry id is added only when editing; a new entry is sent without one.
                    if (itemdata != null) {
                        params.put("id", itemdata.getId() + "");
                    }
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                            .createCVEducationExperience("Bearer " + mToken, params), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel o) {
                            ToastUtil.showToast(o.getMessage());
                            // The screen closes only on success. onFail does nothing, so on
                            // failure the form stays open with its input.
                            finish();
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
                } else {
                    ToastUtil.showToast("请将信息填写完整!");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Text is updated only when the request code and result code pair up as 100/101 or
        // 200/201. Leaving the editor with its back button sets no result, so the field keeps its
        // old text.
        if (requestCode == 100 && resultCode == 101) {
            String name = data.getStringExtra("name");
            mName.setText(name);
        } else if (requestCode == 200 && resultCode == 201) {
            String com_name = data.getStringExtra("com_name");
            mCompanyName.setText(com_name);
        }
    }
}
