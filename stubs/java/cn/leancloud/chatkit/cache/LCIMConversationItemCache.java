// Stand-in for the chat UI kit's cn.leancloud.chatkit.cache.LCIMConversationItemCache (not served): the
// current user's conversation ids, most recent first (in memory, like the in-process chat cloud).
package cn.leancloud.chatkit.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leancloud.chatkit.LCChatKit;

public class LCIMConversationItemCache {
    private static LCIMConversationItemCache instance;
    private final Map<String, List<String>> idsByUser = new HashMap<>();

    public static synchronized LCIMConversationItemCache getInstance() {
        if (instance == null) {
            instance = new LCIMConversationItemCache();
        }
        return instance;
    }

    private List<String> ids() {
        String userId = LCChatKit.getInstance().getCurrentUserId();
        List<String> ids = idsByUser.get(userId);
        if (ids == null) {
            ids = new ArrayList<>();
            idsByUser.put(userId, ids);
        }
        return ids;
    }

    public synchronized List<String> getSortedConversationList() {
        return new ArrayList<>(ids());
    }

    /** Puts the conversation first. */
    public synchronized void insertConversation(String conversationId) {
        List<String> ids = ids();
        ids.remove(conversationId);
        ids.add(0, conversationId);
    }

    public synchronized void deleteConversation(String conversationId) {
        ids().remove(conversationId);
    }
}
