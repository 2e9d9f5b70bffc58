// Part of the stand-in for the app's two backends (see StandInServer): the recruitment paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

/**
 * Jobs and resumes (recruit/...).
 * Registered by StandInServer; add paths with s.nt(...) / s.bc(...).
 */
final class RecruitPaths {

    private RecruitPaths() {
    }

    static void register(StandInServer s) {
    }
}
