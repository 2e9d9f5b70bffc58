package com.norvilor.warmtopline.bean;

/**
 * The splash ad: its image and the link a tap opens.
 */
public class FlashScreenBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
