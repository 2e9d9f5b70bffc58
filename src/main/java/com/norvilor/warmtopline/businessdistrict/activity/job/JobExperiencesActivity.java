/*
 * Edits one work-experience entry of a résumé. initData reads the résumé id and an optional
 * existing entry from the intent, and initView prefills the form from that entry and shows delete
 * only when there is one. Tapping a text row starts JobExperiencesInfoActivity for a result, and
 * onActivityResult copies the returned string back by matching the request and result codes; the
 * two dates come from a picker popup. Save requires all five values to be non-empty and posts them
 * with the stored bearer token; both save and delete close the screen only when the call succeeds.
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
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.Map;

public class JobExperiencesActivity extends BaseActivity {
    /**
     * Filled by the generated ViewBinder, which is why these fields are package-visible.
     */
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    TextView mName;
    LinearLayout mNameLl;
    TextView mTimestart;
    TextView mTimeend;
    TextView mCompanyName;
    LinearLayout mCompanyNameLl;
    TextView mCentent;
    LinearLayout mCententLl;
    RTextView mDelete;
    /**
     * Résumé id from the launching intent, sent as cv_id on save.
     */
    private String mId;
    /**
     * Re-read from preferences on each save or delete rather than cached when the screen opens.
     */
    private String mToken;
    /**
     * Intent extra keys: callers put the résumé id under id and an existing WorkExperienceBean
     * under item.
     */
    public static String id = "id";
    public static String item = "item";
    /**
     * Non-null means an existing entry is open; it drives the prefill, the delete button's
     * visibility and the extra id parameter on save.
     */
    private JobCVInfoBean.WorkExperienceBean itemdata;

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle bundle) {
        mId = getIntent().getStringExtra(id);
        // The entry is optional; without it the form opens empty and delete stays hidden.
        if (getIntent().getSerializableExtra(item) != null) {
            itemdata = (JobCVInfoBean.WorkExperienceBean) getIntent().getSerializableExtra(item);
        }
    }

    @Override
    public void initView(Bundle bundle, View v) {
        mTitle.setText("工作经历");
        mOption.setText("保存");
        if (itemdata != null) {
            // mName holds the company name and mCompanyName holds the work name, whatever the
            // field names suggest; the save branch maps them back the same way.
            mName.setText(itemdata.getCompany_name());
            String[] time;
            // Relies on work_time having the start~end shape that the save branch writes, so the
            // split yields the start date at index 0 and the end date at index 1.
            time = itemdata.getWork_time().split("~");
            mTimestart.setText(time[0]);
            mTimeend.setText(time[1]);
            mCompanyName.setText(itemdata.getWork_name());
            mCentent.setText(itemdata.getWork_desc());
            // delete is shown only for a stored entry, which is what lets the delete branch use
            // itemdata without a null check.
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_experiences;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click wiring through JobExperiencesActivity$$ViewBinder;
        // initView and onViewClicked read those fields.
        ButterKnife.bind(this);
    }

    /**
     * Single handler for every bound click; the clicked view's id picks the action.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.option:
                String name = mName.getText().toString();
                String timestart = mTimestart.getText().toString();
                String timeend = mTimeend.getText().toString();
                String company_name = mCompanyName.getText().toString();
                String centent = mCentent.getText().toString();
                // Any blank value stops the save with a toast, so no request is sent for a partial
                // entry.
                if (name.isEmpty() || timestart.isEmpty() || timeend.isEmpty() || company_name.isEmpty() || centent.isEmpty()) {
                    ToastUtil.showToast("请将信息填写完整!");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("cv_id", mId);
                    // Keys follow the server's fields, not the view names: mName is sent as
                    // company_name and mCompanyName as work_name.
                    params.put("company_name", name);
                    // Rejoins the two dates with ~; for example, texts 2015-01 and 2020-01 become
                    // 2015-01~2020-01, which initView splits again when the entry is reopened.
                    params.put("work_time", timestart + "~" + timeend);
                    params.put("work_name", company_name);
                    params.put("work_desc", centent);
                    // Only an existing entry adds id; a new entry sends the same map without it,
                    // through the same create call.
                    if (itemdata != null) {
                        params.put("id", itemdata.getId() + "");
                    }
                    // The token is read at click time and sent as "Bearer <token>" in the call
                    // below.
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().createCVWorkExperience("Bearer" + " " + mToken, params), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtil.showToast(baseModel.getMessage());
                            // The screen closes only after a successful response, following the
                            // server's message toast.
                            JobExperiencesActivity.this.finish();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }
                break;
            // Each row opens the shared editor with a type tag and the current text. The row's own
            // request code (100, 200 or 300) tells onActivityResult which field to update.
            case R.id.name_ll:
                intent = new Intent(mContext, JobExperiencesInfoActivity.class);
                intent.putExtra(JobExperiencesInfoActivity.type, "name");
                intent.putExtra(JobExperiencesInfoActivity.data, mName.getText().toString());
                startActivityForResult(intent, 100);
                break;
            case R.id.company_name_ll:
                intent = new Intent(mContext, JobExperiencesInfoActivity.class);
                intent.putExtra(JobExperiencesInfoActivity.type, "com_name");
                intent.putExtra(JobExperiencesInfoActivity.data, mCompanyName.getText().toString());
                startActivityForResult(intent, 200);
                break;
            case R.id.centent_ll:
                intent = new Intent(mContext, JobExperiencesInfoActivity.class);
                intent.putExtra(JobExperiencesInfoActivity.type, "content");
                intent.putExtra(JobExperiencesInfoActivity.data, mCentent.getText().toString());
                startActivityForResult(intent, 300);
                break;
            case R.id.timestart:
                // Only dateDesc is kept; year and month are ignored, and the field shows whatever
                // text the picker produces.
                new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, String dateDesc) {
                        mTimestart.setText(dateDesc);
                    }
                }).textConfirm("确定")
                        .textCancel("取消")
                        .btnTextSize(16)
                        .viewTextSize(30)
                        .minYear(2005) //min year in loop
                        .maxYear(2050) // max year in loop
                        .dateChose("2015-01") // date chose when init popwindow
                        .build()
                        .showPopWin(mActivity);
                break;
            case R.id.timeend:
                // Same picker setup as the start date; only the initial selection differs.
                new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, String dateDesc) {
                        mTimeend.setText(dateDesc);
                    }
                }).textConfirm("确定")
                        .textCancel("取消")
                        .btnTextSize(16)
                        .viewTextSize(30)
                        .minYear(2005) //min year in loop
                        .maxYear(2050) // max year in loop
                        .dateChose("2020-01") // date chose when init popwindow
                        .build()
                        .showPopWin(mActivity);
                break;
            // Reachable only when itemdata is set, because initView hides delete otherwise and a
            // gone view takes no clicks.
            case R.id.delete:
                mToken = SPUtils.getInstance().getString("token");
                // Sends the entry id as a string with the same bearer header; on success it shows
                // the server message and closes the screen.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().delCVWorkExperience("Bearer" + " " + mToken, itemdata.getId() + ""), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        JobExperiencesActivity.this.finish();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
                break;
        }
    }

    /**
     * Each branch needs both codes to match. The editor returns 101, 201 or 301 only after a
     * confirm, so a back press gives a canceled result and leaves the field unchanged; data is
     * read only inside a matched branch, where the editor supplied it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 100) && (resultCode == 101)) {
            String result = data.getStringExtra("name");
            mName.setText(result);
        } else if ((requestCode == 200) && (resultCode == 201)) {
            String result = data.getStringExtra("com_name");
            mCompanyName.setText(result);
        } else if ((requestCode == 300) && (resultCode == 301)) {
            String result = data.getStringExtra("content");
            mCentent.setText(result);
        }
    }
}
