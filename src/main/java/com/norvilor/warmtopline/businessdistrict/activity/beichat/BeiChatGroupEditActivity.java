/*
 * Edits either a group's name or its description, chosen by the "type" extra. initData reads the
 * type and the group object id from the intent. initView sets the title and hint, and in
 * description mode also fills in the current text. Save trims the input, rejects it if blank, and
 * sends it with the Bearer token and the object id to the name or description endpoint. On success
 * it shows the server's message and closes.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;

/**
 * 编辑群名称或群简介
 */
public class BeiChatGroupEditActivity extends BaseActivity {
    /**
     * Used both as intent keys and as values: name and introduction are the allowed values of the
     * type extra, while object_id and description are extra keys.
     */
    public static String type = "type";
    public static String name = "name";//编辑群名称
    public static String object_id = "object_id";//群ID，修改名称，群简介用的到
    public static String description = "description";//群简介
    public static String introduction = "introduction";//编辑群简介
    ImageView mBack;
    TextView mTitle;
    EditText mEditText;
    ImageView mSave;
    /**
     * Both initView and onViewClicked call equals on this, so the type extra must be present. Any
     * value other than name or introduction leaves the layout's title and hint, and save then
     * sends nothing after the blank check.
     */
    private String mTypedata;//编辑的是群名称，还是群简介
    private String mToken;
    private String mObject_id;
    private String mDescription;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bei_chat_group_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTypedata = getIntent().getStringExtra(type);
        mObject_id = getIntent().getStringExtra(object_id);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");
        if (mTypedata.equals(name)) {
            mTitle.setText("修改群名称");
            mEditText.setHint("请输入群名称");
        } else if (mTypedata.equals(introduction)) {
            // The description extra is read only in this mode. It must be present because isEmpty
            // is called on it.
            mDescription = getIntent().getStringExtra(description);
            mTitle.setText("修改群简介");
            // setMinHeight takes pixels, so the box is at least 140 px tall for the longer text.
            mEditText.setMinHeight(140);
            if (mDescription.isEmpty()) {
                mEditText.setHint("请输入群简介");
            } else {
                mEditText.setText(mDescription);
                // Puts the cursor at the end of the text; for example, "abc" gives a selection at
                // index 3.
                mEditText.setSelection(mDescription.length());
            }
        }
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                mToken = SPUtils.getInstance().getString("token");
                // Unlike the create screen, the input is trimmed, so text of only spaces is
                // rejected.
                String trim = mEditText.getText().toString().trim();
                // Only empty or blank input is rejected. Text equal to the current value is still sent.
                if (trim.isEmpty()) {
                    ToastUtil.showToast("请填写修改的内容!");
                    return;
                }
                // The two branches differ only in the endpoint they call; both send the trimmed
                // text and the object id read in initData.
                if (mTypedata.equals(name)) {
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getUpdateGroupName("Bearer " + mToken,mObject_id,trim), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel response) {
                            // Shows the message from the server response before closing.
                            ToastUtil.showToast(response.getMessage());
                            finish();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                } else if (mTypedata.equals(introduction)) {
                    mToken = SPUtils.getInstance().getString("token");
                    ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getUpdateGroupdescription("Bearer " + mToken,mObject_id,trim), new SubscriberObserverProgress<BaseModel>(mContext) {
                        @Override
                        public void onSuccess(BaseModel response) {
                            ToastUtil.showToast(response.getMessage());
                            finish();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
                }

                break;
            default:
                break;
        }
    }
}
