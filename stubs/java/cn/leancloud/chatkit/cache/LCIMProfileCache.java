// Stand-in for the chat UI kit's cn.leancloud.chatkit.cache.LCIMProfileCache (not served): profiles by id in
// memory; a miss asks the kit's profile provider. Answers on the main thread.
package cn.leancloud.chatkit.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;

public class LCIMProfileCache {
    private static LCIMProfileCache instance;
    private final Map<String, LCChatKitUser> users = new HashMap<>();

    public static synchronized LCIMProfileCache getInstance() {
        if (instance == null) {
            instance = new LCIMProfileCache();
        }
        return instance;
    }

    public synchronized void cacheUser(LCChatKitUser user) {
        users.put(user.getUserId(), user);
    }

    private synchronized LCChatKitUser cached(String id) {
        return users.get(id);
    }

    /**
     * Answers once with the profile (null for a null id or without a provider). The provider may answer
     * several times with growing lists: the first list holding the id answers; an error answers null.
     */
    public void getCachedUser(final String id, final AVCallback<LCChatKitUser> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        LCChatKitUser user = cached(id);
        LCChatProfileProvider provider = LCChatKit.getInstance().getProfileProvider();
        if (user != null || id == null || provider == null) {
            main.post(() -> callback.internalDone(user, null));
            return;
        }
        final boolean[] answered = {false};
        provider.fetchProfiles(Collections.singletonList(id), (userList, exception) -> {
            final List<LCChatKitUser> fetched = userList == null ? new ArrayList<>() : new ArrayList<>(userList);
            main.post(() -> {
                if (answered[0]) {
                    return;
                }
                for (LCChatKitUser one : fetched) {
                    cacheUser(one);
                }
                if (exception != null) {
                    answered[0] = true;
                    callback.internalDone(null, new AVException(exception.getMessage()));
                } else if (cached(id) != null) {
                    answered[0] = true;
                    callback.internalDone(cached(id), null);
                }
            });
        });
    }
}
