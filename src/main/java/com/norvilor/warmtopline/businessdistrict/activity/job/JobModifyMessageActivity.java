/*
 * A one-field editor for either a name or a phone number, chosen by the "type" extra. It prefills
 * the field from the "data" extra or shows a hint, then focuses it and opens the keyboard.
 * Confirming trims the text and rejects it if empty. Otherwise it returns the value to the caller,
 * under "name" with result 101 or "phone" with 201, and finishes. Back closes the keyboard and
 * finishes without setting a result.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.ToastUtil;

public class JobModifyMessageActivity extends BaseActivity {


    /**
     * Public extra keys that callers use for the mode and the starting text.
     */
    public static String type="type";
    public static String data="data";
    public static String id="id";
    private String mType;
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    EditText mEditText;

    @Override
    protected int bindLayout() {
        return R.layout.activity_job_modify_message;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        Intent intent=getIntent();
       mType= intent.getStringExtra(type);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mOption.setText("确定");
        // Only "name" and "phone" configure the title, hint and input type. Any other type keeps
        // the layout defaults.
        if(mType.equals("name")){
            mTitle.setText("姓名");

            if(getIntent().getStringExtra(data)!=null&&!getIntent().getStringExtra(data).isEmpty()){
                mEditText.setText(getIntent().getStringExtra(data));
                // Puts the cursor after the prefilled text. For example, "Li" puts the selection
                // at 2.
                mEditText.setSelection(mEditText.getText().toString().length());
            }else {
                mEditText.setHint("请填写您本人的真实姓名");
            }
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);

        }else if(mType.equals("phone")){
            mTitle.setText("电话");

            if(getIntent().getStringExtra(data)!=null&&!getIntent().getStringExtra(data).isEmpty()){
                mEditText.setText(getIntent().getStringExtra(data));
                mEditText.setSelection(mEditText.getText().toString().length());
            }else {
                mEditText.setHint("输入手机号码");
            }
            // Phone input brings up a numeric keypad but does not check the format.
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // The field takes focus before the keyboard is requested, so typing goes straight into it.
        mEditText.requestFocus();
        KeybordUtils.openKeybord(mEditText,mContext);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back:
                KeybordUtils.closeKeybord(mEditText,mContext);
                finish();
                break;
            case R.id.option:
                // Trimming means input of only spaces counts as empty.
                String day=mEditText.getText().toString().trim();
                if(day.isEmpty()){
                    ToastUtil.showToast("请填写内容!");
                }else {
                    KeybordUtils.closeKeybord(mEditText,mContext);
                    Intent intent=new Intent();
                    if(mType.equals("name")){
                        intent.putExtra("name",day);
                        // The caller tells the two modes apart by result code: 101 for a name, 201
                        // for a phone.
                        setResult(101,intent);
                    }else if(mType.equals("phone")){
                        intent.putExtra("phone",day);
                        setResult(201,intent);
                    }
                    // For a type other than name or phone, no result is set, so the caller
                    // receives RESULT_CANCELED.
                    finish();
                }

                break;
            default:
                break;
        }
    }
}
