// Part of the stand-in for the app's two backends (see StandInServer): the contacts and group paths of
// ApiUtilNuanTong and the user paths of ApiUtilBeiChat.
package com.norvilor.warmtopline.standin;

/**
 * Friends, groups and their requests (chat/...), chat profiles (user/userinfo/more).
 * Registered by StandInServer; add paths with s.nt(...) / s.bc(...).
 */
final class ChatPaths {

    private ChatPaths() {
    }

    static void register(StandInServer s) {
    }
}
