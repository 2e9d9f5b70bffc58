/*
 * Single-line editor opened by JobEducationActivity for either the school name (type "name") or
 * the major (type "com_name"). It shows the caller's current text or a hint and opens the
 * keyboard. On confirm it returns the trimmed text under the same key as the type, with result
 * code 101 for the school or 201 for the major. These are the codes the caller's onActivityResult
 * checks.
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

public class JobEducationInfoActivity extends BaseActivity {
    /**
     * Extra keys: "type" chooses the mode, and "data" is the text already shown on the calling
     * form.
     */
    public static String type = "type";
    public static String data = "data";
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    EditText mEditText;
    /**
     * Chooses the title, hint, result key and result code. A type other than the two known ones
     * gets neither a title nor a result.
     */
    private String mType;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_education_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra(type);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mOption.setText("确定");
        mEditText.requestFocus();
        if (mType.equals("name")) {
            mTitle.setText("学校");
            // Existing text is put in the box only when it is non-empty; otherwise a hint is
            // shown.
            if (getIntent().getStringExtra(data) != null && !getIntent().getStringExtra(data).isEmpty()) {
                mEditText.setText(getIntent().getStringExtra(data));
                // Puts the cursor after the existing text so typing continues at the end.
                mEditText.setSelection(mEditText.getText().toString().length());//将光标移至文字末尾
                mEditText.requestFocus();
            } else {
                mEditText.setHint("输入学校名称");
            }
        } else if (mType.equals("com_name")) {
            mTitle.setText("专业名称");
            if (getIntent().getStringExtra(data) != null && !getIntent().getStringExtra(data).isEmpty()) {
                mEditText.setText(getIntent().getStringExtra(data));
                mEditText.setSelection(mEditText.getText().toString().length());//将光标移至文字末尾
                mEditText.requestFocus();
            } else {
                mEditText.setHint("输入专业名称");
            }
        }
        // The keyboard opens whatever the type, and it is closed again before leaving by either
        // button.
        KeybordUtils.openKeybord(mEditText, mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                KeybordUtils.closeKeybord(mEditText, mContext);
                finish();
                break;
            case R.id.option:
                // Trimmed, so text made only of spaces counts as empty and is rejected with a
                // toast, leaving the screen open.
                String content = mEditText.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtil.showToast("请输入内容!");
                } else {
                    KeybordUtils.closeKeybord(mEditText, mContext);
                    Intent intent = new Intent();
                    // The extra key matches the type, so the caller reads "name" for result 101
                    // and "com_name" for result 201.
                    if (mType.equals("name")) {
                        intent.putExtra("name", content);
                        setResult(101, intent);
                    } else if (mType.equals("com_name")) {
                        intent.putExtra("com_name", content);
                        setResult(201, intent);
                    }
                    finish();
                }
                break;
        }
    }
}
