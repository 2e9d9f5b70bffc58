// Stand-in for the chat cloud SDK's cn.leancloud.im.v2.AVIMException: an error of the in-process chat cloud.
package cn.leancloud.im.v2;

import cn.leancloud.AVException;

public class AVIMException extends AVException {

    public AVIMException(String message) {
        super(message);
    }
}
