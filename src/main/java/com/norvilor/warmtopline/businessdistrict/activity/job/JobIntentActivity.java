/*
 * Edits one job expectation on a CV: a position, a salary range and a city. If an existing entry
 * is passed in, it prefills the form and shows delete. Otherwise the form starts empty and delete
 * is hidden. The position and city come back from picker activities through onActivityResult, and
 * the salary comes from a popup callback. These write the shared fields jobid, cityid, Salarymin,
 * Salarymax and Salarystr. The save click reads those fields, validates them and posts them. Both
 * save and delete send the stored token and close the screen on success.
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
import com.norvilor.warmtopline.businessdistrict.pop.JobSalaryPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.my.MyLocationActivity;
import com.norvilor.warmtopline.ui.activity.my.MySettingJobActivity;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.Map;

public class JobIntentActivity extends BaseActivity {


    /**
     * Assigned by the generated ViewBinder when ButterKnife.bind runs. They are null before then.
     */
    ImageView mBack;
    TextView mTitle;
    TextView mPosition;
    LinearLayout mPositionLl;
    TextView mSalary;
    LinearLayout mSalaryLl;
    TextView mCity;
    LinearLayout mCityLl;
    TextView mOption;
    RTextView mDelete;
    private String mId;

    /**
     * Public extra keys that callers use to pass the CV id and an existing entry to edit.
     */
    public static String id = "id";
    /**
     * Display names returned by the pickers. Only their ids (jobid, cityid) are sent on save.
     */
    private String job = "";
    private String job_city = "";
    private String mToken;
    /**
     * Starts as "" so the save check can call isEmpty without a null test. Salarymin and Salarymax
     * stay null until prefill or the popup sets them.
     */
    private String Salarystr = "";
    private String Salarymin;
    private String Salarymax;
    private String cityid;
    private String jobid;

    public static String item = "item";
    /**
     * Non-null means edit mode: delete is shown and save adds the entry's id to the request.
     */
    private JobCVInfoBean.JobExpectationBean itemdata;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mId = intent.getStringExtra(id);
        // When no item extra is present, itemdata stays null and initView treats the screen as a
        // new entry.
        if (intent.getSerializableExtra(item) != null) {
            itemdata = (JobCVInfoBean.JobExpectationBean) intent.getSerializableExtra(item);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mTitle.setText("求职期望");
        mOption.setText("保存");

        if(itemdata!=null){
            mDelete.setVisibility(View.VISIBLE);
            mPosition.setText(itemdata.getJob_name());
            // A min of "5" and a max of "10" display as "5K ~ 10K". The same string is stored in
            // Salarystr below.
            mSalary.setText(itemdata.getSalary_min() + "K ~ " + itemdata.getSalary_max() + "K");
            mCity.setText(itemdata.getCity_name());
            // Concatenating with "" turns the category value into a String, so it matches the
            // string id that the position picker returns.
            jobid=""+itemdata.getJob_cate();
            // Prefilling these lets an unchanged edit pass the save check without reopening any
            // picker or the popup.
            Salarystr=itemdata.getSalary_min() + "K ~ " + itemdata.getSalary_max() + "K";
            cityid=itemdata.getJob_city();
            Salarymin=itemdata.getSalary_min();
            Salarymax=itemdata.getSalary_max();

        }else {
            mDelete.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the view fields and attaches the click
        // listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }


    // 100/101: position picker result, 200/201: city picker result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must match. A cancelled or differently coded
        // result leaves the current values untouched.
        if (requestCode == 100 && resultCode == 101) {
            job = data.getStringExtra("job");
            // Overwrites any prefilled category, so save sends the newly picked position.
            jobid = data.getStringExtra("jobid");
            mPosition.setText(job);
        } else if (requestCode == 200 && resultCode == 201) {
            job_city = data.getStringExtra("city");
            cityid = data.getStringExtra("cityid");
            mCity.setText(job_city);
        }
    }


    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // The token is read at click time and sent as a Bearer authorization value.
                mToken = SPUtils.getInstance().getString("token");
                // itemdata.getId is only reachable here through the delete view, which initView
                // hides when itemdata is null.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().delCVJobExpectation("Bearer " + mToken, ""+itemdata.getId()), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        ToastUtil.showToast(model.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
                break;
            case R.id.position_ll:
                intent = new Intent(mActivity, MySettingJobActivity.class);
                intent.putExtra(MySettingJobActivity.job, "job");
                // Request code 100 pairs with the 101 result handled in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.city_ll:
                intent = new Intent(mActivity, MyLocationActivity.class);
                intent.putExtra(MyLocationActivity.city, "city");
                // Request code 200 pairs with the 201 result handled in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            case R.id.salary_ll:
                // A fresh popup is built on each click. Its callback delivers the min, the max and
                // a ready-made display string together.
                JobSalaryPopup popup = new JobSalaryPopup(mContext);
                popup.setPublicListener(new JobSalaryPopup.onPublicListener() {
                    @Override
                    public void sendpublic(String min, String max, String str) {
                        Salarymin = min;
                        Salarymax = max;
                        Salarystr = str;
                        mSalary.setText(Salarystr);
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(true)
                        .asCustom(popup).show();

                break;
            case R.id.option:
                // Only the ids and the display string are checked. Salarymin and Salarymax are set
                // at the same points as Salarystr, so they are filled whenever it is. Example:
                // picking a position and a salary but no city leaves cityid null, which shows the
                // toast.
                if (jobid == null || jobid.isEmpty() || Salarystr.isEmpty() || cityid == null || cityid.isEmpty()) {
                    ToastUtil.showToast("请将信息填写完整!");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("cv_id", mId);
                    map.put("job_cate", jobid);
                    map.put("salary_min", Salarymin);
                    map.put("salary_max", Salarymax);
                    map.put("job_city", cityid);
                    // The request carries the existing entry's id only in edit mode. A new entry
                    // is sent without it.
                    if(itemdata!=null){
                        map.put("id", itemdata.getId()+"");
                    }

                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().createCVJobExpectation("Bearer " + mToken, map), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel model) {
                            ToastUtil.showToast(model.getMessage());
                            finish();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }
                break;

            default:
                break;
        }
    }


}
