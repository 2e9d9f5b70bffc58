package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import java.util.List;

/**
 * One page of headlines (list), with followed authors and picks where the call gives them.
 */
public class TouTiaoContentIndexBean {
    private int last_page;
    private List<TouTiaoItemPublicBean> list;
    private List<TouTiaoItemPublicBean> attention;
    private List<TouTiaoItemPublicBean> rand;
    private String app_url;

    public int getLast_page() {
        return last_page;
    }

    public List<TouTiaoItemPublicBean> getList() {
        return list;
    }

    public List<TouTiaoItemPublicBean> getAttention() {
        return attention;
    }

    public List<TouTiaoItemPublicBean> getRand() {
        return rand;
    }

    public String getApp_url() {
        return app_url;
    }
}
