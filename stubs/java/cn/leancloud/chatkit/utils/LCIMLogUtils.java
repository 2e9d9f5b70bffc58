// Stand-in for the chat UI kit's cn.leancloud.chatkit.utils.LCIMLogUtils (not served).
package cn.leancloud.chatkit.utils;

import android.util.Log;

public class LCIMLogUtils {
    private static final String TAG = "LCIM";

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
