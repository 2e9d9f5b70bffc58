/*
 * A centered notice about posting rules with a single confirm button. Pressing it calls
 * publicListener and then dismisses the popup. The popup has no separate cancel path, and the
 * listener must be set before the tap, since it is called without a null check.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 发帖 规范弹框
 */
public class ShangQuanSendTieTipPopup extends CenterPopupView {
    private Context mContext;

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public onPublicListener publicListener;

    public ShangQuanSendTieTipPopup(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        TextView sure = findViewById(R.id.sure);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the popup closes.
                publicListener.sendpublic();
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shangquansendtietip;
    }


    public interface onPublicListener{
        void sendpublic();
    }

}
