/*
 * Holds one comment on a circle post with its author, text, reply count and like state. Only star
 * and is_comment_star have setters, so a like toggle can update the count and the flag in place.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

/**
 * A comment on a circle post. created_at is in Unix seconds.
 */
public class NuanQuanCommentBean {
    private int id;
    private int pid;
    private int post_id;
    private String nickname;
    private String avatar;
    private String comment_content;
    private int comment_count;
    /**
     * Unix seconds in a long; scale by 1000 for millisecond time APIs.
     */
    private long created_at;
    private int star;
    private int is_comment_star;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_count() {
        return comment_count;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getStar() {
        return star;
    }

    /**
     * Neither setter checks its value, so the caller must keep star and is_comment_star consistent
     * with each other.
     */
    public void setStar(int star) {
        this.star = star;
    }

    public int getIs_comment_star() {
        return is_comment_star;
    }

    public void setIs_comment_star(int is_comment_star) {
        this.is_comment_star = is_comment_star;
    }
}
