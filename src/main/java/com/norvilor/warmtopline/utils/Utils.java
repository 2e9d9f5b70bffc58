/*
 * Holds the application context statically for helpers such as ToastUtil. getContext returns null
 * until init runs.
 */
package com.norvilor.warmtopline.utils;

import android.content.Context;

public final class Utils {

    private static Context mcotext;

    public static void init(Context context) {
        // Keeping the application context instead of the passed one means the static field does
        // not hold on to an Activity.
        mcotext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mcotext;
    }

}
