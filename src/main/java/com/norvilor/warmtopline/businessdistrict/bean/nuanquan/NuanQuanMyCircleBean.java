/*
 * Carries one page of circles as NuanQuanInfoBean entries, with last_page for paging; neither
 * field has a setter.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import java.util.List;

/**
 * One page of circles.
 */
public class NuanQuanMyCircleBean {
    private int last_page;
    private List<NuanQuanInfoBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<NuanQuanInfoBean> getData() {
        return data;
    }
}
