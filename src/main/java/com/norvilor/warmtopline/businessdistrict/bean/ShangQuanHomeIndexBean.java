/*
 * Holds the home index response, keeping only the cirles list. Each entry gives an avatar, a title
 * and a publish count.
 */
package com.norvilor.warmtopline.businessdistrict.bean;

import java.util.List;

/**
 * Home index; cirles are the circles shown on it.
 */
public class ShangQuanHomeIndexBean {
    private List<CirlesBean> cirles;

    public List<CirlesBean> getCirles() {
        return cirles;
    }

    public static class CirlesBean {
        private String circles_avatar;
        private String circles_title;
        /**
         * This is 0 when the response omits it.
         */
        private int publish_count;

        public String getCircles_avatar() {
            return circles_avatar;
        }

        public String getCircles_title() {
            return circles_title;
        }

        public int getPublish_count() {
            return publish_count;
        }
    }
}
