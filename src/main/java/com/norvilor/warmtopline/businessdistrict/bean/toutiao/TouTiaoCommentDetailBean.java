/*
 * Pairs one top comment with its replies, all of them TouTiaoCommentPublicBean, so any of them can
 * be liked in place.
 */
package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import java.util.List;

/**
 * A comment and its replies.
 */
public class TouTiaoCommentDetailBean {
    private TouTiaoCommentPublicBean top_comment;
    private List<TouTiaoCommentPublicBean> comment;

    public TouTiaoCommentPublicBean getTop_comment() {
        return top_comment;
    }

    public List<TouTiaoCommentPublicBean> getComment() {
        return comment;
    }
}
