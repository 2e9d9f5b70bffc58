// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.AVIMClient (the cloud can't be had here): one
// client per user id in the process, talking to the in-process ChatCloud. Callbacks run on the main thread.
package cn.leancloud.im.v2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback;

public class AVIMClient {
    private final String clientId;
    private boolean open;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = ChatCloud.clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            ChatCloud.clients.put(clientId, client);
        }
        return client;
    }

    public String getClientId() {
        return clientId;
    }

    public void open(final AVIMClientCallback callback) {
        ChatCloud.post(() -> {
            if (TextUtils.isEmpty(clientId)) {
                callback.done(null, new AVIMException("client id is empty"));
                return;
            }
            open = true;
            callback.done(this, null);
        });
    }

    public void close(final AVIMClientCallback callback) {
        ChatCloud.post(() -> {
            open = false;
            callback.done(this, null);
        });
    }

    boolean isOpen() {
        return open;
    }

    AVIMException notOpen() {
        return new AVIMException("client " + clientId + " is not open");
    }

    /** This client's handle on the conversation with that id (one handle per id); null for a null id. */
    public AVIMConversation getConversation(String conversationId) {
        if (conversationId == null) {
            return null;
        }
        AVIMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new AVIMConversation(this, ChatCloud.record(conversationId));
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    /**
     * Creates a conversation of this client and the given members. A unique one is reused when a unique
     * conversation with exactly the same members exists. Transient conversations are not kept apart.
     */
    public void createConversation(final List<String> members, final String name, final Map<String, Object> attributes,
                                   boolean isTransient, final boolean isUnique,
                                   final AVIMConversationCreatedCallback callback) {
        ChatCloud.post(() -> {
            if (!open) {
                callback.done(null, notOpen());
                return;
            }
            Set<String> all = new LinkedHashSet<>(members);
            all.add(clientId);
            ChatCloud.Record record = isUnique ? ChatCloud.findUnique(all) : null;
            if (record == null) {
                record = ChatCloud.create(name, clientId, all, attributes, isUnique);
            }
            callback.done(getConversation(record.id), null);
        });
    }
}
