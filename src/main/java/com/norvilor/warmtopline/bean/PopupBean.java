package com.norvilor.warmtopline.bean;

/**
 * Handed to SplashPopupAd; no member is read.
 */
public class PopupBean {
}
