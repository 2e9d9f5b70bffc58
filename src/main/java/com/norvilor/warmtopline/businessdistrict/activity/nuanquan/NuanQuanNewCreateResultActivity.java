/*
 * Confirmation screen with no data loading or network work. back and sure both just finish it. The
 * form finishes itself when it opens this screen, so closing returns to the screen that opened the
 * form.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;

public class NuanQuanNewCreateResultActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    TextView mSure;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_new_create_result;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("申请暖圈");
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
     * Both buttons end the activity the same way. option is bound but has no click listener, so it
     * never reaches this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                finish();
                break;
        }
    }
}
