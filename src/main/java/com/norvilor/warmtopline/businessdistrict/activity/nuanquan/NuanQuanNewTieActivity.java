/*
 * Screen for writing a post in a circle, which sends the post to the server as a multipart
 * request. The generated binder fills the view fields and routes the back, circle-row and confirm
 * clicks to onViewClicked. initView reads the stored uuid and token and sets up an image grid
 * backed by mAznr_list. That one list is shared by four parts of the screen: the gallery picker
 * appends to it, the uploading_images event replaces its contents, the grid displays it, and the
 * confirm branch turns each entry into a file part. Every change to the list is followed by
 * notifyDataSetChanged so the grid stays in step. Submitting is refused until a circle has been
 * picked from the popup, which stores its id in mCircle_id.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.SendDynamicImageAdapter;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.EventBusBean.EventBusUpLoadBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.businessdistrict.pop.ChooseNuanQuanPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.ImagesDetailsActivity;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.utils.XPermissionUtils;
import com.norvilor.warmtopline.view.GuGridView;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class NuanQuanNewTieActivity extends BaseActivity implements XPermissionUtils.OnPermissionListener {
    public static String circle_id = "circle_id";
    /**
     * -1 is the "no circle chosen yet" marker that the confirm branch checks. The popup callback
     * replaces it with a real circle id.
     */
    private int mCircle_id = -1;
    TextView mOption;
    EditText mPostTitle;
    EditText mPostDesc;
    TextView mSure;
    TextView mChooseNuanquanTv;
    ImageView mChooseNuanquanTip;
    LinearLayout mChooseNuanquanLl;
    ImageView mBack;
    TextView mTitle;
    GuGridView mSendDynamicGridView;
    private ChooseNuanQuanPopup mChooseNuanQuanPopup;
    private String mUuid, mToken;
    /**
     * Selected images, in display and upload order. The list is capped at nine entries after each
     * gallery pick.
     */
    private ArrayList<MediaBean> mAznr_list;
    private SendDynamicImageAdapter mAznr_recycle_adapter;

    static final private int MAX_LENGTH = 500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the view fields and attaches the click listeners.
        // No view field may be read before this call.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.choose_nuanquan_ll) {
            ChooseNuanQuanPopup chooseNuanQuanPopup = new ChooseNuanQuanPopup(mContext);
            chooseNuanQuanPopup.setPublicListener(new ChooseNuanQuanPopup.onPublicListener() {
                @Override
                public void sendpublic(NuanQuanInfoBean infoBean) {
                    // Stores the chosen circle's id for submission and shows its title in the row.
                    // The row is recolored and its arrow icon swapped to mark it as filled. The
                    // popup is then closed from inside its own callback.
                    mCircle_id = infoBean.getId();
                    String circlesTitle = infoBean.getCircles_title();
                    mChooseNuanquanTv.setText(circlesTitle);
                    mChooseNuanquanTv.setTextColor(mContext.getResources().getColor(R.color.color0091FF));
                    mChooseNuanquanLl.setBackgroundColor(mContext.getResources().getColor(R.color.colorDEF1FF));
                    mChooseNuanquanTip.setImageResource(R.mipmap.tip_down);
                    chooseNuanQuanPopup.dismiss();
                }
            });
            // A new popup is built on every tap. It is anchored to the circle row and shown
            // without a dimmed background.
            new XPopup.Builder(mContext).hasShadowBg(false)
                    .atView(mChooseNuanquanLl)
                    .asCustom(chooseNuanQuanPopup)
                    .show();
        } else if (id == R.id.sure) {
            // The token is read again from preferences at submit time, so a token stored after the
            // screen opened is still used.
            mToken = SPUtils.getInstance().getString("token");
            if (mCircle_id == -1) {
                ToastUtil.showToast("交流圈未选择");
            } else {
                String strTitle = mPostTitle.getText().toString();
                List<MultipartBody.Part> imageBodyList = new ArrayList<>();
                // Each image becomes one file part named by its index, giving post_cover[0],
                // post_cover[1], and so on. The big thumbnail path is uploaded rather than an
                // original path.
                for (int i = 0; i < mAznr_list.size(); i++) {
                    MediaBean media = mAznr_list.get(i);
                    File file = new File(media.getThumbnailBigPath());//获取文件
                    LogUtils.e("......" + i + "......" + media.getThumbnailBigPath());
                    // The MIME type comes from the file name's extension. Unknown names fall back
                    // to application/octet-stream.
                    RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
                    MultipartBody.Part imgPart = MultipartBody.Part.createFormData("post_cover[" + i + "]", file.getName(), body);
                    imageBodyList.add(imgPart);
                }
                // These parts are plain text bodies with no media type. The circle id is turned
                // into a string by concatenating it with an empty string.
                RequestBody rCircleId = RequestBody.create(null, "" + mCircle_id);
                RequestBody rUuid = RequestBody.create(null, strTitle);
                RequestBody rToken = RequestBody.create(null, mUuid);
                RequestBody rContent = RequestBody.create(null, mPostDesc.getText().toString());
                // The token is sent with a Bearer prefix. On success, the server's message is
                // toasted and the screen closes.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCircleCreate(rCircleId, rUuid, "Bearer " + mToken, imageBodyList, rContent), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtil.showToast(baseModel.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_quan_new_tie;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mUuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        mTitle.setText("发贴");
        mAznr_list = new ArrayList<>();
        mAznr_recycle_adapter = new SendDynamicImageAdapter(mActivity, mAznr_list);
        mSendDynamicGridView.setAdapter(mAznr_recycle_adapter);
        mSendDynamicGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below the list size are existing images and open the image viewer at
                // that position. A position equal to the size, one past the last image, starts the
                // permission request and then the picker.
                if (position < mAznr_list.size()) {
                    Intent intent = new Intent(mActivity, ImagesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // The whole list goes to the viewer along with the tapped position.
                    // putParcelableArrayList requires MediaBean to be Parcelable.
                    bundle.putParcelableArrayList("list", mAznr_list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == mAznr_list.size()) {
                    NuanQuanNewTieActivity.this.BottomDialog();
                }
            }
        });
    }

    private void BottomDialog() {
        // This asks for storage read and camera access. The system result returns through
        // onRequestPermissionsResult, which passes it to XPermissionUtils. XPermissionUtils then
        // calls onPermissionGranted or onPermissionDenied on this activity.
        XPermissionUtils.requestPermissions(mActivity, 2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, NuanQuanNewTieActivity.this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, XPermissionUtils never learns the result, and the picker never
        // opens.
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void onPermissionGranted() {
        // Opens the gallery picker. The images it returns are appended to the current list, not
        // substituted for it.
        RxGalleryFinalApi rxGalleryFinal = RxGalleryFinalApi.getInstance(mActivity);
        rxGalleryFinal.setType(801, 2)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> mediaBeanList = imageMultipleResultEvent.getResult();
                mAznr_list.addAll(mediaBeanList);
                LogUtils.e("gu", "mAznr_list:" + mAznr_list.size());
                // Only the first nine images are kept, so earlier picks win. Example: with 7
                // images already in the list and 4 newly picked, the list reaches 11. The copy
                // keeps indices 0 to 8, so the last two new picks are dropped.
                if (mAznr_list.size() > 9) {
                    List<MediaBean> mediaBeans = new ArrayList<>();
                    LogUtils.e("gu", "mediaBeans:" + mediaBeans.size());
                    for (int i = 0; i < 9; i++) {
                        mediaBeans.add(mAznr_list.get(i));
                    }
                    LogUtils.e("gu", "mediaBeans:" + mediaBeans.size());
                    // The list is cleared and refilled in place rather than reassigned, because
                    // the adapter holds a reference to this same list object.
                    mAznr_list.clear();
                    mAznr_list.addAll(mediaBeans);
                    LogUtils.e("gu", "mAznr_list:" + mediaBeans.size());
                }
                mAznr_recycle_adapter.notifyDataSetChanged();
            }
        }).open();
    }

    @Override
    public void onPermissionDenied() {

    }

    /**
     * Replaces the whole list with the images carried by the event, without applying the
     * nine-image cap. The clear and refill happen in place so the adapter sees the change.
     */
    @Subscriber(tag = "uploading_images")
    public void updateImages(EventBusUpLoadBean eventBusUpLoadBean) {
        List<MediaBean> mediaBeanList = eventBusUpLoadBean.getBitmapData();
        mAznr_list.clear();
        mAznr_list.addAll(mediaBeanList);
        mAznr_recycle_adapter.notifyDataSetChanged();
    }

    /**
     * 按文件名获取文件Mime类型
     * @param path 文件路径
     * @return 默认返回 application/octet-stream
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The lookup uses only the extension in the name, so the same name always gives the same
        // result whatever the file contains.
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if(contentTypeFor == null){
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }
}
