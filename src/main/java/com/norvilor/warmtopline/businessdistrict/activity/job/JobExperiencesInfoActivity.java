/*
 * A small text editor opened for a result. The type extra picks which of two edit fields is shown,
 * which title and hint appear, and which extra key and result code carry the text back. initView
 * prefills the visible field from the data extra, moves the cursor to its end and opens the
 * keyboard. option returns the text and finishes, and back finishes without a result.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.ToastUtil;

public class JobExperiencesInfoActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    EditText mEditText;
    EditText mEditTextContent;
    /**
     * Must be supplied by the caller, since initView calls equals on it. A value other than the
     * three known types leaves both fields as the layout defines them.
     */
    private String mType;
    public static String type = "type";
    public static String data = "data";

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle bundle) {
        mType = getIntent().getStringExtra(type);
    }

    @Override
    public void initView(Bundle bundle, View v) {
        mOption.setText("确定");
        if (mType.equals("name")) {
            mEditTextContent.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            mTitle.setText("公司名称");
            // A null or empty data extra shows the hint instead of prefilled text.
            if (getIntent().getStringExtra(data) == null || getIntent().getStringExtra(data).isEmpty()) {
                mEditText.setHint("输入公司名称");
            } else {
                mEditText.setText(getIntent().getStringExtra(data));
                // Moves the cursor past the last character, for example to position 5 for a
                // five-character name, so typing continues the existing text.
                mEditText.setSelection(mEditText.getText().toString().length());
                mEditText.requestFocus();
            }
        } else if (mType.equals("com_name")) {
            mEditTextContent.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            mTitle.setText("职位名称");
            if (getIntent().getStringExtra(data) == null || getIntent().getStringExtra(data).isEmpty()) {
                mEditText.setHint("输入职位名称");
            } else {
                mEditText.setText(getIntent().getStringExtra(data));
                mEditText.setSelection(mEditText.getText().toString().length());
                mEditText.requestFocus();
            }
        } else if (mType.equals("content")) {
            mEditTextContent.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);
            mTitle.setText("工作内容");
            if (getIntent().getStringExtra(data) == null || getIntent().getStringExtra(data).isEmpty()) {
                mEditTextContent.setHint("输入工作内容");
            } else {
                mEditTextContent.setText(getIntent().getStringExtra(data));
                mEditTextContent.setSelection(mEditTextContent.getText().toString().length());
                mEditTextContent.requestFocus();
            }
        }
        // The keyboard opens on the multi-line field only for content; every other type uses the
        // single-line field.
        KeybordUtils.openKeybord(mType.equals("content") ? mEditTextContent : mEditText, mContext);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_experiences_info;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // No result is set on this path, so the caller receives a canceled result and
                // keeps its text.
                KeybordUtils.closeKeybord(mEditText, mContext);
                finish();
                break;
            case R.id.option:
                // Blocks only when both fields are empty, so text in either field, shown or
                // hidden, lets the result through.
                if (mEditText.getText().toString().isEmpty() && mEditTextContent.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入内容!");
                } else {
                    KeybordUtils.closeKeybord(mEditText, mContext);
                    Intent intent = new Intent();
                    // Each extra key and result code pair with the caller's request: name with
                    // 101, com_name with 201 and content with 301.
                    if (mType.equals("name")) {
                        intent.putExtra("name", mEditText.getText().toString());
                        setResult(101, intent);
                    } else if (mType.equals("com_name")) {
                        intent.putExtra("com_name", mEditText.getText().toString());
                        setResult(201, intent);
                    } else if (mType.equals("content")) {
                        intent.putExtra("content", mEditTextContent.getText().toString());
                        setResult(301, intent);
                    }
                    // For a type that matches none of the three, finish runs without setResult, so
                    // no branch in the caller matches.
                    finish();
                }
                break;
        }
    }
}
