package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

/**
 * A circle; status is the review of the request to create it (0 waiting, 1 approved, 2 refused), created_at
 * the time of that request in Unix seconds.
 */
public class NuanQuanInfoBean {
    private int id;
    private String circles_title;
    private String circles_avatar;
    private String circles_desc;
    private String circles_cate_name;
    private int user_count;
    private int publish_count;
    private int is_join;
    private int status;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getCircles_title() {
        return circles_title;
    }

    public String getCircles_avatar() {
        return circles_avatar;
    }

    public String getCircles_desc() {
        return circles_desc;
    }

    public String getCircles_cate_name() {
        return circles_cate_name;
    }

    public int getUser_count() {
        return user_count;
    }

    public int getPublish_count() {
        return publish_count;
    }

    public int getIs_join() {
        return is_join;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
