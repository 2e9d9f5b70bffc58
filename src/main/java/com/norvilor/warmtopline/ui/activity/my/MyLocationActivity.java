/*
 * Shows a two-level place picker. The left list holds top-level entries fetched with parent id "0"
 * and type "1", and the right list holds the children of the selected entry, fetched with type
 * "2". The first reply auto-selects its first entry and requests that entry's children, so both
 * lists fill without a tap. Tapping a child either saves its name to the user profile and closes
 * the screen, or, when the launching intent carried the "city" extra, returns the name and id as
 * the activity result.
 */
package com.norvilor.warmtopline.ui.activity.my;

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
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeCityAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobDistrictBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLocationActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mOneRecyclerView;
    RecyclerView mTwoRecyclerView;

    /**
     * Both lists use the same adapter class, with a mode argument of 1 or 2. Each adapter wraps
     * one of the lists below, and those lists are changed in place after creation.
     */
    private JobHomeCityAdapter mJobHomeCityAdapter, mJobHomeAreaAdapter;
    private List<JobRecruitJobDistrictBean> mCitydata, mAreadata;
    /**
     * Parent id used by getDataNet. "0" means the top level, and a city tap overwrites it with the
     * tapped id.
     */
    String pid = "0";
    /**
     * Key of the intent extra read in initData; whether that extra is present decides what a child
     * tap does.
     */
    public static String city = "city";
    private String jobcity = null;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_location;
    }

    @Override
    protected void initData(Bundle bundle) {
        if (getIntent() != null) {
            jobcity = getIntent().getStringExtra(city);
        }
    }

    @Override
    public void initView(Bundle bundle, View view) {
        mTitle.setText("选择城市");
        mOneRecyclerView = findViewById(R.id.one_recyclerView);
        mTwoRecyclerView = findViewById(R.id.two_recyclerView);

        //地市
        mCitydata = new ArrayList<>();
        mOneRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobHomeCityAdapter = new JobHomeCityAdapter(mCitydata, 1);
        mOneRecyclerView.setAdapter(mJobHomeCityAdapter);
        mJobHomeCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every city is unchecked before the tapped one is checked, then
                // all rows redraw. For an entry with id 35, pid becomes "35" and its children are
                // requested with type "2", which replaces the right list.
                for (JobRecruitJobDistrictBean mCitydatum : mCitydata) {
                    mCitydatum.setIscheck(false);
                }
                JobRecruitJobDistrictBean item = (JobRecruitJobDistrictBean) adapter.getItem(position);
                item.setIscheck(true);
                mJobHomeCityAdapter.notifyDataSetChanged();
                pid = item.getId() + "";
                getRecruitJobDistrict(pid, "2");
            }
        });
        //区县
        mAreadata = new ArrayList<>();
        mTwoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mJobHomeAreaAdapter = new JobHomeCityAdapter(mAreadata, 2);
        mTwoRecyclerView.setAdapter(mJobHomeAreaAdapter);
        mJobHomeAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (JobRecruitJobDistrictBean mCitydatum : mAreadata) {
                    mCitydatum.setIscheck(false);
                }
                JobRecruitJobDistrictBean bean = (JobRecruitJobDistrictBean) adapter.getItem(position);
                bean.setIscheck(true);
                mJobHomeAreaAdapter.notifyDataSetChanged();

                // With no extra, the name is sent as the "city" field of a profile update that
                // uses the stored token. On success the server message is toasted, or fixed text
                // if the message is null or empty, and the screen closes. A failure leaves the
                // screen open.
                if (jobcity == null) {
                    String mToken = SPUtils.getInstance().getString("token");
                    Map<String, String> map = new HashMap<>();
                    map.put("city", bean.getName());
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getUserUpdate("Bearer " + mToken, map), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel bean) {
                            if (bean.getMessage() != null && !bean.getMessage().isEmpty()) {
                                ToastUtil.showToast(bean.getMessage());
                            } else {
                                ToastUtil.showToast("修改成功");
                            }
                            finish();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("city", bean.getName());
                    intent.putExtra("cityid", bean.getId() + "");
                    // The caller gets result code 201, with "city" holding the name and "cityid"
                    // holding the id as a string.
                    setResult(201, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void getDataNet() {
        getRecruitJobDistrict(pid, "1");
    }


    /**
     * Routes the reply by the pid parameter captured at call time, not by the field. "0" fills the
     * left list, and any other value replaces the right list.
     */
    private void getRecruitJobDistrict(String pid, String type) {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getdistrict(pid, type), new SubscriberObserverProgress<List<JobRecruitJobDistrictBean>>(mContext) {
            @Override
            public void onSuccess(List<JobRecruitJobDistrictBean> bean) {
                if (pid.equals("0")) {
                    // On an empty reply no city is checked and no children are requested. Entries
                    // are appended to the list, not substituted for it.
                    if (bean.size() > 0) {
                        JobRecruitJobDistrictBean jobRecruitJobDistrictBean = bean.get(0);
                        jobRecruitJobDistrictBean.setIscheck(true);
                        getRecruitJobDistrict(jobRecruitJobDistrictBean.getId() + "", "2");
                    }
                    mCitydata.addAll(bean);
                    mJobHomeCityAdapter.notifyDataSetChanged();
                } else {
                    // Cleared first so children of a previously selected city never mix in. The
                    // first child is only marked checked, which neither saves it nor returns it.
                    mAreadata.clear();
                    if (bean.size() > 0) {
                        JobRecruitJobDistrictBean jobRecruitJobDistrictBean = bean.get(0);
                        jobRecruitJobDistrictBean.setIscheck(true);
                    }
                    mAreadata.addAll(bean);
                    mJobHomeAreaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the view fields and the back listener through
        // MyLocationActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
