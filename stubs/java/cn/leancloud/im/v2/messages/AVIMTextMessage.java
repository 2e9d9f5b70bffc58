// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.messages.AVIMTextMessage: a plain text message.
package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.AVIMTypedMessage;

public class AVIMTextMessage extends AVIMTypedMessage {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
