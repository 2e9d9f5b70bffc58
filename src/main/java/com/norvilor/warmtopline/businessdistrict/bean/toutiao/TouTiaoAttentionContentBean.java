/*
 * Holds an author's profile with counts and the viewer's relation to the author, plus one page of
 * the author's contents as TouTiaoItemPublicBean rows and last_page for paging. No field has a
 * setter.
 */
package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import java.util.List;

/**
 * An author's page: the author and one page of their contents.
 */
public class TouTiaoAttentionContentBean {
    private String uuid;
    private String nickname;
    private String avatar;
    private String sign;
    private int status;
    private int type;
    private int content_count;
    private int attention_count;
    private int star_count;
    private int is_attention;
    /**
     * A boolean, while is_attention is an int flag, so the two relations are tested differently:
     * one directly, the other against a number.
     */
    private boolean is_friend;
    private int last_page;
    private List<TouTiaoItemPublicBean> content;

    public String getUuid() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getContent_count() {
        return content_count;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public int getStar_count() {
        return star_count;
    }

    public int getIs_attention() {
        return is_attention;
    }

    /**
     * Named isIs_friend because bean naming adds is before a boolean field that is itself called
     * is_friend.
     */
    public boolean isIs_friend() {
        return is_friend;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<TouTiaoItemPublicBean> getContent() {
        return content;
    }
}
