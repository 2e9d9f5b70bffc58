/*
 * Holds two lists of TouTiaoCateBean channels, the user's own and the rest; each is null if never
 * set.
 */
package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import java.util.List;

/**
 * My channels (user_common) and the other channels (common).
 */
public class TouTiaoCateIndexBean {
    private List<TouTiaoCateBean> user_common;
    private List<TouTiaoCateBean> common;

    public List<TouTiaoCateBean> getUser_common() {
        return user_common;
    }

    public List<TouTiaoCateBean> getCommon() {
        return common;
    }
}
