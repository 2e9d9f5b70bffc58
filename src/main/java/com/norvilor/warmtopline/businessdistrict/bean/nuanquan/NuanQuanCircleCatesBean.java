/*
 * Holds a circle category's id and name; neither has a setter.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

/**
 * A circle category.
 */
public class NuanQuanCircleCatesBean {
    private int id;
    private String cate_name;

    public int getId() {
        return id;
    }

    public String getCate_name() {
        return cate_name;
    }
}
