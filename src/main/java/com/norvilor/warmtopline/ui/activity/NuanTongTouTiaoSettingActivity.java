/*
 * Shows and edits the signed-in user's profile. Each time the screen resumes, it fetches the
 * profile with the stored token and fills the rows. It also caches the avatar and nickname in
 * SPUtils and the chat profile cache. Row taps arrive through onViewClicked. Most open separate
 * editing screens, and their changes appear on the next resume. Sex is chosen in a bottom list and
 * sent at once. The avatar goes from a permission request to the Matisse picker, then through
 * onActivityResult into a multipart upload and a re-fetch. Exit clears the stored login values and
 * broadcasts a logout event.
 */
package com.norvilor.warmtopline.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.bean.PublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.nuantong.activity.NuanTongAccountSafeActivity;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;
import com.norvilor.warmtopline.ui.activity.my.MyLocationActivity;
import com.norvilor.warmtopline.ui.activity.my.MySettingJobActivity;
import com.norvilor.warmtopline.ui.activity.my.SettingInfoActivity;
import com.norvilor.warmtopline.utils.BitmapUtils;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.XPermissionUtils;
import com.norvilor.warmtopline.view.UpdataClass;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 暖同头条设置页面
 */
public class NuanTongTouTiaoSettingActivity extends BaseActivity {
    /**
     * These view fields are assigned by the generated ViewBinder's bind and set back to null by
     * its unbind, so they are only usable between those calls.
     */
    ImageView mBack;
    TextView mOption;
    TextView mTitle;
    SuperTextView mHeardimageStv;
    SuperTextView mMemberNameStv;
    SuperTextView mMemberSexStv;
    SuperTextView mMemberJobStv;
    SuperTextView mMemberTelephoneStv;
    SuperTextView mMemberAddressStv;
    SuperTextView mMemberSignatureStv;
    SuperTextView mMemberSafeStv;
    SuperTextView mMemberUpdataStv;
    Button mExit;
    /**
     * Starts as an empty string and is replaced only when the server returns a non-empty phone, so
     * the phone editor gets "" until then.
     */
    private String mContact_phone = "";
    private String mToken;
    /**
     * Overwritten with whatever getSign returns on each fetch, including null.
     */
    private String mSign = "";
    private String mUuid;
    private String mNickname;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The token is also re-read before every request below, so a value stored after this point
        // is still picked up.
        mTitle.setText("设置");
        mToken = SPUtils.getInstance().getString("token");
    }

    /**
     * Fetches the profile with a Bearer header built from the stored token and copies the result
     * into the rows, the fields passed to the editing screens, and the SPUtils keys "avatar" and
     * "nickName".
     */
    private void getuserSetting() {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUserInfo("Bearer " + mToken),
                new SubscriberObserverProgress<NuanTongUserInfoBean>(mContext, false) {
                    @Override
                    public void onSuccess(NuanTongUserInfoBean bean) {
                        // The avatar is drawn into the left icon view of the avatar row.
                        GlideUtils.loadingHeadImages(NuanTongTouTiaoSettingActivity.this.mContext, bean.getAvatar(), mHeardimageStv.getLeftIconIV());
                        SPUtils.getInstance().put("avatar", bean.getAvatar());
                        mNickname = bean.getNickname();
                        SPUtils.getInstance().put("nickName", mNickname);
                        mMemberNameStv.setCenterString(mNickname);
                        // Only sex 1 shows the first label; any other value, including 0, shows
                        // the second. This matches the 1/2 values sent from the sex picker in
                        // onViewClicked.
                        if (bean.getSex() == 1) {
                            mMemberSexStv.setCenterString("男");
                        } else {
                            mMemberSexStv.setCenterString("女");
                        }
                        // An empty or null phone shows the placeholder in the lighter color 999999
                        // instead of 666666. mContact_phone keeps its previous value in that case.
                        if (bean.getContact_phone() != null && !bean.getContact_phone().isEmpty()) {
                            mContact_phone = bean.getContact_phone();
                            mMemberTelephoneStv.setCenterString(bean.getContact_phone());
                            mMemberTelephoneStv.setCenterTextColor(getResources().getColor(R.color.color666666));
                        } else {
                            mMemberTelephoneStv.setCenterString("未设置");
                            mMemberTelephoneStv.setCenterTextColor(getResources().getColor(R.color.color999999));
                        }
                        mSign = bean.getSign();
                        mMemberSignatureStv.setCenterString(bean.getSign());
                        // City and position are only written when non-null, so a null from the
                        // server leaves whatever text the row already shows.
                        if (bean.getCity() != null) {
                            mMemberAddressStv.setCenterString(bean.getCity());
                        }
                        if (bean.getPosition() != null) {
                            mMemberJobStv.setCenterString(bean.getPosition());
                        }
                        //缓存聊天用户的昵称和头像
                        LCChatKitUser user = new LCChatKitUser(bean.getUuid(), mNickname, bean.getAvatar());
                        // Keyed by the server uuid and built from mNickname, which was assigned
                        // just above, so the chat screens see the same name as this page.
                        LCIMProfileCache.getInstance().cacheUser(user);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_tou_tiao_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initView refreshes the rows after returning from any editing
        // screen started by onViewClicked.
        getuserSetting();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets XPermissionUtils invoke the listener passed in getAutho once the user
        // answers the permission dialog.
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Links the picker launched in getMatisse to the branch in onActivityResult; other request
     * codes are ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE = 17;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first result is used, matching maxSelectable(1) in getMatisse.
            Bitmap bitmapFromUriTwo = BitmapUtils.getBitmapFromUriTwo(mSelected.get(0), mActivity);
            File file = null;
            try {
                // The bitmap is written to a file named "image.jpeg". An IOException stops the
                // upload and leaves the screen unchanged.
                file = BitmapUtils.saveFile(bitmapFromUriTwo, "image.jpeg");
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            mToken = SPUtils.getInstance().getString("token");
            //将图片生成requestBody
            RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
            //将requestBody转换成为MultipartBody.Part
            MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), body);
            // The file is sent under the form field "avatar", with a type guessed from its
            // extension. On success a toast is shown and the profile is fetched again, so the new
            // avatar replaces the old one in the row and in SPUtils.
            ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getUserUpdate("Bearer " + mToken, part),
                    new SubscriberObserverProgress<PublicBean>(mContext) {
                        @Override
                        public void onSuccess(PublicBean bean) {
                            ToastUtil.showToast("设置成功");
                            getuserSetting();
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
        }

    }
    /**
     * Looks the type up by file-name extension in the JDK's file name map; a name it does not
     * know, such as one with no extension, yields application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }
    /**
     * From API 23 on, storage and camera permissions are requested at runtime with request code 2,
     * and the picker opens only after they are granted; denial does nothing. Below that level,
     * permissions are granted at install, so the picker opens directly.
     */
    public void getAutho() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XPermissionUtils.requestPermissions(mActivity, 2,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            getMatisse();
                        }

                        @Override
                        public void onPermissionDenied() {

                        }
                    });
        } else {
            getMatisse();
        }
    }
    /**
     * Opens the picker for a single item with a count badge, 0.85 thumbnail scale and the
     * Matisse_BBM theme. Camera capture writes through the app's file provider authority, which
     * must match the provider declared for the app. The result returns to onActivityResult with
     * REQUEST_CODE_CHOOSE.
     */
    public void getMatisse() {
        Matisse.from(this)
                .choose(MimeType.allOf())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.norvilor.warmtopline.fileprovider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_BBM)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * Every click listener set by the ViewBinder calls this method, so each bound row must have a
     * case here keyed by its view id. The editing screens receive the values from the last
     * completed fetch, and mNickname is null until one finishes.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.heardimage_stv:
                getAutho();
                break;
            case R.id.member_name_stv:
                intent = new Intent(mActivity, SettingInfoActivity.class);
                intent.putExtra(SettingInfoActivity.type, "nickname");
                intent.putExtra(SettingInfoActivity.data, mNickname);
                startActivity(intent);
                break;
            case R.id.member_sex_stv:
                new XPopup.Builder(mContext)
                        .asBottomList("请选择性别", new String[]{"男", "女"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Map<String, String> map = new HashMap<>();
                                        // The list index is shifted by one before sending: "男" at
                                        // position 0 sends "1", and "女" at position 1 sends "2".
                                        // The row text is set right away, without waiting for the
                                        // server reply.
                                        map.put("sex", position + 1 + "");
                                        getUpdateUserinfo(map);
                                        mMemberSexStv.setCenterString(text);
                                    }
                                })
                        .show();
                break;
            case R.id.member_job_stv:
                intent = new Intent(mActivity, MySettingJobActivity.class);
                startActivity(intent);
                break;
            case R.id.member_telephone_stv:
                intent = new Intent(mActivity, SettingInfoActivity.class);
                intent.putExtra(SettingInfoActivity.type, "phone");
                intent.putExtra(SettingInfoActivity.data, mContact_phone);
                startActivity(intent);
                break;
            case R.id.member_address_stv:
                intent = new Intent(mActivity, MyLocationActivity.class);
                startActivity(intent);
                break;
            case R.id.member_signature_stv:
                intent = new Intent(mActivity, SettingInfoActivity.class);
                intent.putExtra(SettingInfoActivity.type, "signature");
                intent.putExtra(SettingInfoActivity.data, mSign);
                startActivity(intent);
                break;
            case R.id.member_safe_stv:
                intent = new Intent(mActivity, NuanTongAccountSafeActivity.class);
                startActivity(intent);
                break;
            case R.id.member_updata_stv:
                new UpdataClass(mActivity, true).updata();
                break;
            case R.id.exit:
                // The token and related keys are cleared before the exitlogin event is posted, so
                // subscribers that read SPUtils see the logged-out state. The "exit" flag is set
                // to "1" before this screen closes.
                SPUtils.getInstance().put("jainli_data", "");
                SPUtils.getInstance().put("token", "");
                SPUtils.getInstance().put("uuid", "");
                RxBus.getDefault().post(new Event(Event.exitlogin));
                SPUtils.getInstance().put("exit","1");
                finish();
                break;
        }
    }

    /**
     * Sends only the given form fields with the stored token and shows a toast; unlike the avatar
     * upload, it does not re-fetch the profile, so the caller updates any row itself.
     */
    private void getUpdateUserinfo(Map<String, String> map) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getUserUpdate("Bearer " + mToken, map),
                new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // The server's message is shown when it has one; otherwise a default
                        // success text is shown.
                        if (baseModel.getMessage() != null && !baseModel.getMessage().isEmpty()){
                            ToastUtil.showToast(baseModel.getMessage());
                        }else {
                            ToastUtil.showToast("修改成功");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
