// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.AVIMTypedMessage: the kind of message the chat
// kit shows (its arrival is posted as LCIMIMTypeMessageEvent).
package cn.leancloud.im.v2;

public abstract class AVIMTypedMessage extends AVIMMessage {
}
