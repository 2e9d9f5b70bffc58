// Stand-in for the chat UI kit's cn.leancloud.chatkit.handler.LCIMConversationHandler (not served): told of
// members leaving or being kicked; a conversation the client itself left or was kicked from drops out of its list.
package cn.leancloud.chatkit.handler;

import java.util.List;

import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMOnKickedEvent;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import de.greenrobot.event.EventBus;

public class LCIMConversationHandler {
    private static LCIMConversationHandler instance;

    public static synchronized LCIMConversationHandler getInstance() {
        if (instance == null) {
            instance = new LCIMConversationHandler();
        }
        return instance;
    }

    public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy) {
        if (members.contains(client.getClientId())) {
            LCIMConversationItemCache.getInstance().deleteConversation(conversation.getConversationId());
        }
    }

    /**
     * Told that kickedBy removed a member. The client was kicked only when it is no longer a member: then the
     * conversation drops out of its list and LCIMOnKickedEvent names the client.
     */
    public void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy) {
        if (!conversation.getMembers().contains(client.getClientId())) {
            LCIMConversationItemCache.getInstance().deleteConversation(conversation.getConversationId());
            EventBus.getDefault().post(new LCIMOnKickedEvent(conversation, client.getClientId()));
        }
    }
}
