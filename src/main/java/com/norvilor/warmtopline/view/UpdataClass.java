package com.norvilor.warmtopline.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.bean.my.VersionsBean;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.ToastUtil;

/**
 * App update check: asks the server for the latest Android version and, only when it is newer
 * than the installed one, offers to download the package (ApiUrlBase.apk_down) in the browser.
 * A forced update (is_must_update 1) cannot be dismissed.
 */
public class UpdataClass {
    /**
     * versions_type of the Android app.
     */
    private static final String VERSIONS_TYPE_ANDROID = "1";
    private Activity mActivity;
    private boolean mIsShowToast;

    /**
     * @param isShowToast a check the user asked for: shows progress and says so when the app is
     *                    already up to date; a background check stays silent
     */
    public UpdataClass(Activity activity, boolean isShowToast) {
        mActivity = activity;
        mIsShowToast = isShowToast;
    }

    public void updata() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getversions(VERSIONS_TYPE_ANDROID),
                new SubscriberObserverProgress<VersionsBean>(mActivity, mIsShowToast) {
                    @Override
                    public void onSuccess(VersionsBean bean) {
                        if (isNewVersion(bean.getVersions_code(), getAppVersion())) {
                            showUpdateDialog(bean);
                        } else if (mIsShowToast) {
                            ToastUtil.showToast("已是最新版本");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    private String getAppVersion() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void showUpdateDialog(VersionsBean bean) {
        boolean must = bean.getIs_must_update() == 1;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity)
                .title("发现新版本 " + bean.getVersions_code())
                .content(bean.getVersions_desc() == null ? "" : bean.getVersions_desc())
                .positiveText("立即更新")
                .cancelable(!must)
                .autoDismiss(!must)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrlBase.apk_down));
                        mActivity.startActivity(intent);
                    }
                });
        if (!must) {
            builder.negativeText("以后再说");
        }
        builder.show();
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.2"; a missing
     * part counts as 0, so "1.2" equals "1.2.0"). Only digits of a part count ("v2" is 2). A missing
     * app version counts as 0; a missing server version is never newer.
     */
    static boolean isNewVersion(String serverVersion, String appVersion) {
        if (serverVersion == null || serverVersion.trim().isEmpty()) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] app = appVersion == null ? new String[0] : appVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(server.length, app.length); i++) {
            long s = i < server.length ? partValue(server[i]) : 0;
            long a = i < app.length ? partValue(app[i]) : 0;
            if (s != a) {
                return s > a;
            }
        }
        return false;
    }

    private static long partValue(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        return Long.parseLong(digits);
    }
}
