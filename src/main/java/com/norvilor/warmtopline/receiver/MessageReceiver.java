/*
 * Handles the local broadcast that carries a pushed notification's extras. It parses the extras
 * JSON into a NotificationBean and hands the bean's URL, together with the context given at
 * construction, to a new UrlRoutingUtil. Any failure along the way is caught and ignored.
 */
package com.norvilor.warmtopline.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvilor.warmtopline.bean.NotificationBean;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.google.gson.Gson;

public class MessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_RECEIVED_ACTION = "com.norvilor.warmtopline.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public Context mContext;

    public MessageReceiver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (MESSAGE_RECEIVED_ACTION.equals(action)) {
                String extras = intent.getStringExtra(KEY_EXTRAS);
                Gson gson = new Gson();
                // If the extras are missing or not valid JSON, this line or the getUrl call
                // throws, and the catch below silently ends handling.
                NotificationBean notificationBean = gson.fromJson(extras, NotificationBean.class);
                String str = notificationBean.getUrl();
                UrlRoutingUtil urlRoutingUtil=new UrlRoutingUtil(mContext,str);
            }
        } catch (Exception e) {

        }
    }
}
