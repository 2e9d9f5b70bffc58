// Part of the stand-in for the app's two backends (see StandInServer): the points paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

/**
 * Points, tasks and cash-out (user/integral/log, user/withdraw...).
 * Registered by StandInServer; add paths with s.nt(...) / s.bc(...).
 */
final class PointsPaths {

    private PointsPaths() {
    }

    static void register(StandInServer s) {
    }
}
