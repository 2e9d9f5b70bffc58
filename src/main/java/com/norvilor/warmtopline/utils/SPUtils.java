package com.norvilor.warmtopline.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app's strings, kept in one SharedPreferences file of the application
 * context (Utils.init must have run). Values outlive this object and the process.
 */
public class SPUtils {
    private static final String SP_NAME = "warmtopline";
    private static SPUtils instance;

    private SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * The file is looked up on each call through the current application context; the platform
     * keeps one SharedPreferences object per file name.
     */
    private SharedPreferences getSp() {
        return Utils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * An absent key reads as "", never null, since callers call isEmpty() on the result.
     */
    public String getString(String key) {
        return getSp().getString(key, "");
    }
}
