/*
 * Dispatches JPush broadcasts by their action string. For message arrivals and for notifications
 * received or opened, it logs the extras, title, alert and message fields. An opened notification
 * is also relayed: processCustomMessage rebroadcasts it in-process under MessageReceiver's action,
 * but only while MainActivity reports itself in the foreground. Any exception in onReceive is
 * caught and dropped.
 */
package com.norvilor.warmtopline.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null bundle makes the getString calls below throw; the outer catch absorbs that,
            // so the broadcast is simply ignored.
            Bundle bundle = intent.getExtras();
            // Registration and rich-push callbacks match here but take no action, which also keeps
            // them out of the later branches.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                String MESSAGE = bundle.getString("cn.jpush.android.MESSAGE");
                String TITLE = bundle.getString("cn.jpush.android.TITLE");
                String ALERT = bundle.getString("cn.jpush.android.ALERT");
                LogUtils.e("ACTION_MESSAGE_RECEIVED extras：" + extras);
                LogUtils.e("ACTION_MESSAGE_RECEIVED MESSAGE：" + MESSAGE);
                LogUtils.e("ACTION_MESSAGE_RECEIVED TITLE：" + TITLE);
                LogUtils.e("ACTION_MESSAGE_RECEIVED ALERT：" + ALERT);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                String EXTRA_NOTIFICATION_TITLE = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String TITLE = bundle.getString("cn.jpush.android.TITLE");
                String ALERT = bundle.getString("cn.jpush.android.ALERT");
                LogUtils.e("ACTION_NOTIFICATION_RECEIVED extras：" + extras);
                LogUtils.e("ACTION_NOTIFICATION_RECEIVED EXTRA_NOTIFICATION_TITLE：" + EXTRA_NOTIFICATION_TITLE);
                LogUtils.e("ACTION_NOTIFICATION_RECEIVED TITLE：" + TITLE);
                LogUtils.e("ACTION_NOTIFICATION_RECEIVED ALERT：" + ALERT);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                String MESSAGE = bundle.getString("cn.jpush.android.MESSAGE");
                String TITLE = bundle.getString("cn.jpush.android.TITLE");
                String ALERT = bundle.getString("cn.jpush.android.ALERT");
                LogUtils.e("ACTION_NOTIFICATION_OPENED extras：" + extras);
                LogUtils.e("ACTION_NOTIFICATION_OPENED MESSAGE：" + MESSAGE);
                LogUtils.e("ACTION_NOTIFICATION_OPENED TITLE：" + TITLE);
                LogUtils.e("ACTION_NOTIFICATION_OPENED ALERT：" + ALERT);
                // Opening a notification is the only case passed on; the other branches end after
                // logging.
                processCustomMessage(context, intent.getExtras());
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the broadcast lacks the flag.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Builds one newline-prefixed line per bundle key. It reads the notification id as an int, the
     * connection flag as a boolean, and every other key except the extras as a string. The extras
     * JSON is expanded into one line per field, so {"a":"1"} gives "key:cn.jpush.android.EXTRA,
     * value: [a - 1]". Empty extras are skipped, and malformed JSON adds nothing for that key.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * Sends only while MainActivity.isForeground is set; otherwise the opened notification goes no
     * further. The message is always attached, possibly as null. Extras are attached only when
     * non-empty, so MessageReceiver then reads null and its parse fails quietly. A null extras
     * string throws here and is caught in onReceive, so nothing is sent.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent(MessageReceiver.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MessageReceiver.KEY_MESSAGE, message);
            if (!extras.isEmpty()) {
                msgIntent.putExtra(MessageReceiver.KEY_EXTRAS, extras);
            }
            // LocalBroadcastManager delivers only to receivers registered with it in this process,
            // such as one listening for MESSAGE_RECEIVED_ACTION.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }


}
