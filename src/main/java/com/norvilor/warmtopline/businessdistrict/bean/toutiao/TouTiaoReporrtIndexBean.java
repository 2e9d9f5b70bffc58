package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

/**
 * A report reason; no member is read yet.
 */
public class TouTiaoReporrtIndexBean {
}
