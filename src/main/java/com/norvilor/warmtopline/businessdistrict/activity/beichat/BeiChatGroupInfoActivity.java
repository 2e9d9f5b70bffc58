/*
 * Group information screen. It sets the title and shows a five-column member grid, using the same
 * adapter as the create screen. The group name and description views are bound by ButterKnife in
 * onCreate; initView sets only the title and the grid.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.beichat.BeiChatNewGroupAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群信息展示界面
 */
public class BeiChatGroupInfoActivity extends BaseActivity {
    public static String objectId = "objectId";
    ImageView mBack;
    TextView mTitle;
    TextView mGroupname;
    RecyclerView mRecyclerView;
    TextView mGroupIntroduction;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_group_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("群信息");

        // The grid gets a fixed list of three default-constructed beans, so it shows three cells
        // in one row.
        List<BeiChatPublicDataBean> data = new ArrayList<>();
        data.add(new BeiChatPublicDataBean());
        data.add(new BeiChatPublicDataBean());
        data.add(new BeiChatPublicDataBean());
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        BeiChatNewGroupAdapter beiChatNewGroupAdapter = new BeiChatNewGroupAdapter(data);
        mRecyclerView.setAdapter(beiChatNewGroupAdapter);
    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called by the binder when the back view is clicked; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
