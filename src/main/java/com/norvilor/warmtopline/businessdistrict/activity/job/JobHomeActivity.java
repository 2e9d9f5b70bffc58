/*
 * Job search screen. Tapping a chip opens that chip's filter UI, and a pick there sets one of the
 * query fields. setFilter then relabels the chip and reloads page 1 through getRecruitJobList.
 * page, mLast_page and mData carry the paging state: refresh and filter changes restart at 1, and
 * load-more steps forward. The area panel is an inline pair of lists, filled from recruit/district
 * and applied only by its confirm button.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeCheckAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeCityAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobHomeAgePopupBean;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobDistrictBean;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobListBean;
import com.norvilor.warmtopline.businessdistrict.pop.JobHomeJobPopup;
import com.norvilor.warmtopline.businessdistrict.pop.JobHomePublicPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Job list (recruit/jobList) under four filter chips: position category (JobHomeJobPopup), area
 * (cities and their districts from recruit/district), experience and education
 * (JobHomePublicPopup). A chip shows the chosen value and turns checked while its filter is set.
 * Search opens JobHomeSearchActivity and a job opens JobHomeDetailActivity.
 */
public class JobHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The chip indices equal their positions in mFilters, because initView adds one chip per
     * FILTER_NAMES entry in order. Click positions and setFilter use these values.
     */
    private static final int FILTER_JOB = 0;
    private static final int FILTER_AREA = 1;
    private static final int FILTER_EXPERIENCE = 2;
    private static final int FILTER_EDUCATION = 3;
    /**
     * Also the labels a chip returns to when setFilter clears its filter.
     */
    private static final String[] FILTER_NAMES = {"职位", "区域", "经验", "学历"};
    //工作经验要求 0=不限，1=应届生，2=1年以内，3=1~3年，4=3~5年，5=5~10年，6=10年以上
    private static final String[] EXPERIENCE = {"不限", "应届生", "1年以内", "1~3年", "3~5年", "5~10年", "10年以上"};
    //学历要求 0=不限,1=初中及以下，2=中专/中技，3=高中，4=大专，5=本科，6=硕士，7=博士
    private static final String[] EDUCATION = {"不限", "初中及以下", "中专/中技", "高中", "大专", "本科", "硕士", "博士"};

    private RecyclerView mFilterRecyclerView;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mEmptyLl;
    private LinearLayout mAreaLl;

    /**
     * Each chip's name and checked state are rewritten by setFilter.
     */
    private List<JobHomeAgePopupBean> mFilters;
    private JobHomeCheckAdapter mFilterAdapter;
    private List<JobRecruitJobListBean.DataBean> mData;
    private JobHomeAdapter mJobHomeAdapter;
    /**
     * At most one city and one district are checked at a time; the click handlers clear the others
     * first.
     */
    private List<JobRecruitJobDistrictBean> mCitydata;
    private List<JobRecruitJobDistrictBean> mAreadata;
    private JobHomeCityAdapter mCityAdapter, mAreaAdapter;
    private JobHomeJobPopup mJobPopup;
    /**
     * Built on first use and reused, so each keeps its listener and its filter index.
     */
    private JobHomePublicPopup mExperiencePopup, mEducationPopup;

    /**
     * The filters sent with recruit/jobList; null leaves a filter out.
     */
    private String positions_cate_id;
    /**
     * The experience code, the education code, and the id of a district or city. Each stays null
     * while its filter is unset.
     */
    private String require_type;
    private String edu_type;
    private String area;
    /**
     * The page last requested. mLast_page comes from the latest successful answer and is 0 before
     * the first one, so load-more does nothing until then.
     */
    private int page = 1;
    private int mLast_page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_home;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mFilterRecyclerView = findViewById(R.id.filter_recyclerView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mEmptyLl = findViewById(R.id.empty_ll);
        mAreaLl = findViewById(R.id.area_ll);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.area_reset).setOnClickListener(this);
        findViewById(R.id.area_sure).setOnClickListener(this);

        mFilters = new ArrayList<>();
        for (String name : FILTER_NAMES) {
            JobHomeAgePopupBean bean = new JobHomeAgePopupBean();
            bean.setName(name);
            mFilters.add(bean);
        }
        // Span count equals the chip count, so the four chips share one row.
        mFilterRecyclerView.setLayoutManager(new GridLayoutManager(mContext, FILTER_NAMES.length));
        mFilterRecyclerView.setAdapter(mFilterAdapter = new JobHomeCheckAdapter(mFilters));
        mFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any other chip hides the area panel. The area chip toggles the panel itself in
                // showArea.
                if (position != FILTER_AREA) {
                    mAreaLl.setVisibility(View.GONE);
                }
                switch (position) {
                    case FILTER_JOB:
                        showJobPopup();
                        break;
                    case FILTER_AREA:
                        showArea();
                        break;
                    case FILTER_EXPERIENCE:
                        if (mExperiencePopup == null) {
                            mExperiencePopup = publicPopup(EXPERIENCE, FILTER_EXPERIENCE);
                        }
                        new XPopup.Builder(mContext).atView(mFilterRecyclerView).asCustom(mExperiencePopup).show();
                        break;
                    case FILTER_EDUCATION:
                        if (mEducationPopup == null) {
                            mEducationPopup = publicPopup(EDUCATION, FILTER_EDUCATION);
                        }
                        new XPopup.Builder(mContext).atView(mFilterRecyclerView).asCustom(mEducationPopup).show();
                        break;
                }
            }
        });

        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mJobHomeAdapter = new JobHomeAdapter(mData));
        mJobHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobRecruitJobListBean.DataBean item = (JobRecruitJobListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
                // The job id is passed as a string extra.
                intent.putExtra(JobHomeDetailActivity.id, item.getId() + "");
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1, which getRecruitJobList takes as replacing the
                // list.
                page = 1;
                getRecruitJobList();
                // Ends the refresh animation without waiting for the request.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mLast_page 3 and page 3, no request is made and only the load-more
                // animation ends.
                if (page < mLast_page) {
                    page++;
                    getRecruitJobList();
                }
                refreshLayout.finishLoadMore();
            }
        });

        // 区域: cities on the left, the checked city's districts on the right.
        RecyclerView cityRecyclerView = findViewById(R.id.city_recyclerView);
        RecyclerView areaRecyclerView = findViewById(R.id.area_recyclerView);
        mCitydata = new ArrayList<>();
        mAreadata = new ArrayList<>();
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        cityRecyclerView.setAdapter(mCityAdapter = new JobHomeCityAdapter(mCitydata, 1));
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every city is unchecked before the tapped one is checked.
                for (JobRecruitJobDistrictBean bean : mCitydata) {
                    bean.setIscheck(false);
                }
                JobRecruitJobDistrictBean city = (JobRecruitJobDistrictBean) adapter.getItem(position);
                city.setIscheck(true);
                mCityAdapter.notifyDataSetChanged();
                // The tapped city's districts replace mAreadata, so a district checked under the
                // previous city goes away. The area filter itself is unchanged until area_sure.
                getRecruitJobDistrict(city.getId() + "");
            }
        });
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        areaRecyclerView.setAdapter(mAreaAdapter = new JobHomeCityAdapter(mAreadata, 2));
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice among districts. The pick is applied only by area_sure.
                for (JobRecruitJobDistrictBean bean : mAreadata) {
                    bean.setIscheck(false);
                }
                ((JobRecruitJobDistrictBean) adapter.getItem(position)).setIscheck(true);
                mAreaAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
        getRecruitJobList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                startActivity(new Intent(mContext, JobHomeSearchActivity.class));
                break;
            case R.id.area_reset:
                // Clears the city checks and empties the district list, then drops the area
                // filter.
                for (JobRecruitJobDistrictBean bean : mCitydata) {
                    bean.setIscheck(false);
                }
                mAreadata.clear();
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();
                area = null;
                // setFilter also reloads from page 1 without the area.
                setFilter(FILTER_AREA, null);
                mAreaLl.setVisibility(View.GONE);
                break;
            case R.id.area_sure:
                // A checked district narrows to it; a city alone narrows to the whole city.
                JobRecruitJobDistrictBean chosen = checked(mAreadata);
                if (chosen == null) {
                    chosen = checked(mCitydata);
                }
                // Example: city id 5 checked with no district checked sends area "5" and labels
                // the chip with the city's name.
                area = chosen == null ? null : chosen.getId() + "";
                setFilter(FILTER_AREA, chosen == null ? null : chosen.getName());
                mAreaLl.setVisibility(View.GONE);
                break;
        }
    }

    private void showJobPopup() {
        // The popup and its listener are made once; later taps reuse them.
        if (mJobPopup == null) {
            mJobPopup = new JobHomeJobPopup(mContext);
            mJobPopup.setPublicListener(new JobHomeJobPopup.onPublicListener() {
                @Override
                public void sendpublic(UserPositionCate.ChildrenBean item, boolean isreset) {
                    // A reset, or a pick with no item, clears the category filter.
                    if (isreset || item == null) {
                        positions_cate_id = null;
                        setFilter(FILTER_JOB, null);
                    } else {
                        positions_cate_id = item.getId() + "";
                        setFilter(FILTER_JOB, item.getCate_name());
                    }
                }
            });
        }
        new XPopup.Builder(mContext).atView(mFilterRecyclerView).asCustom(mJobPopup).show();
    }

    private void showArea() {
        // A second tap on the area chip closes the open panel.
        if (mAreaLl.getVisibility() == View.VISIBLE) {
            mAreaLl.setVisibility(View.GONE);
            return;
        }
        mAreaLl.setVisibility(View.VISIBLE);
        // Cities are fetched only when the list is still empty, so later openings reuse them.
        if (mCitydata.isEmpty()) {
            getRecruitJobDistrict("0");
        }
    }

    /**
     * A list popup of the given options, coded by their index; "不限" (code 0) clears the filter.
     */
    private JobHomePublicPopup publicPopup(String[] names, final int filter) {
        List<JobHomeAgePopupBean> options = new ArrayList<>();
        // The code is the option's index. In EXPERIENCE, index 3 "1~3年" sends require_type "3",
        // which fits the code table above that array.
        for (int i = 0; i < names.length; i++) {
            JobHomeAgePopupBean bean = new JobHomeAgePopupBean();
            bean.setName(names[i]);
            bean.setCode(i);
            options.add(bean);
        }
        JobHomePublicPopup popup = new JobHomePublicPopup(mContext, options);
        popup.setPublicListener(new JobHomePublicPopup.onPublicListener() {
            @Override
            public void sendpublic(JobHomeAgePopupBean bean) {
                // Code 0 clears the field, so the request leaves it out and the chip goes back to
                // its own name.
                String code = bean.getCode() == 0 ? null : bean.getCode() + "";
                if (filter == FILTER_EXPERIENCE) {
                    require_type = code;
                } else {
                    edu_type = code;
                }
                // The label shown is the option's name, not its code.
                setFilter(filter, code == null ? null : bean.getName());
            }
        });
        return popup;
    }

    /**
     * Shows the chosen value on the chip (null: the chip's own name, unchecked) and reloads the
     * list from its first page.
     */
    private void setFilter(int filter, String chosen) {
        JobHomeAgePopupBean chip = mFilters.get(filter);
        chip.setName(chosen == null ? FILTER_NAMES[filter] : chosen);
        chip.setIscheck(chosen != null);
        mFilterAdapter.notifyDataSetChanged();
        // Any filter change starts from page 1, so the new result replaces the old list.
        page = 1;
        getRecruitJobList();
    }

    /**
     * Returns the first checked bean, or null when none is checked or the list is empty.
     */
    private static JobRecruitJobDistrictBean checked(List<JobRecruitJobDistrictBean> list) {
        for (JobRecruitJobDistrictBean bean : list) {
            if (bean.isIscheck()) {
                return bean;
            }
        }
        return null;
    }

    private void getRecruitJobList() {
        // Keeps the page this request asked for. The callback then knows what it answered even if
        // page changes before the response arrives.
        final int requested = page;
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil()
                        .getRecruitJobList(positions_cate_id, require_type, edu_type, area, requested),
                new SubscriberObserverProgress<JobRecruitJobListBean>(mContext) {
                    @Override
                    public void onSuccess(JobRecruitJobListBean bean) {
                        mLast_page = bean.getLast_page();
                        // Page 1 replaces the list (a new filter or a refresh), later pages append.
                        if (requested == 1) {
                            mData.clear();
                        }
                        // Empty after a page-1 load means no job matched, and the empty view
                        // replaces the list below.
                        mData.addAll(bean.getData());
                        if (mData.size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mSmartRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLl.setVisibility(View.VISIBLE);
                            mSmartRefreshLayout.setVisibility(View.GONE);
                        }
                        mJobHomeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Example: load-more moves page from 2 to 3 and the call fails, so page
                        // returns to 2 and the next load-more asks for 3 again. A page-1 request
                        // is never rolled back. If a newer request has already changed page, this
                        // leaves it alone.
                        if (requested > 1 && page == requested) {
                            page = requested - 1;
                        }
                    }
                });
    }

    /**
     * pid "0" fills the cities; a city's id fills its districts, none of them checked.
     */
    private void getRecruitJobDistrict(final String pid) {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getRecruitJobDistrict(pid),
                new SubscriberObserverProgress<List<JobRecruitJobDistrictBean>>(mContext) {
                    @Override
                    public void onSuccess(List<JobRecruitJobDistrictBean> list) {
                        // pid "0" always means the city list; any other pid fills the district
                        // list.
                        if (pid.equals("0")) {
                            mCitydata.clear();
                            mCitydata.addAll(list);
                            mCityAdapter.notifyDataSetChanged();
                        } else {
                            mAreadata.clear();
                            mAreadata.addAll(list);
                            mAreaAdapter.notifyDataSetChanged();
                        }
                    }

                    // A failed load leaves both lists as they were.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
