/*
 * Shows the signed-in user's online resume. initView sets the title, reads the saved token and
 * wires the job-intention and work-experience RecyclerViews to adapters over lists that the
 * activity keeps and refills in place. Each onResume requests the CV info with that token and, on
 * success, fills the header, the education and experience summary, and either the lists or their
 * empty-state tips. The returned resume id is kept in a field and gates most actions in
 * onViewClicked, which receives every click bound by MyResumeActivity$$ViewBinder.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobCertificateAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobEducationAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobExperiencesAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobIntentAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyResumeActivity extends BaseActivity {
    /**
     * These fields are set by MyResumeActivity$$ViewBinder during ButterKnife.bind in onCreate,
     * and they stay package-private because the binder assigns them directly.
     */
    TextView mTitle;
    TextView mOption;
    RecyclerView mJobExperiencesRecyclerView;
    RecyclerView mJobEducationRecyclerView;
    RecyclerView mJobCertificateRecyclerView;
    TextView mName;
    TextView mInfo;
    CircleImageView mCircleImageView;
    RecyclerView mJobIntentRecyclerView;
    TextView mJobIntentTip;
    TextView mJobExperiencesTip;
    ImageView mJobIntent;
    /**
     * The login token is read once in initView from SPUtils under the key token, then sent as a
     * Bearer header on each resume request.
     */
    private String mToken;
    /**
     * The backing list is held by jobIntentAdapter, and onSuccess clears and refills this same
     * instance, so reassigning it would leave the adapter showing the old list.
     */
    private List<JobCVInfoBean.JobExpectationBean> JobIntentdata;
    private JobIntentAdapter jobIntentAdapter;
    /**
     * This has the same ownership rule as JobIntentdata, here shared with jobExperiencesAdapter.
     */
    private List<JobCVInfoBean.WorkExperienceBean> JobExperiencesdata;
    private JobExperiencesAdapter jobExperiencesAdapter;
    private List<String> JobEducationdata;
    private JobEducationAdapter jobEducationAdapter;
    private List<String> JobCertificatedata;
    private JobCertificateAdapter jobCertificateAdapter;
    /**
     * Holds the resume id from the last successful CV response and stays null until one arrives;
     * onViewClicked refuses the intent, experience, education and certificate actions while it is
     * null.
     */
    private String id;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_online_resume;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The token is read here rather than in onResume, so a token saved later is not picked up
        // until the activity is recreated.
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("在线简历");
        mOption.setText("预览");
        JobIntentdata = new ArrayList<>();
        jobIntentAdapter = new JobIntentAdapter(JobIntentdata);
        mJobIntentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobIntentRecyclerView.setAdapter(jobIntentAdapter);
        // Opens JobIntentActivity with the current resume id and the tapped bean; rows only exist
        // after onSuccess, which sets id first, so id is not null here.
        jobIntentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                JobCVInfoBean.JobExpectationBean item = (JobCVInfoBean.JobExpectationBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobIntentActivity.class);
                intent.putExtra(JobIntentActivity.id, id);
                intent.putExtra(JobIntentActivity.item, item);
                startActivity(intent);
            }
        });
        JobExperiencesdata = new ArrayList<>();
        jobExperiencesAdapter = new JobExperiencesAdapter(JobExperiencesdata);
        mJobExperiencesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobExperiencesRecyclerView.setAdapter(jobExperiencesAdapter);
        // Unlike the intent list, only the tapped experience bean is passed, without the resume
        // id.
        jobExperiencesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                JobCVInfoBean.WorkExperienceBean item = (JobCVInfoBean.WorkExperienceBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobExperiencesActivity.class);
                intent.putExtra(JobExperiencesActivity.item, item);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        // The request runs in onResume rather than once in initView, so the resume reloads each
        // time the user returns from a screen started here.
        super.onResume();
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCVInfo("Bearer " + mToken),
                new SubscriberObserverProgress<JobCVInfoBean>(mContext) {
            @Override
            public void onSuccess(JobCVInfoBean data) {
                // Stored first because the item click in initView and the gated cases in
                // onViewClicked read it.
                id = data.getId();

                String avatar = data.getAvatar();
                GlideUtils.loadingHeadImages(mContext, avatar, mCircleImageView);

                // A null name leaves the view unchanged, keeping whatever it already showed.
                if (data.getName()!=null)
                mName.setText(data.getName());
                // Education codes 1 to 7 each add a level label after the years, while any other
                // code shows only the years; for example, experience 3 with education 5 gives
                // 3年经验·本科, and with education 0 gives just 3年经验.
                switch (data.getEducation()) {
                    case 1:
                        mInfo.setText(data.getExperience() + "年经验·初中及以下");
                        break;
                    case 2:
                        mInfo.setText(data.getExperience() + "年经验·中专/中技");
                        break;
                    case 3:
                        mInfo.setText(data.getExperience() + "年经验·高中");
                        break;
                    case 4:
                        mInfo.setText(data.getExperience() + "年经验·大专");
                        break;
                    case 5:
                        mInfo.setText(data.getExperience() + "年经验·本科");
                        break;
                    case 6:
                        mInfo.setText(data.getExperience() + "年经验·硕士");
                        break;
                    case 7:
                        mInfo.setText(data.getExperience() + "年经验·博士");
                        break;
                    default:
                        mInfo.setText(data.getExperience() + "年经验");
                        break;
                }

                // Null and empty are handled the same: the list is hidden and both the tip and the
                // mJobIntent button are shown; JobIntentdata is not cleared, so old rows remain in
                // the hidden adapter.
                if (data.getJob_expectation() == null || data.getJob_expectation().size() == 0) {
                    mJobIntentRecyclerView.setVisibility(View.GONE);
                    mJobIntentTip.setVisibility(View.VISIBLE);
                    mJobIntent.setVisibility(View.VISIBLE);

                } else {
                    mJobIntent.setVisibility(View.GONE);
                    mJobIntentTip.setVisibility(View.GONE);
                    mJobIntentRecyclerView.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.JobExpectationBean> job_expectation = data.getJob_expectation();
                    // Clearing and then adding into the same list keeps the adapter's reference
                    // valid before notifyDataSetChanged redraws it.
                    JobIntentdata.clear();
                    JobIntentdata.addAll(job_expectation);
                    jobIntentAdapter.notifyDataSetChanged();
                }

                // The experience section has only a tip to toggle, with no extra button.
                if (data.getWork_experience() == null || data.getWork_experience().size() == 0) {
                    mJobExperiencesRecyclerView.setVisibility(View.GONE);
                    mJobExperiencesTip.setVisibility(View.VISIBLE);
                } else {
                    mJobExperiencesTip.setVisibility(View.GONE);
                    mJobExperiencesRecyclerView.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.WorkExperienceBean> work_experience = data.getWork_experience();
                    JobExperiencesdata.clear();
                    JobExperiencesdata.addAll(work_experience);
                    jobExperiencesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) runs MyResumeActivity$$ViewBinder.bind against this activity,
        // filling the view fields and click listeners.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Each case matches a listener attached in MyResumeActivity$$ViewBinder.bind.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.job_personal_info:
                // Personal info is the one action allowed while id is still null.
                Intent intent = new Intent(mContext, JobPersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.job_experiences:
                if (id != null) {
                    // Opens the experience screen with no extras, unlike the item click, which
                    // passes a WorkExperienceBean.
                    intent = new Intent(mContext, JobExperiencesActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            case R.id.job_education:
                // When id is null, education and certificate show the same toast as the other
                // gated actions.
                if (id != null) {
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            case R.id.job_certificate:
                if (id != null) {
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            case R.id.job_intent:
                // Passes the resume id the same way the list item click does; onSuccess shows
                // mJobIntent only when the expectation list is null or empty.
                if (id != null) {
                    intent = new Intent(mContext, JobIntentActivity.class);
                    intent.putExtra(JobIntentActivity.id, id);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
        }
    }
}
