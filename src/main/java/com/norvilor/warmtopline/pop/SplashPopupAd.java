/*
 * Full-screen splash ad that loads an image, runs a skip countdown and reports once how it ended.
 * Type 0 means the countdown ran out or skip was tapped, and type 1 means the image was tapped.
 * Each path cancels the timer and posts reportOnce 10 ms later. The mReported flag keeps the
 * listener call and the dismiss to a single run even when several paths fire. splashPopupListener
 * must be set before any of them can end the popup.
 */
package com.norvilor.warmtopline.pop;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.PopupBean;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class SplashPopupAd extends FullScreenPopupView {

    private String mImageurl = "";
    private Context mContext;
    private String mPassword;

    public void setSplashPopupListener(onSplashPopupListener splashPopupListener) {
        this.splashPopupListener = splashPopupListener;
    }

    public onSplashPopupListener splashPopupListener;


    PopupBean popupdata;

    private boolean mReported;

    /**
     * Keeps popupdata but leaves mImageurl at its initial value, and onCreate loads only
     * mImageurl.
     */
    public SplashPopupAd(Context context, PopupBean data) {
        super(context);
        this.mContext = context;
        this.popupdata = data;
    }

    public SplashPopupAd(Context context,String imageUrl) {
        super(context);
        this.mContext = context;
        this.mImageurl = imageUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView countdown = findViewById(R.id.countdown);
        ImageView redBagImage = findViewById(R.id.red_bag_image);

        GlideUtils.loadingGoodsImages(mContext, mImageurl, redBagImage);


        // Counts down from 4000 ms with a tick each 1000 ms.
        CountDownTimer mCountDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left pick the label, e.g. 2998 ms gives 2 and shows "跳过  2s",
                // while 1997 ms gives 1 and takes the branch below.
                if (millisUntilFinished / 1000 > 1) {
                    countdown.setText((millisUntilFinished / 1000) == 0 ? "跳过" : "跳过  " + (millisUntilFinished / 1000) + "s");
                } else if ((millisUntilFinished / 1000) == 1) {
                    countdown.setText("跳过  1s");
                    // Ends the countdown at the 1 s tick by calling onFinish directly, then cancel
                    // stops the timer so its own onFinish does not follow.
                    onFinish();
                    cancel();
                }

            }

            @Override
            public void onFinish() {            //全部结束
                cancel();
                // The Handler is bound to the calling thread's Looper, and the 10 ms post runs
                // reportOnce after the current callback returns.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        reportOnce(0);
                    }
                }, 10);

            }
        };

        mCountDownTimer.start();

        // Tapping the countdown text skips the ad with the same result as the timer ending.
        countdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCountDownTimer.cancel();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        reportOnce(0);
                    }
                }, 10);

            }
        });

        // An image tap is the only path that reports type 1.
        redBagImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCountDownTimer.cancel();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        reportOnce(1);
                    }
                }, 10);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * The first caller wins; later calls from the timer or a second tap return here without
     * notifying or dismissing again.
     */
    private void reportOnce(int type) {
        if (mReported) {
            return;
        }
        mReported = true;
        // The listener is called without a null check, so it must be set by this point.
        splashPopupListener.splashPopup(type);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_splash_ad;
    }

    public interface onSplashPopupListener {

        void splashPopup(int type);
    }
}
