/*
 * Gson-filled model of one headline row, which also serves as an author row in recommendation
 * lists; a multi-type list adapter reads getItemType to choose the row layout. The snake_case
 * field names are the JSON keys, since Gson maps fields by name and no annotations rename them.
 * Only is_attention has a setter, so a row's follow state can change locally while every other
 * field stays as it arrived.
 */
package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A headline (or, in recommendation lists, an author). times is in Unix seconds. type 1 is a video.
 * Its row type: 4 video, else by covers 1 none, 2 one, 3 three or more.
 */
public class TouTiaoItemPublicBean implements MultiItemEntity {
    private int id;
    private int user_id;
    private String uuid;
    private String nickname;
    private String avatar;
    private int type;
    private int status;
    private String top_title;
    private String content;
    private List<String> cover;
    private String video;
    private String read_time;
    private int read;
    private int comment;
    private int share;
    private int star;
    private long times;
    private int user_count;
    /**
     * Follow flag as the server sent it; setIs_attention lets a list update it after a follow or
     * unfollow without reloading the page.
     */
    private int is_attention;

    public int getId() {
        return id;
    }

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

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTop_title() {
        return top_title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public String getRead_time() {
        return read_time;
    }

    public int getRead() {
        return read;
    }

    public int getComment() {
        return comment;
    }

    public int getShare() {
        return share;
    }

    public int getStar() {
        return star;
    }

    public long getTimes() {
        return times;
    }

    public int getUser_count() {
        return user_count;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    @Override
    public int getItemType() {
        // Video wins over covers: type 1 with three covers still gives 4.
        if (type == 1) {
            return 4;
        }
        // Null and empty cover lists both mean the text-only row, so a missing cover key is
        // handled here.
        if (cover == null || cover.isEmpty()) {
            return 1;
        }
        // Worked values: one or two covers give 2, three or more give 3; for example five covers
        // give 3.
        return cover.size() < 3 ? 2 : 3;
    }
}
