/*
 * A centered popup with one text field whose hint is the passed message. Confirm sends the typed
 * text to publicListener and closes; cancel just closes. publicListener must be set first, since
 * confirm calls it without a null check.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShangQuanPublicEditPopup extends CenterPopupView {
    private final String mMessage;
    private Context mContext;

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public onPublicListener publicListener;

    public ShangQuanPublicEditPopup(Context context, String msg) {
        super(context);
        this.mContext = context;
        this.mMessage=msg;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        EditText info = findViewById(R.id.info);
        TextView sure = findViewById(R.id.sure);
        TextView dismess = findViewById(R.id.dismess);
        // Used as a hint, not as text, so the field starts empty.
        info.setHint(mMessage);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time and forwarded unchecked, so an empty string can be sent.
                String s = info.getText().toString();
                publicListener.sendpublic(s);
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
        return R.layout.popup_edit_public;
    }


    /**
     * Callback that receives the entered text on confirm.
     */
    public interface onPublicListener{
        void sendpublic(String string);
    }

}
