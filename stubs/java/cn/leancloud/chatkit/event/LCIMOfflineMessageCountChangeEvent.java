// Stand-in for the chat UI kit's cn.leancloud.chatkit.event.LCIMOfflineMessageCountChangeEvent (not served):
// posted on the de.greenrobot EventBus when a client's unread count of a conversation changes
// (read it with conversation.getUnreadMessagesCount()).
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.AVIMConversation;

public class LCIMOfflineMessageCountChangeEvent {
    public AVIMConversation conversation;

    public LCIMOfflineMessageCountChangeEvent(AVIMConversation conversation) {
        this.conversation = conversation;
    }
}
