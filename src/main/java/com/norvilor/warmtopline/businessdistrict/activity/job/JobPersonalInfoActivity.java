/*
 * Loads the user's resume basics into a form, lets each value be edited, and saves them.
 * getDataNet fetches the resume with getCVInfo and fills in avatar, name, sex, both dates and
 * phone. The name and phone rows open JobModifyMessageActivity for a result that onActivityResult
 * writes back; sex opens a bottom list, and the two date rows open month pickers. Besides the date
 * labels, the activity keeps their years, which the save click compares before sending the five
 * labels through recruitcreateCV.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.HashMap;
import java.util.Map;

public class JobPersonalInfoActivity extends BaseActivity {
    TextView mTitle;
    TextView mSex;
    TextView mDateBirth;
    TextView mWorktime;

    CircleImageView mCircleImageView;
    TextView mName;
    TextView mOption;
    TextView mPhone;
    private String mToken;
    private String id="";
    /**
     * Year of the work start date, kept next to the label so save can compare it. It is 0 until
     * the profile loads a date or one is picked.
     */
    private int Worktimeyear=0;
    /**
     * Year of the birth date, filled the same way as Worktimeyear.
     */
    private int DateBirthyear=0;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_personal_info;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The token is read once here for the initial load; the save request reads it again.
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("个人信息");
        mOption.setText("保存");
    }

    @Override
    protected void getDataNet() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .getCVInfo("Bearer " + mToken),
                new SubscriberObserverProgress<JobCVInfoBean>(mContext) {
                    @Override
                    public void onSuccess(JobCVInfoBean jobCVInfoBean) {
                        id = jobCVInfoBean.getId();

                        String avatar = jobCVInfoBean.getAvatar();
                        // The avatar from the response is handed to GlideUtils to show in the
                        // round image; it is display only and is not sent on save.
                        GlideUtils.loadingHeadImages(mContext,avatar,mCircleImageView);

                        if (jobCVInfoBean.getName()!=null){
                            mName.setText(jobCVInfoBean.getName());
                        }
                        // Sex code 1 shows 男 and 0 shows 女; any other code leaves the label as it
                        // was. Save maps the label back the other way.
                        int sex = jobCVInfoBean.getSex();
                        if (sex==1){
                            mSex.setText("男");
                        }else if (sex==0){
                            mSex.setText("女");
                        }
                        if (jobCVInfoBean.getBirthday()!=null){
                            // Only the year is kept for the save check: "1998-06" splits into
                            // "1998" and "06", giving 1998. If the first part isn't a number,
                            // Integer.valueOf throws.
                            String[] split = jobCVInfoBean.getBirthday().split("-");
                            DateBirthyear = Integer.valueOf(split[0]);
                            mDateBirth.setText(jobCVInfoBean.getBirthday());
                        }

                        if (jobCVInfoBean.getWork_start_time()!=null){
                            String[] split = jobCVInfoBean.getWork_start_time().split("-");
                            Worktimeyear = Integer.valueOf(split[0]);
                            mWorktime.setText(jobCVInfoBean.getWork_start_time());
                        }
                        if (jobCVInfoBean.getPhone()!=null){
                            mPhone.setText(jobCVInfoBean.getPhone());
                        }


                    }

                    // On failure the form keeps whatever the layout shows, and both years stay 0.
                    @Override
                    public void onFail(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles clicks from all seven views wired by the binder, choosing the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.option:
                // Only years are compared. Example: birth 1998 and work 2018 passes. Birth 1998-06
                // with work 1998-09 is refused, and so is a form with neither date set, since both
                // years are then 0.
                if (Worktimeyear<=DateBirthyear){
                    ToastUtil.showToast("出生年月或工作时间有误");
                }else {
                    String name = mName.getText().toString();
                    String sex = mSex.getText().toString();
                    String date_birth = mDateBirth.getText().toString();
                    String worktime = mWorktime.getText().toString();
                    String phone = mPhone.getText().toString();
                    // Each of the five labels must be non-empty; the avatar is not part of the
                    // request.
                    if (!name.isEmpty()&&!sex.isEmpty()&&!date_birth.isEmpty()&&!worktime.isEmpty()&&!phone.isEmpty()){
                        Map<String, String> map = new HashMap<>();
                        map.put("name",name);
                        // Reverses the mapping used on load: 女 becomes 0, and any other label,
                        // including 男, becomes 1.
                        if (sex.equals("女")){
                            map.put("sex","0");
                        }else {
                            map.put("sex","1");
                        }
                        map.put("birthday",date_birth);
                        map.put("work_start_time",worktime);
                        map.put("phone",phone);
                        mToken = SPUtils.getInstance().getString("token");
                        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil()
                                        .recruitcreateCV("Bearer " + mToken,map),
                                new SubscriberObserverProgress<BaseModel>(mContext) {
                                    @Override
                                    public void onSuccess(BaseModel baseModel) {
                                        ToastUtil.showToast(baseModel.getMessage());
                                        // The screen closes only after a successful save; on
                                        // failure it stays open and keeps the edits.
                                        finish();
                                    }

                                    @Override
                                    public void onFail(Throwable throwable) {

                                    }
                                });
                    }else {
                        ToastUtil.showToast("请将信息填写完整!");
                    }
                }

                break;
            case R.id.name_ll:
                Intent intent = new Intent(mContext, JobModifyMessageActivity.class);
                intent.putExtra(JobModifyMessageActivity.type, "name");
                intent.putExtra(JobModifyMessageActivity.data, mName.getText().toString());
                // Request code 100 is handled in onActivityResult only together with result code
                // 101 and a "name" extra.
                startActivityForResult(intent, 100);
                break;
            case R.id.phone_ll:
                Intent intent1 = new Intent(mContext, JobModifyMessageActivity.class);
                intent1.putExtra(JobModifyMessageActivity.type, "phone");
                intent1.putExtra(JobModifyMessageActivity.data, mPhone.getText().toString());
                // Pairs with result code 201 and a "phone" extra in onActivityResult.
                startActivityForResult(intent1, 200);
                break;
            case R.id.sex_ll:
                new XPopup.Builder(mContext)
                        .asBottomList("请选择性别", new String[]{"男", "女"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Position follows the order of the array above: 0 is 男
                                        // and 1 is 女.
                                        if (position == 0) {
                                            mSex.setText("男");
                                        } else if (position == 1) {
                                            mSex.setText("女");
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.date_birth_ll:
                // Month picker for the birth date, covering years 1980 to 2050. It opens at
                // 1998-06 whatever the label shows; the picked year feeds the save check and
                // dateDesc becomes the label.
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext,
                        new DatePickerPopWin.OnDatePickedListener() {
                            @Override
                            public void onDatePickCompleted(int year, int month, String dateDesc) {
                                DateBirthyear=year;
                                mDateBirth.setText(dateDesc);
                            }
                        }).textConfirm("确定") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(30) // pick view text size
                        .minYear(1980) //min year in loop
                        .maxYear(2050) // max year in loop
                        .dateChose("1998-06") // date chose when init popwindow
                        .build();
                pickerPopWin.showPopWin(mActivity);
                break;
            case R.id.worktime_ll:
                // Same picker for the work start date, opening at 2018-06; the picked year goes
                // into Worktimeyear.
                DatePickerPopWin pickerPopWinWorktime = new DatePickerPopWin.Builder(mContext,
                        new DatePickerPopWin.OnDatePickedListener() {
                            @Override
                            public void onDatePickCompleted(int year, int month, String dateDesc) {
                                Worktimeyear=year;
                                mWorktime.setText(dateDesc);
                            }
                        }).textConfirm("确定") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(30) // pick view text size
                        .minYear(1980) //min year in loop
                        .maxYear(2050) // max year in loop
                        .dateChose("2018-06") // date chose when init popwindow
                        .build();
                pickerPopWinWorktime.showPopWin(mActivity);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the matching request and result pair updates a label; any other pair, such as a
        // cancelled edit, leaves the form as it was.
        if (requestCode == 100 && resultCode == 101) {
            String name = data.getStringExtra("name");
            mName.setText(name);
        }else if (requestCode == 200 && resultCode == 201) {
            String phone = data.getStringExtra("phone");
            mPhone.setText(phone);
        }
    }
}
