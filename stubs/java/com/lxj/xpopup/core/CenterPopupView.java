// Stand-in for XPopup (com.lxj.xpopup): popup centred on the screen, as big as its layout
// (the base popup's placement).
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
