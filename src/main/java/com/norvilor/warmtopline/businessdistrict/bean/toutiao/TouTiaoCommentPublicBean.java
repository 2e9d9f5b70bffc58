/*
 * Holds one headline comment with its author, text, reply count, time and like state. Only star
 * and is_star have setters, so a like can be shown without fetching the comment again.
 */
package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

/**
 * A comment on a headline; comment is its reply count, times in Unix seconds.
 */
public class TouTiaoCommentPublicBean {
    private int id;
    private int topline_id;
    private int content_id;
    private String nickname;
    private String avatar;
    private String comment_content;
    private int comment;
    /**
     * Unix seconds in a long; multiply by 1000 for millisecond time APIs.
     */
    private long times;
    private int star;
    private int is_star;

    public int getId() {
        return id;
    }

    public int getTopline_id() {
        return topline_id;
    }

    public int getContent_id() {
        return content_id;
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

    public int getComment() {
        return comment;
    }

    public long getTimes() {
        return times;
    }

    public int getStar() {
        return star;
    }

    /**
     * Nothing links star to is_star, so a caller toggling a like must update both.
     */
    public void setStar(int star) {
        this.star = star;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }
}
