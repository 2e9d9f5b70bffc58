/*
 * Models one circle post row for a list adapter that shows several row types: getItemType chooses
 * the row layout from the number of cover images the post has.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A circle post in a list. created_at is in Unix seconds. Its row type follows its covers: 1 none, 2 one,
 * 3 three or more.
 */
public class NuanQuanItemPublicBean implements MultiItemEntity {
    private int id;
    private int circle_id;
    private String circle_name;
    private String nickname;
    private String avatar;
    private String post_title;
    private List<String> post_cover;
    private int comment;
    private long created_at;

    public int getId() {
        return id;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPost_title() {
        return post_title;
    }

    public List<String> getPost_cover() {
        return post_cover;
    }

    public int getComment() {
        return comment;
    }

    public long getCreated_at() {
        return created_at;
    }

    @Override
    public int getItemType() {
        // A missing list and an empty list both mean no covers, so a null from the mapped data
        // cannot throw here.
        if (post_cover == null || post_cover.isEmpty()) {
            return 1;
        }
        // Example: one or two covers give 2, while three, four or more all give 3.
        return post_cover.size() < 3 ? 2 : 3;
    }
}
