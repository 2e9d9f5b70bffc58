/*
 * Observer for a single network response that shows a progress dialog from construction until the
 * first outcome. It then hands the result to the subclass's onSuccess or onFail. onSubscribe
 * stores the Disposable, and each of onNext, onError and onComplete closes the dialog and disposes
 * it, so onSubscribe has to arrive before any of them. onError also turns the failure into a user
 * message, and for an HTTP 401 it clears the saved token and opens the login screen.
 */
package com.norvilor.warmtopline.netpublic.subscriber;

import android.content.Context;
import android.content.Intent;

import com.norvilor.warmtopline.netpublic.exception.ServerException;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.NetworkHelper;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.maning.mndialoglibrary.MProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description: 统一处理请求的Observer
 */

public abstract class SubscriberObserverProgress<T> implements Observer<T> {
    /**
     * Created lazily by showDialog and stays null when isShowDialog is false, which makes
     * disDialog a no-op.
     */
    private MProgressDialog mProgressDialog;
    private boolean isShowDialog = true;
    private Context mContext;
    private Disposable disposable;

    public SubscriberObserverProgress(Context context) {
        this.mContext = context;
        // The dialog appears as soon as the observer is built, before the request is subscribed.
        showDialog();
    }

    public SubscriberObserverProgress(Context context, boolean isShowDialog) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        showDialog();
    }

    public void showDialog() {
        if (isShowDialog && mProgressDialog == null) {
            mProgressDialog = new MProgressDialog.Builder(mContext)
                    .build();
            mProgressDialog.show();
        }
    }


    public void disDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Connectivity is checked first, so while offline every error, a ServerException included,
        // shows only the no-network toast.
        if (!NetworkHelper.isNetworkAvailable(mContext)) {
            ToastUtil.showToast("当前无网络连接，请先设置网络!");
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            LogUtils.a("serverException:", serverException.getMessage());
            ToastUtil.showToast(serverException.getMessage());

        } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Unauthorized")) {
            SPUtils.getInstance().put("token", "");
            mContext.startActivity(new Intent(mContext, NuanTongTouTiaoLoginActivity.class));
            ToastUtil.showToast("您还未登录!");
            LogUtils.e("8");
        } else if (e.getMessage() != null && e.getMessage().contains("HTTP 429 Too Many Requests")) {
            ToastUtil.showToast("网络延迟,请稍后重试");
        } else {
            LogUtils.a("else:", e.getMessage());
            // Messages containing 500, and null messages, are logged but not shown to the user.
            if(e.getMessage() != null && !e.getMessage().contains("500")){
                ToastUtil.showToast(e.getMessage());
            }
        }
        disDialog();
        disposable.dispose();
        // onFail runs last, after the dialog is gone and the subscription is disposed.
        onFail(e);
    }

    @Override
    public void onComplete() {
        disDialog();
        disposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        disDialog();
        // Disposing here ends the subscription at the first item, so the request is treated as
        // finished once onSuccess is reached.
        disposable.dispose();
        onSuccess(t);
    }

    public abstract void onSuccess(T entity);

    public abstract void onFail(Throwable e);
}
