package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import java.util.List;

/**
 * One page of headlines found by a search.
 */
public class TouTiaoSearchBean {
    private int last_page;
    private List<TouTiaoItemPublicBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<TouTiaoItemPublicBean> getData() {
        return data;
    }
}
