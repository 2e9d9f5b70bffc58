// Part of the stand-in for the app's two backends (see StandInServer): the circle paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

/**
 * Circles, posts and their comments (circle/...).
 * Registered by StandInServer; add paths with s.nt(...) / s.bc(...).
 */
final class CirclePaths {

    private CirclePaths() {
    }

    static void register(StandInServer s) {
    }
}
