/*
 * Collects the data for a new circle application and sends it as one multipart upload. Tapping the
 * avatar requests storage and camera permissions on API 23 and up, then opens the Matisse picker.
 * onActivityResult previews the chosen image and saves it to a file kept in filephoto. Tapping
 * choose shows a category popup that sets mCateidchoose and the label. Tapping sure checks the
 * avatar, the text fields and the category in that order, then sends each value as its own part
 * with the bearer token. On success it opens NuanQuanNewCreateResultActivity and finishes this
 * form.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleCatesBean;
import com.norvilor.warmtopline.businessdistrict.pop.NuanQuanCateChoosePopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.BitmapUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.XPermissionUtils;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NuanQuanNewCreateActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mOption;
    RTextView mSure;
    ImageView mCirclesAvatar;
    EditText mCirclesTitle;
    TextView mChoose;
    EditText mCirclesLinkman;
    EditText mCirclesPhone;
    EditText mCirclesDesc;

    /**
     * Links the picker started in getMatisse to the result checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 17;
    private String mUuid;
    private String mToken;
    /**
     * The saved avatar file. It stays null until a pick has been saved, and a null value blocks
     * submission.
     */
    File filephoto = null;
    /**
     * The chosen category id; -1 means none is chosen, and sure then shows a prompt instead of
     * sending.
     */
    private int mCateidchoose = -1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_new_create;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("申请交流圈");
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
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
            case R.id.choose:
                NuanQuanCateChoosePopup cateChoosePopup = new NuanQuanCateChoosePopup(mContext);
                cateChoosePopup.setPublicListener(new NuanQuanCateChoosePopup.onPublicListener() {
                    @Override
                    public void sendpublic(NuanQuanCircleCatesBean bean) {
                        // The popup reports the chosen category through this callback. Its id is
                        // kept for the upload, and its name replaces the text of the choose label.
                        mCateidchoose = bean.getId();
                        mChoose.setText(bean.getCate_name());
                    }
                });
                new XPopup.Builder(mContext)
                        .enableDrag(false)
                        .asCustom(cateChoosePopup)
                        .show();
                break;
            case R.id.circles_avatar:
                getAutho();
                break;
            case R.id.sure:
                // The checks run in a fixed order: a missing avatar is reported before empty
                // fields, and empty fields before a missing category. Example: with every field
                // filled but no category, only the category prompt appears. isEmpty does not trim,
                // so a field holding only spaces counts as filled.
                String circles_title = mCirclesTitle.getText().toString();
                String circles_linkman = mCirclesLinkman.getText().toString();
                String circles_phone = mCirclesPhone.getText().toString();
                String circles_desc = mCirclesDesc.getText().toString();
                if (filephoto == null) {
                    ToastUtil.showToast("请选择头像!");
                } else if (!circles_title.isEmpty() && !circles_linkman.isEmpty() && !circles_phone.isEmpty() && !circles_desc.isEmpty()) {

                    if (mCateidchoose == -1) {
                        ToastUtil.showToast("请选择暖圈类别!");
                    } else {
                        // A null media type sends each text part without a Content-Type of its
                        // own.
                        RequestBody circles_titleBody = RequestBody.create(null, circles_title);
                        // The category id is sent as decimal text; for example, 5 becomes "5".
                        RequestBody circles_cateidBody = RequestBody.create(null, mCateidchoose + "");
                        RequestBody circles_linkmanBody = RequestBody.create(null, circles_linkman);
                        RequestBody circles_phoneBody = RequestBody.create(null, circles_phone);
                        RequestBody circles_descBody = RequestBody.create(null, circles_desc);
                        RequestBody circles_uuidBody = RequestBody.create(null, mUuid);
                        // The content type comes from the extension of the saved file's name,
                        // through guessMimeType.
                        RequestBody circles_avatarBody = RequestBody.create(MediaType.parse(guessMimeType(filephoto.getName())), filephoto);

                        // The image goes in the form field circles_avatar, with the saved file's
                        // name as its filename.
                        MultipartBody.Part circles_avatar = MultipartBody.Part.createFormData("circles_avatar", filephoto.getName(), circles_avatarBody);
                        // The token is read again just before sending, so the latest stored token
                        // is used.
                        mToken = SPUtils.getInstance().getString("token");
                        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCircleCreate(circles_avatar, circles_titleBody, circles_cateidBody, circles_linkmanBody, circles_phoneBody, circles_descBody, "Bearer " + mToken), new SubscriberObserverProgress<BaseModel>(mContext) {
                            @Override
                            public void onSuccess(BaseModel baseModel) {
                                // The server message is shown, then the result screen opens. This
                                // form finishes so that back does not return to the filled form.
                                ToastUtil.showToast(baseModel.getMessage());
                                startActivity(new Intent(mContext, NuanQuanNewCreateResultActivity.class));
                                finish();
                            }

                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
                    }
                } else {
                    ToastUtil.showToast("请将信息填写完整!");
                }
                break;
        }
    }

    public void getAutho() {
        // Runtime permission requests exist only from API 23 on; older versions grant permissions
        // at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XPermissionUtils.requestPermissions(mActivity, 0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The picker opens only from the grant callback; a denial leaves the
                            // form unchanged.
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

    public void getMatisse() {
        // The picker offers every MIME type and allows one selection. It also offers camera
        // capture through the app's file provider, and it returns its result under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(NuanQuanNewCreateActivity.this)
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result for another request code, leaves the earlier preview and
        // filephoto unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // maxSelectable(1) in getMatisse makes the first entry the only pick.
            Uri uri = Matisse.obtainResult(data).get(0);
            // The bitmap shown as the preview is the same one written to disk below, so the
            // uploaded file matches what the user sees.
            Bitmap bitmapFromUriTwo = BitmapUtils.getBitmapFromUriTwo(uri, mActivity);
            mCirclesAvatar.setImageBitmap(bitmapFromUriTwo);
            try {
                // If saving throws, filephoto is cleared, so submitting asks for an avatar again,
                // even though the preview above already shows the new image.
                filephoto = BitmapUtils.saveFile(bitmapFromUriTwo, "nuanquannewcreate.jpeg");
            } catch (IOException e) {
                e.printStackTrace();
                filephoto = null;
            }
        }
    }

    /**
     * Looks up a MIME type from the name's extension using the JDK file-name map. A name whose
     * extension the map does not know yields application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(path);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

}
