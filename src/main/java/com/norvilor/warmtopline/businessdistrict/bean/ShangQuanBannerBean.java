/*
 * Holds one banner. Its link sits one level down in data.url, so getData returns null if the
 * response has no data object.
 */
package com.norvilor.warmtopline.businessdistrict.bean;

/**
 * A banner image and the link it opens.
 */
public class ShangQuanBannerBean {
    private String banner_image;
    private DataBean data;

    public String getBanner_image() {
        return banner_image;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
