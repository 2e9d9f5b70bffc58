// Stand-in for the chat UI kit's cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent (not served): posted on
// the de.greenrobot EventBus when a message reaches a client; conversation is that client's handle.
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMTypedMessage;

public class LCIMIMTypeMessageEvent {
    public AVIMTypedMessage message;
    public AVIMConversation conversation;

    public LCIMIMTypeMessageEvent(AVIMTypedMessage message, AVIMConversation conversation) {
        this.message = message;
        this.conversation = conversation;
    }
}
