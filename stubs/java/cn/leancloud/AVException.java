// Stand-in for the chat cloud SDK's cn.leancloud.AVException (the cloud can't be had here): an error
// reported by the in-process chat cloud.
package cn.leancloud;

public class AVException extends Exception {

    public AVException(String message) {
        super(message);
    }
}
