package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

/**
 * A report reason: id is sent as report_cate_id, name as report_cate.
 */
public class TouTiaoReporrtIndexBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
