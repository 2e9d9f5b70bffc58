// Stand-in for the chat UI kit's cn.leancloud.chatkit.utils.LCIMConversationUtils (not served): a
// conversation's display name. Answers on the main thread.
package cn.leancloud.chatkit.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.im.v2.AVIMConversation;

public class LCIMConversationUtils {

    /**
     * Its own name; an unnamed conversation with one other member takes that member's profile name.
     * Anything else is an error.
     */
    public static void getConversationName(AVIMConversation conversation, final AVCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (conversation == null) {
            main.post(() -> callback.internalDone(null, new AVException("no conversation")));
            return;
        }
        if (!TextUtils.isEmpty(conversation.getName())) {
            main.post(() -> callback.internalDone(conversation.getName(), null));
            return;
        }
        List<String> others = conversation.getMembers();
        others.remove(LCChatKit.getInstance().getCurrentUserId());
        if (others.size() != 1) {
            main.post(() -> callback.internalDone(null,
                    new AVException("conversation " + conversation.getConversationId() + " has no name")));
            return;
        }
        LCIMProfileCache.getInstance().getCachedUser(others.get(0), new AVCallback<LCChatKitUser>() {
            @Override
            protected void internalDone0(LCChatKitUser user, AVException e) {
                if (user != null) {
                    callback.internalDone(user.getName(), null);
                } else {
                    callback.internalDone(null, e != null ? e : new AVException("no profile for " + others.get(0)));
                }
            }
        });
    }
}
