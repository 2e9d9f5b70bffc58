/*
 * Centered XPopup dialog showing the popup_beichattip layout. Its sure view only dismisses it, and
 * nothing is reported back to the caller.
 */
package com.norvilor.warmtopline.pop;

import android.content.Context;
import android.view.View;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.CenterPopupView;

public class BeiChatTipPopup extends CenterPopupView {

    private Context mContext;

    public BeiChatTipPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The tip has no other action, so closing is the whole interaction.
        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_beichattip;
    }

}
