/*
 * Pairs a circle's header (avatar, title, description and the viewer's is_join flag) with a nested
 * PostListBean that holds one page of posts and last_page.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import java.util.List;

/**
 * A circle and one page of its posts.
 */
public class NuanQuanCirclePostListBean {
    private String circles_avatar;
    private String circles_title;
    private String circles_desc;
    private int is_join;
    private PostListBean post_list;

    public String getCircles_avatar() {
        return circles_avatar;
    }

    public String getCircles_title() {
        return circles_title;
    }

    public String getCircles_desc() {
        return circles_desc;
    }

    public int getIs_join() {
        return is_join;
    }

    public PostListBean getPost_list() {
        return post_list;
    }

    /**
     * Uses the same NuanQuanItemPublicBean rows as NuanQuanCircleIndexBean, so these rows also
     * pick their type from their cover count.
     */
    public static class PostListBean {
        private int last_page;
        private List<NuanQuanItemPublicBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<NuanQuanItemPublicBean> getData() {
            return data;
        }
    }
}
