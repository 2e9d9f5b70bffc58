// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.callback.AVIMConversationCallback (called on the main thread).
package cn.leancloud.im.v2.callback;

import cn.leancloud.im.v2.AVIMException;

public abstract class AVIMConversationCallback {

    public abstract void done(AVIMException e);
}
