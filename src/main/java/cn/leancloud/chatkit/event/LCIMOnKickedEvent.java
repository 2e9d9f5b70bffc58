/*
 * Carries the conversation and the kicked member's id (Kickeduuid) as one mutable event object;
 * both fields are set by the constructor and can be replaced later through the setters.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.AVIMConversation;

public class LCIMOnKickedEvent {

   private AVIMConversation conversation;
    /**
     * Stored exactly as passed to the constructor or setter, with no check for null or empty.
     */
    private String Kickeduuid;

    public LCIMOnKickedEvent(AVIMConversation conversation, String Kickeduuid) {
        this.conversation = conversation;
        this.Kickeduuid = Kickeduuid;
    }

    public AVIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(AVIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getKickeduuid() {
        return Kickeduuid;
    }

    public void setKickeduuid(String kickeduuid) {
        Kickeduuid = kickeduuid;
    }
}
