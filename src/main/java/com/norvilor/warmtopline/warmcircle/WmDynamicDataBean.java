package com.norvilor.warmtopline.warmcircle;

/**
 * A dynamic (post) of the warm circle; only its entries' text is read.
 */
public class WmDynamicDataBean {

    public static class DataBean {
        private String coshow_content;

        public String getCoshow_content() {
            return coshow_content;
        }
    }
}
