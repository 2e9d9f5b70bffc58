/*
 * Shows short toasts through one shared Toast, created lazily from Utils.getContext(), so
 * Utils.init must run first.
 */
package com.norvilor.warmtopline.utils;

import android.widget.Toast;

/**
 * Class_describe:土司
 */

public class ToastUtil {
    private static Toast toast;

    /**
     * Reusing the single instance means each call replaces the text of the same toast rather than
     * queueing a new one.
     */
    public static void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(Utils.getContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(content);
        toast.show();
    }
}
