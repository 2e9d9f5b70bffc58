/*
 * Shows the signed-in user's online resume and leads to the screens that edit each part of it.
 * initView reads the stored token and sets up five sections: job intents, work experience,
 * education, certificates and attachments. Each section gets its own backing list, adapter and
 * item-click navigation. onResume requests the resume with the token on every return to the
 * screen, stores its id and preview link, and refills the lists, switching each section between
 * its list and its empty state. onViewClicked handles the header and section buttons, and most of
 * those need the id from a successful response.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.AppendicesInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobCertificateInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobEducationActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobExperiencesActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobIntentActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobPersonalInfoActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobAppendicesAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobCertificateAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobEducationAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobExperiencesAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobIntentAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are package-private because the companion view binder fills them during
 * ButterKnife.bind. They are null before that call and after unbind.
 */
public class MyOnlineResumeActivity extends BaseActivity {

    /**
     * Read once in initView and sent as a Bearer authorization value with every resume request.
     */
    private String mToken;//token
    private JobIntentAdapter jobIntentAdapter;
    /**
     * Each backing list is created once in initView and handed to its adapter. Later updates clear
     * and refill these same objects, so the adapters pick up the new rows.
     */
    private List<JobCVInfoBean.JobExpectationBean> JobIntentdata;
    private List<JobCVInfoBean.WorkExperienceBean> JobExperiencesdata;
    private List<JobCVInfoBean.EduBean> JobEducationdata;
    private List<JobCVInfoBean.CertificateBean> JobCertificatedata;
    private List<JobCVInfoBean.AttachmentsBean> JobAppendicesdata;
    private JobExperiencesAdapter jobExperiencesAdapter;
    private JobEducationAdapter jobEducationAdapter;
    private JobCertificateAdapter jobCertificateAdapter;
    private JobAppendicesAdapter jobAppendicesAdapterAdapter;
    /**
     * Preview URL from the last successful response, opened by the option button; null until a
     * response arrives.
     */
    private String link;
    /**
     * Resume id from the last successful response. While it is null the section buttons show a
     * toast instead of opening an edit screen, and the preview button stays hidden.
     */
    private String id;
    RecyclerView mJobExperiencesRecyclerView;//我的经历recyclerView
    RecyclerView mJobEducationRecyclerView;//教育经历recyclerView
    RecyclerView mJobCertificateRecyclerView;//证书
    TextView mName;//姓名
    TextView mInfo;//信息
    CircleImageView mCircleImageView;//头像
    RecyclerView mJobIntentRecyclerView;//求职意向
    TextView mJobIntentTip;//plase 提示
    TextView mJobExperiencesTip;//plase 提示
    ImageView mJobIntent;
    TextView mJobEducationTip;
    ImageView mJobAppendices;
    RecyclerView mJobAppendicesRecyclerview;
    TextView mTitle;
    TextView mOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and attaches the click listeners that lead to
        // onViewClicked. initView dereferences those fields, so they must already be bound by the
        // time it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_online_resume;
    }

    /**
     * doBusiness, initData and getDataNet are left empty, because the resume is loaded in
     * onResume.
     */
    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The token is read once here and reused by every later onResume request.
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("在线简历");
        // The preview button starts invisible and only appears once a response supplies a non-null
        // resume id, which is also when link gets set.
        mOption.setVisibility(View.INVISIBLE);
        mOption.setText("预览");
        JobIntentdata = new ArrayList<>();
        jobIntentAdapter = new JobIntentAdapter(JobIntentdata);
        // Every section follows the same pattern: a list, an adapter built on that list, a
        // vertical linear layout, and an item click that opens the matching edit screen with the
        // tapped item and the resume id.
        mJobIntentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobIntentRecyclerView.setAdapter(jobIntentAdapter);
        jobIntentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //求职意向
                JobCVInfoBean.JobExpectationBean item = (JobCVInfoBean.JobExpectationBean) adapter.getItem(position);
                // This intent carries both id and the tapped item, unlike the job_intent button in
                // onViewClicked, which sends only id.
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
        jobExperiencesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //我的经历
                JobCVInfoBean.WorkExperienceBean item = (JobCVInfoBean.WorkExperienceBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobExperiencesActivity.class);
                intent.putExtra(JobExperiencesActivity.item, item);
                intent.putExtra(JobExperiencesActivity.id, id);
                startActivity(intent);
            }
        });


        JobEducationdata = new ArrayList<>();
        jobEducationAdapter = new JobEducationAdapter(JobEducationdata);
        mJobEducationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobEducationRecyclerView.setAdapter(jobEducationAdapter);
        jobEducationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //教育经历
                JobCVInfoBean.EduBean item = (JobCVInfoBean.EduBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobEducationActivity.class);
                intent.putExtra(JobEducationActivity.item, item);
                intent.putExtra(JobEducationActivity.id, id);
                startActivity(intent);
            }
        });


        JobCertificatedata = new ArrayList<>();
        jobCertificateAdapter = new JobCertificateAdapter(JobCertificatedata);
        mJobCertificateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobCertificateRecyclerView.setAdapter(jobCertificateAdapter);
        jobCertificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //资格证书
                JobCVInfoBean.CertificateBean item = (JobCVInfoBean.CertificateBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobCertificateInfoActivity.class);
                intent.putExtra(JobCertificateInfoActivity.id, id);
                intent.putExtra(JobCertificateInfoActivity.item, item);
                startActivity(intent);
            }
        });


        JobAppendicesdata = new ArrayList<>();
        // The attachments adapter gets two handlers: a short tap opens the file and a long press
        // opens its detail screen.
        jobAppendicesAdapterAdapter = new JobAppendicesAdapter(JobAppendicesdata);
        mJobAppendicesRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mJobAppendicesRecyclerview.setAdapter(jobAppendicesAdapterAdapter);
        jobAppendicesAdapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //附件
                JobCVInfoBean.AttachmentsBean item = (JobCVInfoBean.AttachmentsBean) adapter.getItem(position);
                // A short tap hands the attachment's file URL to any app that can view it.
                // Uri.parse does no validation, so a malformed URL only fails when the activity is
                // started.
                Uri uri = Uri.parse(item.getFile_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // EXTRA_APPLICATION_ID gives this app's package name to a browser so it can reuse
                // one window for repeated openings from this app.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                        mActivity.getPackageName());
                try {
                    // If no app can handle the URL, the exception is caught and the tap has no
                    // visible effect.
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // 没有应用可以处理这个url
                }
            }
        });
        jobAppendicesAdapterAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //长按查看或删除附件
                JobCVInfoBean.AttachmentsBean item = (JobCVInfoBean.AttachmentsBean) adapter.getItem(position);
                // The long press passes the URL and id under the plain string keys "url" and "id"
                // rather than constants on the target activity.
                Intent intent = new Intent(mContext, AppendicesInfoActivity.class);
                intent.putExtra("url", item.getFile_url());
                intent.putExtra("id", item.getId());
                startActivity(intent);
                // Returning true consumes the long press, so the short-tap handler does not also
                // open the file.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just on the first one, so coming back from any edit
        // screen reloads the whole resume. onFail is empty, so a failed request leaves the screen
        // as it was.
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.
                getApiUtil().getCVInfo("Bearer " + mToken), new SubscriberObserverProgress<JobCVInfoBean>(mContext) {
            @Override
            public void onSuccess(JobCVInfoBean jobCVInfoBean) {
                // The id from this response controls both the preview button's visibility and
                // whether the section buttons open their editors.
                id = jobCVInfoBean.getId();
                if (id != null) {
                    mOption.setVisibility(View.VISIBLE);
                } else {
                    mOption.setVisibility(View.INVISIBLE);
                }
                // link is stored even when null. The option button that opens it is only visible
                // if id was non-null.
                link = jobCVInfoBean.getLink();
                String avatar = jobCVInfoBean.getAvatar();
                // The avatar URL goes straight to GlideUtils, even when it is null.
                GlideUtils.loadingHeadImages(mContext, avatar, mCircleImageView);
                // A null name leaves the text that was already shown.
                if (jobCVInfoBean.getName() != null) {
                    mName.setText(jobCVInfoBean.getName());
                }
                // The education code selects a label that follows the years of experience. For
                // example, experience 3 with education 5 gives "3年经验·本科", while a code outside
                // 1–7, such as 0, gives only "3年经验".
                switch (jobCVInfoBean.getEducation()) {
                    case 1:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "初中及以下");
                        break;
                    case 2:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "中专/中技");
                        break;
                    case 3:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "高中");
                        break;
                    case 4:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "大专");
                        break;
                    case 5:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "本科");
                        break;
                    case 6:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "硕士");
                        break;
                    case 7:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验·" + "博士");
                        break;
                    default:
                        mInfo.setText(jobCVInfoBean.getExperience() + "年经验");
                        break;

                }
                // For job intents, a missing or empty list shows the tip and the add button
                // instead of the list. Once entries exist, the add button is hidden as well.
                if (jobCVInfoBean.getJob_expectation() == null || jobCVInfoBean.getJob_expectation().size() == 0) {
                    mJobIntentRecyclerView.setVisibility(View.GONE);
                    mJobIntentTip.setVisibility(View.VISIBLE);
                    mJobIntent.setVisibility(View.VISIBLE);
                } else {
                    mJobIntent.setVisibility(View.GONE);
                    mJobIntentTip.setVisibility(View.GONE);
                    mJobIntentRecyclerView.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.JobExpectationBean> job_expectation = jobCVInfoBean.getJob_expectation();
                    // The list is cleared and refilled in place, because the adapter was built on
                    // this same object, and then notifyDataSetChanged makes it redraw.
                    JobIntentdata.clear();
                    JobIntentdata.addAll(job_expectation);
                    jobIntentAdapter.notifyDataSetChanged();
                }
                // Work experience and education follow the same switch, but they only toggle their
                // tip; no add button is shown or hidden for them here.
                if (jobCVInfoBean.getWork_experience() == null || jobCVInfoBean.getWork_experience().size() == 0) {
                    mJobExperiencesRecyclerView.setVisibility(View.GONE);
                    mJobExperiencesTip.setVisibility(View.VISIBLE);
                } else {
                    mJobExperiencesTip.setVisibility(View.GONE);
                    mJobExperiencesRecyclerView.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.WorkExperienceBean> work_experience = jobCVInfoBean.getWork_experience();
                    JobExperiencesdata.clear();
                    JobExperiencesdata.addAll(work_experience);
                    jobExperiencesAdapter.notifyDataSetChanged();
                }
                if (jobCVInfoBean.getEdu() == null || jobCVInfoBean.getEdu().size() == 0) {
                    mJobEducationRecyclerView.setVisibility(View.GONE);
                    mJobEducationTip.setVisibility(View.VISIBLE);
                } else {
                    mJobEducationTip.setVisibility(View.GONE);
                    mJobEducationRecyclerView.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.EduBean> edu = jobCVInfoBean.getEdu();
                    JobEducationdata.clear();
                    JobEducationdata.addAll(edu);
                    jobEducationAdapter.notifyDataSetChanged();
                }
                // Certificates and attachments have no tip, so an empty section just hides its
                // list.
                if (jobCVInfoBean.getCertificate() == null || jobCVInfoBean.getCertificate().size() == 0) {
                    mJobCertificateRecyclerView.setVisibility(View.GONE);
                } else {
                    mJobCertificateRecyclerView.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.CertificateBean> certificate = jobCVInfoBean.getCertificate();
                    JobCertificatedata.clear();
                    JobCertificatedata.addAll(certificate);
                    jobCertificateAdapter.notifyDataSetChanged();
                }
                if (jobCVInfoBean.getAttachments() == null || jobCVInfoBean.getAttachments().size() == 0) {
                    mJobAppendicesRecyclerview.setVisibility(View.GONE);
                } else {
                    mJobAppendicesRecyclerview.setVisibility(View.VISIBLE);
                    List<JobCVInfoBean.AttachmentsBean> attachments = jobCVInfoBean.getAttachments();
                    JobAppendicesdata.clear();
                    JobAppendicesdata.addAll(attachments);
                    jobAppendicesAdapterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });

    }

    /**
     * The shared target of all eight click listeners from the binder. It branches on the clicked
     * view's ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            // Personal info opens without checking id. The other section buttons show a toast
            // asking the user to fill in personal info first until a resume id exists.
            case R.id.job_personal_info:
                Intent intent = new Intent(mContext, JobPersonalInfoActivity.class);
                startActivity(intent);
                //基本信息
                break;
            case R.id.job_intent:
                //求职意向
                if (id != null) {
                    Intent intent1 = new Intent(mContext, JobIntentActivity.class);
                    intent1.putExtra(JobIntentActivity.id, id);
                    startActivity(intent1);
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            case R.id.job_experiences:
                //我的经历
                if (id != null) {
                    Intent intent2 = new Intent(mContext, JobExperiencesActivity.class);
                    intent2.putExtra(JobExperiencesActivity.id, id);
                    startActivity(intent2);
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            case R.id.job_education:
                //教育经历
                if (id != null) {
                    Intent intent3 = new Intent(mContext, JobEducationActivity.class);
                    intent3.putExtra(JobEducationActivity.id, id);
                    startActivity(intent3);
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            case R.id.job_certificate:
                //添加证书
                if (id != null) {
                    Intent intent4 = new Intent(mContext, JobCertificateInfoActivity.class);
                    intent4.putExtra(JobCertificateInfoActivity.id, id);
                    startActivity(intent4);
                } else {
                    ToastUtil.showToast("请先填写个人信息!");
                }
                break;
            // The attachments button opens the fixed guide address from ApiUrlBase in the in-app
            // web screen.
            case R.id.job_appendices:
                //附件
                Intent intent5 = new Intent(mContext, MessageH5Activity.class);
                intent5.putExtra("url", ApiUrlBase.cv_guide);
                mContext.startActivity(intent5);
                break;

            // Preview opens link in the same web screen. The button is reachable only after a
            // response with a non-null id, which is the same response that set link.
            case R.id.option:
                //预览
                Intent intent6 = new Intent(mContext, MessageH5Activity.class);
                intent6.putExtra("url", link);
                mContext.startActivity(intent6);
                break;
        }
    }
}
