package com.norvilor.warmtopline.bean;

/**
 * Push extras JSON; only url is read.
 */
public class NotificationBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
