// Stand-in for the chat UI kit's cn.leancloud.chatkit.event.LCIMConversationItemLongClickEvent (not served):
// a conversation row's holder posts it on the de.greenrobot EventBus when the row is long-clicked.
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.AVIMConversation;

public class LCIMConversationItemLongClickEvent {
    public AVIMConversation conversation;

    public LCIMConversationItemLongClickEvent(AVIMConversation conversation) {
        this.conversation = conversation;
    }
}
