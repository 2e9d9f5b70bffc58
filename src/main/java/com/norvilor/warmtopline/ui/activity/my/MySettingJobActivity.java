/*
 * Shows a two-pane picker of job positions: the left list holds top-level categories fetched from
 * the server, and the right list holds the children of whichever category is checked. `initView`
 * creates both backing lists and their adapters; later clicks and the network response change
 * those same lists in place and then notify the adapters. This means `initView` must have run
 * before the category response arrives. Tapping a child either saves it as the user's position and
 * closes, or hands the name and id back to the caller with result code 101. Which of the two
 * happens depends on the launching intent carrying the `job` extra.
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
import com.norvilor.warmtopline.adapter.my.MySettingJobLeftAdapter;
import com.norvilor.warmtopline.adapter.my.MySettingJobRightAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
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

public class MySettingJobActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RecyclerView mLeftRecyclerView;
    RecyclerView mRightRecyclerView;

    /**
     * Backs the left adapter; it is filled by the category response and never replaced, only
     * mutated.
     */
    private List<UserPositionCate> mData;
    private MySettingJobLeftAdapter mMySettingJobLeftAdapter;
    private MySettingJobRightAdapter mMySettingJobRightAdapter;
    private String mUuid;
    private String mToken;

    /**
     * Intent extra key; any caller that wants the choice returned instead of saved must put a
     * value under it.
     */
    public static String job = "job";
    /**
     * Stays null unless the intent carries the `job` extra; null means a child tap updates the
     * profile on the server.
     */
    private String mjob = null;
    /**
     * Backs the right adapter and always holds the children of the currently checked left item.
     */
    private List<UserPositionCate.ChildrenBean> mRightdata;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_setting_job;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mjob = getIntent().getStringExtra(job);
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The uuid is read once here and later sent with the category request.
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");

        mTitle.setText("工作职位");
        mData = new ArrayList<>();
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMySettingJobLeftAdapter = new MySettingJobLeftAdapter(mData);
        mLeftRecyclerView.setAdapter(mMySettingJobLeftAdapter);

        mRightdata = new ArrayList<>();
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMySettingJobRightAdapter = new MySettingJobRightAdapter(mRightdata);
        mRightRecyclerView.setAdapter(mMySettingJobRightAdapter);

        mMySettingJobLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserPositionCate item =
                        (UserPositionCate) adapter.getItem(position);
                // Unchecks every category first, so exactly one is checked; tapping position 2
                // after position 0 leaves only position 2 checked.
                for (UserPositionCate userPositionCate : mData) {
                    userPositionCate.setIscheck(false);
                }
                item.setIscheck(true);
                mMySettingJobLeftAdapter.notifyDataSetChanged();

                List<UserPositionCate.ChildrenBean> children = item.getChildren();
                // Clears and refills the list the right adapter was built with, instead of
                // assigning a new list, so the adapter keeps showing this instance.
                mRightdata.clear();
                mRightdata.addAll(children);
                mMySettingJobRightAdapter.notifyDataSetChanged();
            }
        });

        mMySettingJobRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserPositionCate.ChildrenBean currentData =
                        (UserPositionCate.ChildrenBean) adapter.getItem(position);

                String cate_name = currentData.getCate_name();
                // Without a `job` extra the choice is saved as the `position` field through the
                // profile update request.
                if (mjob == null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("position", cate_name);
                    getUpdateUserinfo(map);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("job", cate_name);
                    // The numeric id is turned into a string by concatenation, so callers read
                    // `jobid` as a string extra.
                    intent.putExtra("jobid", currentData.getId() + "");
                    // Returns the category name under `job` and its id under `jobid` with result
                    // code 101, then closes.
                    setResult(101, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the changed fields with a Bearer token header. On success it shows the server's
     * message, or a default notice when that message is null or empty, then closes. On failure
     * nothing is done here and the screen stays open.
     */
    private void getUpdateUserinfo(Map<String, String> map) {
        // The token is reread from preferences on each request, so the latest stored value is
        // used.
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic
                (ApiFactoryNuanTong.getApiUtil().getUserUpdate("Bearer " + mToken, map),
                        new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel entity) {
                                if (entity.getMessage() != null && !entity.getMessage().isEmpty()) {
                                    ToastUtil.showToast(entity.getMessage());
                                } else {
                                    ToastUtil.showToast("修改成功");
                                }
                                finish();
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
    }


    /**
     * 获取数据方法
     */
    @Override
    protected void getDataNet() {
        // Data loading consists of the single category request.
        getUserPositionCate();
    }


    /**
     * Requests the categories for the stored uuid and appends them to the left list. The first
     * category is then checked automatically and its children are shown on the right, so the
     * screen opens with both panes filled.
     */
    private void getUserPositionCate() {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe
                (ApiFactoryNuanTong.getApiUtil().getUserPositionCate("Bearer " + mToken, mUuid),
                        new SubscriberObserverProgress<List<UserPositionCate>>(mContext) {
                            @Override
                            public void onSuccess(List<UserPositionCate> entity) {
                                mData.addAll(entity);
                                // An empty response leaves both lists empty and nothing is
                                // checked.
                                if (mData.size() > 0) {

                                    // Auto-checks index 0, which mirrors what a tap on the first
                                    // left item does.
                                    UserPositionCate typeBean = mData.get(0);
                                    typeBean.setIscheck(true);
                                    mMySettingJobLeftAdapter.notifyDataSetChanged();

                                    List<UserPositionCate.ChildrenBean> children =
                                            typeBean.getChildren();
                                    mRightdata.clear();
                                    mRightdata.addAll(children);
                                    mMySettingJobRightAdapter.notifyDataSetChanged();

                                }
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back listener; every method that touches those fields
        // depends on this binding.
        ButterKnife.bind(this);
    }

    /**
     * Called from the back icon's click listener; it just closes without returning a result.
     */
    public void onViewClicked() {
        finish();
    }
}
