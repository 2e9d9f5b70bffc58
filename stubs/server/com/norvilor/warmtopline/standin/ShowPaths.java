// Part of the stand-in for the app's two backends (see StandInServer): the exhibition paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

/**
 * Exhibitions, enrolments and their (unpaid) orders (show/..., banner).
 * Registered by StandInServer; add paths with s.nt(...) / s.bc(...).
 */
final class ShowPaths {

    private ShowPaths() {
    }

    static void register(StandInServer s) {
    }
}
