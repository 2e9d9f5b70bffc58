package com.norvilor.warmtopline.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommenUtil {

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean checkPackInfo(Context context, String packname) {
        try {
            context.getPackageManager().getPackageInfo(packname, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Drops trailing zeros of a decimal number and then a trailing dot: "12.50" gives "12.5",
     * "100.00" gives "100". Text without a dot is returned as it is ("100" stays "100").
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }
}
