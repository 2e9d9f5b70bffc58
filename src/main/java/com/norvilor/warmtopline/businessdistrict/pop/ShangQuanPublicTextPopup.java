/*
 * A centered confirm dialog that shows the passed message as its body. Confirm notifies
 * publicListener and closes; cancel only closes. publicListener must be set before confirm,
 * because it is called without a null check.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShangQuanPublicTextPopup extends CenterPopupView {
    private final String mMessage;
    private Context mContext;

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public onPublicListener publicListener;

    public ShangQuanPublicTextPopup(Context context, String msg) {
        super(context);
        this.mContext = context;
        this.mMessage=msg;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView info = findViewById(R.id.info);
        TextView sure = findViewById(R.id.sure);
        TextView dismess = findViewById(R.id.dismess);
        info.setText(mMessage);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller acts while the popup is still
                // showing.
                publicListener.sendpublic();
                dismiss();
            }
        });
        dismess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return R.layout.popup_beichatpublic;
    }


    /**
     * The callback carries no arguments; it only signals confirmation.
     */
    public interface onPublicListener{
        void sendpublic();
    }

}
