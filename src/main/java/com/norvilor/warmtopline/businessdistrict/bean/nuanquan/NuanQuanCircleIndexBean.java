/*
 * Combines the user's circle shortcuts, as CircleListBean entries with id, avatar and title, with
 * one page of posts in data and last_page for paging.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import java.util.List;

/**
 * Circle home: my circles and one page of posts.
 */
public class NuanQuanCircleIndexBean {
    private List<CircleListBean> circleList;
    private int last_page;
    /**
     * Post rows reuse NuanQuanItemPublicBean, so each one picks its row type from its cover count.
     */
    private List<NuanQuanItemPublicBean> data;

    public List<CircleListBean> getCircleList() {
        return circleList;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<NuanQuanItemPublicBean> getData() {
        return data;
    }

    public static class CircleListBean {
        private int id;
        private String circles_avatar;
        private String circles_title;

        public int getId() {
            return id;
        }

        public String getCircles_avatar() {
            return circles_avatar;
        }

        public String getCircles_title() {
            return circles_title;
        }
    }
}
