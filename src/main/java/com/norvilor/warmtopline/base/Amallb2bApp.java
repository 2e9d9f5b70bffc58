package com.norvilor.warmtopline.base;

import android.app.Application;
import android.content.Context;

import com.norvilor.warmtopline.businessdistrict.activity.beichat.CustomUserProvider;
import com.norvilor.warmtopline.utils.Utils;

import cn.leancloud.chatkit.LCChatKit;

/**
 * The application: keeps the application context and sets up the toast helper and the chat kit's profiles.
 */
public class Amallb2bApp extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        LCChatKit.getInstance().setProfileProvider(CustomUserProvider.getInstance());
    }
}
