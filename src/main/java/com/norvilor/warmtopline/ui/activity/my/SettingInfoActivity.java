/*
 * Edits one profile field (nickname, contact phone or signature), chosen by the `type` extra and
 * prefilled from the `data` extra. `initView` sets the title, input mode and prefill for that
 * type. Tapping the option view puts the text under the matching server field name and sends a
 * profile update. On success a nickname change is also stored locally and pushed into the chat
 * profile cache, then the screen closes.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingInfoActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    EditText mEditText;
    TextView mContentId;

    private String mUuid;
    private String mToken;
    /**
     * Created once in `initView` and reused; each save adds the key for the current type before
     * sending.
     */
    private Map<String, String> mMap;
    private String mType;
    /**
     * Intent extra key holding `nickname`, `phone` or `signature`; these are the only values the
     * view and save logic handle.
     */
    public static String type = "type";
    /**
     * Holds the last submitted text so the success callback can store the new nickname.
     */
    private String mString;
    /**
     * Intent extra key for the current value used to prefill the edit box.
     */
    public static String data = "data";

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra(type);
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");
        mMap = new HashMap<>();
        if (mType.equals("nickname")) {
            mTitle.setText("修改昵称");
            String stringExtra = getIntent().getStringExtra(data);
            mEditText.setText(stringExtra);
            // Places the cursor after the prefilled text; for example, a five-character nickname
            // puts it at index 5.
            mEditText.setSelection(stringExtra.length());
            mContentId.setText("温馨提示: 在暖通头条用于您的身份的展示,相关头条、交流圈、招聘、聊天室。");
        } else if (mType.equals("phone")) {
            mTitle.setText("联系电话");
            // A phone number uses a numeric keyboard.
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            String stringExtra = getIntent().getStringExtra(data);
            // With no current phone number, a hint is shown instead of empty text.
            if (!stringExtra.isEmpty()) {
                mEditText.setText(stringExtra);
                mEditText.setSelection(stringExtra.length());
            } else {
                mEditText.setHint("请输入联系电话");
            }
        } else if (mType.equals("signature")) {
            mTitle.setText("个性签名");
            String stringExtra = getIntent().getStringExtra(data);
            if (!stringExtra.isEmpty()) {
                mEditText.setText(stringExtra);
            } else {
                mEditText.setText(stringExtra);
            }
            mEditText.setSelection(stringExtra.length());
            // A taller box with 24-pixel padding on every side gives room for multi-line signature
            // text.
            mEditText.setMinHeight(400);
            mEditText.setPadding(24,24,24,24);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.option:
                mString = mEditText.getText().toString();
                // Only a zero-length input is rejected with a toast; a value of spaces is not
                // empty and is sent as is.
                if (mString.isEmpty()) {
                    ToastUtil.showToast("请输入修改的内容!");
                } else {
                    if (mType.equals("nickname")) {
                        // Map keys are the server's field names: `nickname`, `contact_phone` and
                        // `sign`.
                        mMap.put("nickname", mString);
                    } else if (mType.equals("phone")) {
                        mMap.put("contact_phone", mString);
                    } else if (mType.equals("signature")) {
                        mMap.put("sign", mString);
                    }
                    getUpdateUserinfo(mMap);
                }
                break;
        }
    }


    /**
     * 获取数据方法
     */
    @Override
    protected void getDataNet() {

    }

    private void getUpdateUserinfo(Map<String, String> map) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic
                (ApiFactoryNuanTong.getApiUtil().getUserUpdate("Bearer " + mToken, map),
                        new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel entity) {

                                if (mType.equals("nickname")) {
                                    // Saves the nickname to preferences and re-caches the chat
                                    // user under the stored uuid and avatar, so chat shows the new
                                    // name.
                                    SPUtils.getInstance().put("nickName", mString);
                                    String uuid = SPUtils.getInstance().getString("uuid");
                                    String avatar = SPUtils.getInstance().getString("avatar");

                                    LCChatKitUser userA = new LCChatKitUser(uuid, mString, avatar);
                                    LCIMProfileCache.getInstance().cacheUser(userA);

                                }

                                // The server's message is preferred; a null or empty message falls
                                // back to the default success text.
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


}
