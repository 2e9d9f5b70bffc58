package com.norvilor.warmtopline.utils;

import android.util.Log;

/**
 * Static logging. Messages may be any value (text, numbers, null) and are logged as their
 * String.valueOf form.
 */
public class LogUtils {
    private static final String TAG = "warmtopline";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs at the assert level, the highest one.
     */
    public static void a(String tag, String msg) {
        Log.println(Log.ASSERT, tag, String.valueOf(msg));
    }
}
