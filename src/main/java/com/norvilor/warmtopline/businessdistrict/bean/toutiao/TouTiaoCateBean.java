package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

/**
 * A headline channel. type picks the feed that shows it: TYPE_VIDEO, TYPE_SHOPPING, TYPE_FOLLOW,
 * anything else (1) the article feed.
 */
public class TouTiaoCateBean {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SHOPPING = 2;
    public static final int TYPE_FOLLOW = 3;

    private int cate_id;
    private String cate_name;
    private int type;

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public int getType() {
        return type;
    }
}
