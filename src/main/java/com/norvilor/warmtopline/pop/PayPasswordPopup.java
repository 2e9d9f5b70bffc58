/*
 * Centered XPopup dialog built from the popup_nuantongpaypass layout; tapping close dismisses it.
 */
package com.norvilor.warmtopline.pop;

import android.content.Context;
import android.view.View;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shows the pay password layout; only its close button is wired. Nothing in this class calls
 * passwordListener.
 */
public class PayPasswordPopup extends CenterPopupView {

    private Context mContext;
    private String mPassword;

    /**
     * Stores the callback in the public passwordListener field, which callers can also assign
     * directly.
     */
    public void setSendPasswordListener(onSendPasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public onSendPasswordListener passwordListener;

    public PayPasswordPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Adds nothing to the base onShow.
     */
    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nuantongpaypass;
    }

    /**
     * Callback shape for handing an entered password back to the caller as a String.
     */
    public interface onSendPasswordListener {

        void sendpassword(String password);
    }
}
