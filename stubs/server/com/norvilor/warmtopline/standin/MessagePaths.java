// Part of the stand-in for the app's two backends (see StandInServer): the message paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

/**
 * Notifications and BBM messages (message/...).
 * Registered by StandInServer; add paths with s.nt(...) / s.bc(...).
 */
final class MessagePaths {

    private MessagePaths() {
    }

    static void register(StandInServer s) {
    }
}
