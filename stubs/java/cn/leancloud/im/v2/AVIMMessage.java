// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.AVIMMessage: a message kept by the in-process
// chat cloud; the cloud fills id, conversation, sender, time and status when it is sent.
package cn.leancloud.im.v2;

public class AVIMMessage {

    public enum AVIMMessageStatus {
        AVIMMessageStatusNone, AVIMMessageStatusSending, AVIMMessageStatusSent, AVIMMessageStatusReceipt,
        AVIMMessageStatusFailed
    }

    private String messageId;
    private String conversationId;
    private String from;
    private long timestamp;
    private AVIMMessageStatus status = AVIMMessageStatus.AVIMMessageStatusNone;

    public String getMessageId() {
        return messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return status;
    }

    void stored(String messageId, String conversationId, String from, long timestamp) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.from = from;
        this.timestamp = timestamp;
        this.status = AVIMMessageStatus.AVIMMessageStatusSent;
    }

    void setMessageStatus(AVIMMessageStatus status) {
        this.status = status;
    }
}
