// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.AVIMConversation (the cloud can't be had here): one
// client's handle on a conversation kept by the in-process ChatCloud. A sent message is kept and delivered
// to every other member's open client, as the chat kit would post it: LCIMIMTypeMessageEvent and
// LCIMOfflineMessageCountChangeEvent on the de.greenrobot EventBus. Callbacks run on the main thread.
package cn.leancloud.im.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMOfflineMessageCountChangeEvent;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;
import de.greenrobot.event.EventBus;

/**
 * Member changes only edit the shared record and tell nobody, whereas the real SDK reports joins,
 * leaves and kicks to the other members' conversation event handlers. setAttribute also takes
 * effect at once for every handle here, while the real SDK keeps the change local until
 * updateInfoInBackground saves it.
 */
public class AVIMConversation {
    private final AVIMClient client;
    private final ChatCloud.Record record;

    AVIMConversation(AVIMClient client, ChatCloud.Record record) {
        this.client = client;
        this.record = record;
    }

    public String getConversationId() {
        return record.id;
    }

    public String getName() {
        return record.name;
    }

    public String getCreator() {
        return record.creator;
    }

    public List<String> getMembers() {
        return new ArrayList<>(record.members);
    }

    public Object getAttribute(String key) {
        return record.attributes.get(key);
    }

    /** Written straight to the cloud, so every member's handle sees it. */
    public void setAttribute(String key, Object value) {
        record.attributes.put(key, value);
    }

    /** Messages sent by others since this client last read the conversation. */
    public int getUnreadMessagesCount() {
        Integer count = record.unread.get(client.getClientId());
        return count == null ? 0 : count;
    }

    public void read() {
        ChatCloud.post(() -> {
            if (getUnreadMessagesCount() != 0) {
                record.unread.remove(client.getClientId());
                EventBus.getDefault().post(new LCIMOfflineMessageCountChangeEvent(this));
            }
        });
    }

    public void join(AVIMConversationCallback callback) {
        changeMembers(Collections.singletonList(client.getClientId()), true, callback);
    }

    public void quit(AVIMConversationCallback callback) {
        changeMembers(Collections.singletonList(client.getClientId()), false, callback);
    }

    public void addMembers(List<String> memberIds, AVIMConversationCallback callback) {
        changeMembers(memberIds, true, callback);
    }

    public void kickMembers(List<String> memberIds, AVIMConversationCallback callback) {
        changeMembers(memberIds, false, callback);
    }

    private void changeMembers(final List<String> memberIds, final boolean add, final AVIMConversationCallback callback) {
        ChatCloud.post(() -> {
            if (!client.isOpen()) {
                callback.done(client.notOpen());
                return;
            }
            for (String id : memberIds) {
                if (!add) {
                    record.members.remove(id);
                } else if (!record.members.contains(id)) {
                    record.members.add(id);
                }
            }
            callback.done(null);
        });
    }

    /** Only a member of the conversation may send. */
    public void sendMessage(final AVIMMessage message, final AVIMConversationCallback callback) {
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
        ChatCloud.post(() -> {
            String from = client.getClientId();
            AVIMException error = null;
            if (!client.isOpen()) {
                error = client.notOpen();
            } else if (!record.members.contains(from)) {
                error = new AVIMException(from + " is not a member of conversation " + record.id);
            }
            if (error != null) {
                message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
                callback.done(error);
                return;
            }
            message.stored(ChatCloud.newId(), record.id, from, System.currentTimeMillis());
            record.messages.add(message);
            callback.done(null);
            for (String member : new ArrayList<>(record.members)) {
                if (member.equals(from)) {
                    continue;
                }
                record.unread.put(member, record.unread.containsKey(member) ? record.unread.get(member) + 1 : 1);
                AVIMClient receiver = ChatCloud.clients.get(member);
                if (receiver != null && receiver.isOpen()) {
                    message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusReceipt);
                    receiver.getConversation(record.id).received(message);
                }
            }
        });
    }

    private void received(AVIMMessage message) {
        if (client.getClientId().equals(LCChatKit.getInstance().getCurrentUserId())) {
            LCIMConversationItemCache.getInstance().insertConversation(record.id);
        }
        if (message instanceof AVIMTypedMessage) {
            EventBus.getDefault().post(new LCIMIMTypeMessageEvent((AVIMTypedMessage) message, this));
        }
        EventBus.getDefault().post(new LCIMOfflineMessageCountChangeEvent(this));
    }

    /** The latest messages (at most limit), oldest first. */
    public void queryMessages(final int limit, final AVIMMessagesQueryCallback callback) {
        ChatCloud.post(() -> {
            if (!client.isOpen()) {
                callback.done(null, client.notOpen());
                return;
            }
            int from = Math.max(0, record.messages.size() - limit);
            callback.done(new ArrayList<>(record.messages.subList(from, record.messages.size())), null);
        });
    }
}
