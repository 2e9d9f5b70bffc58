// Stand-in for the chat UI kit's cn.leancloud.chatkit.LCChatKit (not served): keeps the profile provider
// and the current user, and opens/closes that user's client of the in-process chat cloud.
package cn.leancloud.chatkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;

public final class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();
    private LCChatProfileProvider profileProvider;
    private String currentUserId;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /** The in-process chat cloud needs no application keys: nothing to set up. */
    public void init(Context context, String appId, String appKey) {
    }

    public void setProfileProvider(LCChatProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public LCChatProfileProvider getProfileProvider() {
        return profileProvider;
    }

    /** Makes userId the current user and opens that user's client; callback.done always comes. */
    public void open(String userId, AVIMClientCallback callback) {
        currentUserId = TextUtils.isEmpty(userId) ? null : userId;
        AVIMClient.getInstance(userId).open(callback);
    }

    /** The current user's client, or null before open. */
    public AVIMClient getClient() {
        return currentUserId == null ? null : AVIMClient.getInstance(currentUserId);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void close(final AVIMClientCallback callback) {
        AVIMClient client = getClient();
        currentUserId = null;
        if (client != null) {
            client.close(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.done(null, new AVIMException("no client is open")));
        }
    }
}
