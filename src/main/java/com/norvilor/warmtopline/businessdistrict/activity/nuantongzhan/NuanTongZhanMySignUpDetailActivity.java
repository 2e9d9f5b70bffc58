/*
 * Loads one sign-up by the id passed in the Intent and fills the detail screen with the exhibition
 * cover, title, date range, state, head count and form answers. initData reads the id, initView
 * sets up the answer list over mData, and getDataNet sends the single request.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan.NuanTongZhanMySignUpDetailAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanApplyIndex;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 报名详情：one sign-up with its state and the answers given in the sign-up form.
 */
public class NuanTongZhanMySignUpDetailActivity extends BaseActivity {

    /**
     * Intent extra key; the sign-up (apply) id is expected under it as a string.
     */
    public static String id = "id";

    ImageView mBack;
    TextView mTitle;
    RoundImageView mShowBanner;
    TextView mShowTitle;
    TextView mTime;
    TextView mStatus;
    TextView mNum;
    RecyclerView mRecyclerView;

    private String mId;
    /**
     * The answers as key/value pairs taken from the apply_info map, in that map's iteration order.
     * The adapter reads this list in place.
     */
    private List<Map.Entry<String, String>> mData;
    private NuanTongZhanMySignUpDetailAdapter mNuanTongZhanMySignUpDetailAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_zhan_my_sign_up_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This is null if the caller put no string under the key. The value goes to the request as
        // read.
        mId = getIntent().getStringExtra(id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("报名详情");
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNuanTongZhanMySignUpDetailAdapter = new NuanTongZhanMySignUpDetailAdapter(mData);
        mRecyclerView.setAdapter(mNuanTongZhanMySignUpDetailAdapter);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
        getShowApplyDetail();
    }

    private void getShowApplyDetail() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getShowApplyDetail(mId), new SubscriberObserverProgress<NuanTongZhanApplyIndex.ListBean>(mContext) {
            @Override
            public void onSuccess(NuanTongZhanApplyIndex.ListBean bean) {
                // Only the first cover image is shown.
                GlideUtils.loadingGoodsImages(mContext, bean.getShow_cover().get(0), mShowBanner);
                mShowTitle.setText(bean.getShow_title());
                // Keeps the first ten characters of each timestamp and turns dashes into dots. A
                // start and end that begin yyyy-MM-dd show as yyyy.MM.dd-yyyy.MM.dd.
                mTime.setText(bean.getStart_at().substring(0, 10).replaceAll("-", ".") + "-" + bean.getOver_at().substring(0, 10).replaceAll("-", "."));
                // Statuses 0, 1 and 2 each set a text and a color. Any other value leaves the
                // status view as the layout set it.
                if (bean.getStatus() == 0) {
                    mStatus.setText("报名待确认");
                    mStatus.setTextColor(getResources().getColor(R.color.color0091FF));
                } else if (bean.getStatus() == 1) {
                    mStatus.setText("报名成功");
                    mStatus.setTextColor(getResources().getColor(R.color.colorf23030));
                } else if (bean.getStatus() == 2) {
                    mStatus.setText("报名失败");
                    mStatus.setTextColor(getResources().getColor(R.color.color666666));
                }
                mNum.setText("报名人数：" + bean.getApply_count());
                // Clearing first means a repeat load replaces the answers instead of adding a
                // second copy.
                mData.clear();
                mData.addAll(bean.getApply_info().entrySet());
                mNuanTongZhanMySignUpDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                // Nothing to show without the sign-up.
                finish();
            }
        });
    }

    /**
     * Bound to the back button by the view binder.
     */
    public void onViewClicked() {
        finish();
    }
}
