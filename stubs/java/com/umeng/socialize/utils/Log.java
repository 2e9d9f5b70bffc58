// Stand-in for the share SDK (com.umeng.socialize): its logger, writing to android.util.Log.
package com.umeng.socialize.utils;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
