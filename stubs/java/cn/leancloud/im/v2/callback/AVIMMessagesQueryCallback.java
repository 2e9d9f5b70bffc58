// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback: answers
// AVIMConversation.queryMessages on the main thread, oldest message first.
package cn.leancloud.im.v2.callback;

import java.util.List;

import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;

public abstract class AVIMMessagesQueryCallback {

    public abstract void done(List<AVIMMessage> messages, AVIMException e);
}
