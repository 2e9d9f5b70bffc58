/*
 * Holds the full view of one circle post: the author, the circle it belongs to, its counters, the
 * viewer's follow and like flags, the cover images, the comments and a share card. No field has a
 * setter, so missing ints read 0 and missing objects or lists read null.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import java.util.List;

/**
 * A circle post with its covers, comments and share card. created_at is in Unix seconds.
 */
public class NuanQuanCirclePostDetailBean {
    private int user_id;
    private String uuid;
    private String nickname;
    private String avatar;
    private int circle_id;
    private String circle_name;
    private int user_count;
    private int comment;
    private int star;
    private int read;
    private String post_title;
    private String post_desc;
    /**
     * Held as a long so that times after 2038 still fit; multiply it by 1000 for APIs that take
     * milliseconds.
     */
    private long created_at;
    private int is_attention;
    private int is_star;
    private int last_time;
    private List<PostCoversBean> post_covers;
    /**
     * Comments reuse NuanQuanCommentBean, whose star and like flag have setters, so those two
     * values can change in place.
     */
    private List<NuanQuanCommentBean> post_comment;
    private ShareBean share;

    public int getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public int getUser_count() {
        return user_count;
    }

    public int getComment() {
        return comment;
    }

    public int getStar() {
        return star;
    }

    public int getRead() {
        return read;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_desc() {
        return post_desc;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public int getIs_star() {
        return is_star;
    }

    public int getLast_time() {
        return last_time;
    }

    public List<PostCoversBean> getPost_covers() {
        return post_covers;
    }

    public List<NuanQuanCommentBean> getPost_comment() {
        return post_comment;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * Wraps each cover image in an object, unlike the plain string list post_cover of
     * NuanQuanItemPublicBean.
     */
    public static class PostCoversBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Holds only title, description and image; unlike the ShareBean nested in
     * TouTiaoContentDetailBean, it has no url field.
     */
    public static class ShareBean {
        private String title;
        private String desc;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }
    }
}
