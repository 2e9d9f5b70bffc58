// Part of the stand-in for the app's two backends (see StandInServer): the article detail paths of
// ApiUtilNuanTong (detail, reading reward, likes, collections, shares, comments, reports, authors and follows).
package com.norvilor.warmtopline.standin;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * content/detail answers one article (TouTiaoContentDetailBean) with the viewer's is_star/is_collect/is_attention,
 * the seconds still to read for the reward (last_time), other articles of its channel (rand) and the goods,
 * exhibitions, jobs or shops seeded for it (with_type, with_data); each detail counts one read. content/read adds
 * read seconds; reaching {@link #READ_SECONDS} on an article earns the user
 * {@link #READ_POINTS} points once. content/star/*, content/collect/* and comment/star/* toggle per user and change
 * the counts; content/collect/index pages the user's collections; content/transpond counts a share. comment/index
 * lists an article's comments, comment/detail one comment with its replies; comment/content and comment/comment add
 * them (seeded comments count on their articles). reporrt/index gives the report reasons (seed article.json),
 * reporrt/add files a report once per user and article. attention/content is an author's page (header, is_friend from
 * ChatPaths' state, and paged articles), attention/index the authors the user follows, attention/rand recommended
 * authors or, with a search word, users by nickname. Follows and articles are ContentPaths' state.
 */
final class ArticlePaths {

    /** Reading time an article asks for its reward. */
    static final int READ_SECONDS = 30;
    /** Points the reading reward gives. */
    static final int READ_POINTS = 10;

    /** A report reason (TouTiaoReporrtIndexBean). */
    static class Reason {
        /**
         * Matched against report_cate_id in reporrt/add by comparing String.valueOf(id) with the
         * submitted text, so the ids come from the article.json seed.
         */
        int id;
        String name;
    }

    /** A comment on an article (pid 0) or a reply to one (pid = the comment's id). */
    static class Comment {
        /**
         * Seeded ids come from article.json; new ones come from State.nextCommentId (largest id
         * plus one).
         */
        int id;
        int pid;
        int content_id;
        /**
         * Set by add to the article's author id (a.user_id), not to the commenter.
         */
        int topline_id;
        int user_id;
        String comment_content;
        /**
         * Unix seconds, from System.currentTimeMillis() / 1000 in add.
         */
        long times;
        /**
         * Kept in step with commentStars by comment/star/add and comment/star/del, each of which
         * changes it only when the user set actually changed.
         */
        int star;
        /**
         * Reply count, raised by comment/comment on the comment that was replied to.
         */
        int comment;
    }

    /** A user's collected article, with the author's avatar and nickname as sent. */
    static class Collect {
        int user_id;
        int content_id;
        /**
         * Taken from the request's avatar and nickname when given, otherwise from the author at
         * collect time. It is never refreshed, so later profile changes don't reach old
         * collections.
         */
        String avatar;
        String nickname;
    }

    /**
     * A filed report. reporrt/add allows at most one per user_id and content_id pair. report_cate
     * copies the reason's name.
     */
    static class Report {
        int user_id;
        int content_id;
        int report_cate_id;
        String report_cate;
        String content;
    }

    /** What an article relates to: with_type 0 goods, 1 exhibitions, 2 jobs, 3 shops; with_data their rows. */
    static class With {
        int content_id;
        /**
         * The defaults ("" and an empty array) are what content/detail sends for an article with
         * no With seeded.
         */
        String with_type = "";
        JsonArray with_data = new JsonArray();
    }

    /** The detail state, seeded from article.json (reasons, comments, withs). */
    static class State {
        List<Reason> reasons = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<With> withs = new ArrayList<>();
        /**
         * content/collect/add inserts at index 0, so this list is newest first, and
         * content/collect/index keeps that order.
         */
        final List<Collect> collects = new ArrayList<>();
        final List<Report> reports = new ArrayList<>();
        /** Article id to the ids of the users who liked it. */
        final Map<Integer, Set<Integer>> stars = new HashMap<>();
        /** Comment id to the ids of the users who liked it. */
        final Map<Integer, Set<Integer>> commentStars = new HashMap<>();
        /** User id to article id to the seconds read. */
        final Map<Integer, Map<Integer, Integer>> readSeconds = new HashMap<>();

        /**
         * Linear search by id that returns null when nothing matches. Path handlers go through
         * ArticlePaths.comment(State, String), which turns null into a 422.
         */
        Comment comment(int id) {
            for (Comment c : comments) {
                if (c.id == id) {
                    return c;
                }
            }
            return null;
        }

        /**
         * The user's collection of one article, or null. content/collect/del passes this null
         * straight to collects.remove, which then returns false because the list holds no nulls,
         * and so refuses with "not collected yet".
         */
        Collect collect(int userId, int contentId) {
            for (Collect c : collects) {
                if (c.user_id == userId && c.content_id == contentId) {
                    return c;
                }
            }
            return null;
        }

        /**
         * Returns the live set for id, creating and storing an empty one on first use, so even a
         * read such as is_star adds a map entry. Callers add or remove on the returned set; a
         * false result from add or remove tells them the like already existed or was missing.
         */
        Set<Integer> users(Map<Integer, Set<Integer>> likes, int id) {
            Set<Integer> ids = likes.get(id);
            if (ids == null) {
                ids = new HashSet<>();
                likes.put(id, ids);
            }
            return ids;
        }

        /**
         * Seconds this user has read of this article. Both an unknown user and an unknown article
         * give 0.
         */
        int read(int userId, int contentId) {
            Map<Integer, Integer> read = readSeconds.get(userId);
            Integer seconds = read == null ? null : read.get(contentId);
            return seconds == null ? 0 : seconds;
        }

        /**
         * Creates the user's inner map on first write, then overwrites the article's seconds.
         */
        void setRead(int userId, int contentId, int seconds) {
            Map<Integer, Integer> read = readSeconds.get(userId);
            if (read == null) {
                read = new HashMap<>();
                readSeconds.put(userId, read);
            }
            read.put(contentId, seconds);
        }

        /**
         * Scans every comment each time. For example, ids 3 and 7 give 8, and an empty list gives
         * 1. Ids are only unique while comments are never removed, and nothing here removes them.
         */
        int nextCommentId() {
            int max = 0;
            for (Comment c : comments) {
                max = Math.max(max, c.id);
            }
            return max + 1;
        }
    }

    private ArticlePaths() {
    }

    static State state(Store store) {
        return store.part(State.class, () -> store.seed("article", State.class));
    }

    static void register(StandInServer s) {
        // Every handler below captures the same state objects, so their changes persist across
        // calls for the life of the Store.
        State st = state(s.store());
        ContentPaths.State content = ContentPaths.state(s.store());
        // Each seeded comment, reply or not, adds one to its article's count, just as
        // comment/content and comment/comment both raise a.comment.
        for (Comment seeded : st.comments) {
            content.article(seeded.content_id).comment++;
        }

        s.nt("content/detail", c -> {
            ContentPaths.Article a = article(content, c.param("content_id"));
            Store.User me = c.user();
            // The read is counted before the item is built, so the returned content already
            // includes this view.
            a.read++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", ContentPaths.item(c.store(), a));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", a.top_title);
            // Each HTML tag becomes a space before trimming, e.g. "<p>Hi</p>" gives " Hi " and
            // then "Hi". Inner runs of spaces are kept.
            share.put("desc", a.content.replaceAll("<[^>]*>", " ").trim());
            share.put("image", a.cover.isEmpty() ? "" : a.cover.get(0));
            share.put("url", "");
            m.put("share", share);
            // An anonymous caller gets 0 for every viewer flag, and 0 for last_time.
            m.put("is_attention", me != null && content.followed(me.id).contains(a.user_id) ? 1 : 0);
            m.put("is_star", me != null && st.users(st.stars, a.id).contains(me.id) ? 1 : 0);
            m.put("is_collect", me != null && st.collect(me.id, a.id) != null ? 1 : 0);
            // Seconds still owed for the reward. For example, 12 read gives 18, and once the cap
            // of READ_SECONDS is reached it gives 0.
            m.put("last_time", me == null ? 0 : READ_SECONDS - st.read(me.id, a.id));
            // Related articles are the others of the same cate_id, sorted newest first by
            // ContentPaths.newestFirst and cut to at most 5.
            List<ContentPaths.Article> others = new ArrayList<>();
            for (ContentPaths.Article other : content.articles) {
                if (other.cate_id == a.cate_id && other.id != a.id) {
                    others.add(other);
                }
            }
            ContentPaths.newestFirst(others);
            List<Map<String, Object>> rand = new ArrayList<>();
            for (ContentPaths.Article other : others.subList(0, Math.min(5, others.size()))) {
                Map<String, Object> item = ContentPaths.item(c.store(), other);
                // the related rows show the first cover whenever one is sent: an article without any sends none
                if (other.cover.isEmpty()) {
                    item.remove("cover");
                }
                rand.add(item);
            }
            m.put("rand", rand);
            // Starts from an empty With so an article with none seeded still sends both keys. If
            // several match, the last one in the seed wins.
            With with = new With();
            for (With w : st.withs) {
                if (w.content_id == a.id) {
                    with = w;
                }
            }
            m.put("with_type", with.with_type);
            m.put("with_data", with.with_data);
            return m;
        });
        s.nt("content/read", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            int before = st.read(me.id, a.id);
            // Negative seconds count as 0 and the total is capped at READ_SECONDS. For example, 25
            // read plus 10 sent gives 30.
            int after = Math.min(READ_SECONDS, before + Math.max(0, c.intParam("seconds", 0)));
            st.setRead(me.id, a.id, after);
            // The reward is paid only on the call that crosses the cap. Later calls start at 30,
            // so before < READ_SECONDS fails and no points are paid again.
            if (before < READ_SECONDS && after == READ_SECONDS) {
                me.integral += READ_POINTS;
                me.today_integral += READ_POINTS;
                c.message("阅读完成，获得" + READ_POINTS + "积分");
            } else {
                c.message("阅读时长更新成功");
            }
            return null;
        });
        s.nt("content/star/add", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            // Set.add returns false when this user already liked the article, so a second like is
            // refused and the count stays unchanged.
            if (!st.users(st.stars, a.id).add(me.id)) {
                throw new Refused(422, "您已经点过赞了");
            }
            a.star++;
            c.message("点赞成功");
            return null;
        });
        s.nt("content/star/del", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            if (!st.users(st.stars, a.id).remove(me.id)) {
                throw new Refused(422, "您还没有点赞");
            }
            a.star--;
            c.message("取消点赞成功");
            return null;
        });
        s.nt("content/collect/add", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            if (st.collect(me.id, a.id) != null) {
                throw new Refused(422, "您已经收藏过了");
            }
            Store.User author = c.store().user(a.user_id);
            Collect collect = new Collect();
            collect.user_id = me.id;
            collect.content_id = a.id;
            // Blank means null or whitespace only (see blank). In that case the author's current
            // avatar or nickname is stored.
            collect.avatar = blank(c.param("avatar")) ? author.avatar : c.param("avatar");
            collect.nickname = blank(c.param("nickname")) ? author.nickname : c.param("nickname");
            st.collects.add(0, collect);
            c.message("收藏成功");
            return null;
        });
        s.nt("content/collect/del", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            if (!st.collects.remove(st.collect(me.id, a.id))) {
                throw new Refused(422, "您还没有收藏");
            }
            c.message("取消收藏成功");
            return null;
        });
        s.nt("content/collect/index", c -> {
            Store.User me = c.requireUser();
            String type = c.param("type");
            String word = c.param("top_title");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Collect collect : st.collects) {
                ContentPaths.Article a = content.article(collect.content_id);
                // Because && binds tighter than ||, a row is skipped when it belongs to another
                // user, when its article is gone, when a non-blank type differs from a.type as
                // text, or when a non-blank word is not in the title.
                if (collect.user_id != me.id || a == null
                        || !blank(type) && !type.trim().equals(String.valueOf(a.type))
                        || !blank(word) && !a.top_title.contains(word.trim())) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("nickname", collect.nickname);
                row.put("avatar", collect.avatar);
                row.put("content", ContentPaths.item(c.store(), a));
                rows.add(row);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            // Only the filtered rows are paged, by Call.paged.
            m.put("list", c.paged(rows));
            return m;
        });
        s.nt("content/transpond", c -> {
            // Requires a login, but repeated shares by the same user each add one.
            c.requireUser();
            article(content, c.param("content_id")).share++;
            c.message("分享成功");
            return null;
        });

        s.nt("comment/index", c -> {
            ContentPaths.Article a = article(content, c.param("content_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment comment : st.comments) {
                // Only top-level comments (pid 0) are listed. Replies are reached through
                // comment/detail.
                if (comment.pid == 0 && comment.content_id == a.id) {
                    list.add(comment(c, st, comment));
                }
            }
            // add appends, so reversing puts the newest comment first.
            Collections.reverse(list);
            return list;
        });
        s.nt("comment/detail", c -> {
            // Any comment id is accepted, including a reply. Its replies are then the comments
            // whose pid is that reply's id.
            Comment top = comment(st, c.param("comment_id"));
            List<Map<String, Object>> replies = new ArrayList<>();
            // Replies stay in insertion order, oldest first, unlike comment/index.
            for (Comment reply : st.comments) {
                if (reply.pid == top.id) {
                    replies.add(comment(c, st, reply));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("top_comment", comment(c, st, top));
            m.put("comment", replies);
            return m;
        });
        s.nt("comment/content", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            add(st, me, a, 0, c.need("comment_content", "请输入评论内容"));
            a.comment++;
            c.message("评论成功");
            return null;
        });
        s.nt("comment/comment", c -> {
            Store.User me = c.requireUser();
            Comment top = comment(st, c.param("comment_id"));
            // The parent's content_id is known to be numeric, but article still refuses if that
            // article is missing.
            ContentPaths.Article a = article(content, String.valueOf(top.content_id));
            add(st, me, a, top.id, c.need("comment_content", "请输入回复内容"));
            // A reply counts both on its parent comment and on the article's total.
            top.comment++;
            a.comment++;
            c.message("回复成功");
            return null;
        });
        s.nt("comment/star/add", c -> {
            Store.User me = c.requireUser();
            Comment comment = comment(st, c.param("comment_id"));
            if (!st.users(st.commentStars, comment.id).add(me.id)) {
                throw new Refused(422, "您已经点过赞了");
            }
            comment.star++;
            c.message("点赞成功");
            return null;
        });
        s.nt("comment/star/del", c -> {
            Store.User me = c.requireUser();
            Comment comment = comment(st, c.param("comment_id"));
            if (!st.users(st.commentStars, comment.id).remove(me.id)) {
                throw new Refused(422, "您还没有点赞");
            }
            comment.star--;
            c.message("取消点赞成功");
            return null;
        });

        s.nt("reporrt/index", c -> st.reasons);
        s.nt("reporrt/add", c -> {
            Store.User me = c.requireUser();
            ContentPaths.Article a = article(content, c.param("content_id"));
            String cateId = c.need("report_cate_id", "请选择举报类型");
            Reason reason = null;
            // Ids are compared as text, so the submitted value must match String.valueOf(id)
            // exactly. If several reasons share an id, the last one wins.
            for (Reason r : st.reasons) {
                if (String.valueOf(r.id).equals(cateId)) {
                    reason = r;
                }
            }
            if (reason == null) {
                throw new Refused(422, "请选择举报类型");
            }
            // The reason is checked first, so an unknown reason gets the reason error even when a
            // report already exists.
            for (Report r : st.reports) {
                if (r.user_id == me.id && r.content_id == a.id) {
                    throw new Refused(422, "您已举报过该内容，请等待处理");
                }
            }
            Report report = new Report();
            report.user_id = me.id;
            report.content_id = a.id;
            report.report_cate_id = reason.id;
            report.report_cate = reason.name;
            // The free-text content is optional and defaults to "".
            report.content = c.param("content") == null ? "" : c.param("content").trim();
            st.reports.add(report);
            c.message("举报成功，我们会尽快处理");
            return null;
        });

        s.nt("attention/content", c -> {
            // Lookup goes through Store.findUser with the raw master_id text. A null result is
            // refused here, before any counting.
            Store.User master = c.store().findUser(c.param("master_id"));
            if (master == null) {
                throw new Refused(422, "用户不存在");
            }
            Store.User me = c.user();
            String type = c.param("type");
            String word = c.param("top_title");
            List<ContentPaths.Article> all = new ArrayList<>();
            List<ContentPaths.Article> shown = new ArrayList<>();
            int stars = 0;
            for (ContentPaths.Article a : content.articles) {
                if (a.user_id != master.id) {
                    continue;
                }
                // all and stars cover every article of the author whatever the filters, so
                // content_count and star_count ignore type and top_title. Only shown is filtered
                // and paged.
                all.add(a);
                stars += a.star;
                if ((blank(type) || type.trim().equals(String.valueOf(a.type)))
                        && (blank(word) || a.top_title.contains(word.trim()))) {
                    shown.add(a);
                }
            }
            ContentPaths.newestFirst(shown);
            Map<String, Object> m = ContentPaths.authorItem(content, master, me);
            m.put("sign", master.sign);
            m.put("content_count", all.size());
            m.put("attention_count", content.followers(master.id));
            m.put("star_count", stars);
            // Friendship comes from ChatPaths' state and is keyed by uuid, unlike the follow
            // state, which uses numeric ids.
            m.put("is_friend", me != null && ChatPaths.state(c.store()).friends(me.uuid, master.uuid));
            m.put("last_page", c.lastPage(shown));
            List<Map<String, Object>> list = new ArrayList<>();
            for (ContentPaths.Article a : c.slice(shown)) {
                list.add(ContentPaths.item(c.store(), a));
            }
            m.put("content", list);
            return m;
        });
        s.nt("attention/index", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> authors = new ArrayList<>();
            // One author item per followed id, reversed from the order content.followed returns
            // them, then paged with Call.lastPage and Call.slice.
            for (int id : content.followed(me.id)) {
                authors.add(ContentPaths.authorItem(content, c.store().user(id), me));
            }
            Collections.reverse(authors);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("last_page", c.lastPage(authors));
            m.put("list", c.slice(authors));
            return m;
        });
        s.nt("attention/rand", c -> {
            Store.User me = c.user();
            String word = c.param("search");
            List<Map<String, Object>> list = new ArrayList<>();
            // With no search word, the result is at most Call.PER_PAGE seeded authors in seed
            // order. With a word, it is every user whose nickname contains the trimmed word, with
            // no cap. Both branches leave out the caller.
            if (blank(word)) {
                for (ContentPaths.Author a : content.authors) {
                    if ((me == null || a.user_id != me.id) && list.size() < Call.PER_PAGE) {
                        list.add(ContentPaths.authorItem(content, c.store().user(a.user_id), me));
                    }
                }
            } else {
                for (Store.User u : c.store().users()) {
                    if ((me == null || u.id != me.id) && u.nickname != null && u.nickname.contains(word.trim())) {
                        list.add(ContentPaths.authorItem(content, u, me));
                    }
                }
            }
            return list;
        });
    }

    /** The article with this id; refuses with 422 when there is none. */
    static ContentPaths.Article article(ContentPaths.State content, String id) {
        ContentPaths.Article a = null;
        // Only 1 to 9 digits after trimming are parsed. This keeps parseInt within int range, and
        // null, text or overlong ids all end in the same 422 as a missing article.
        if (id != null && id.trim().matches("\\d{1,9}")) {
            a = content.article(Integer.parseInt(id.trim()));
        }
        if (a == null) {
            throw new Refused(422, "内容不存在或已删除");
        }
        return a;
    }

    static Comment comment(State st, String id) {
        Comment comment = null;
        // The same 1 to 9 digit rule as article, here for comment ids. This overload takes a State
        // and a String, unlike the one that turns a comment into a map.
        if (id != null && id.trim().matches("\\d{1,9}")) {
            comment = st.comment(Integer.parseInt(id.trim()));
        }
        if (comment == null) {
            throw new Refused(422, "评论不存在或已删除");
        }
        return comment;
    }

    /**
     * Adds the comment only. The counts (a.comment, top.comment) are raised by the calling paths.
     * pid 0 makes a top-level comment, and any other pid makes a reply.
     */
    static void add(State st, Store.User me, ContentPaths.Article a, int pid, String text) {
        Comment comment = new Comment();
        comment.id = st.nextCommentId();
        comment.pid = pid;
        comment.content_id = a.id;
        comment.topline_id = a.user_id;
        comment.user_id = me.id;
        comment.comment_content = text;
        comment.times = System.currentTimeMillis() / 1000;
        st.comments.add(comment);
    }

    /** A comment as the app shows it (TouTiaoCommentPublicBean), with is_star for the caller. */
    static Map<String, Object> comment(Call c, State st, Comment comment) {
        Store.User me = c.user();
        // A commenter missing from the Store gives empty nickname and avatar instead of failing.
        Store.User author = c.store().user(comment.user_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", comment.id);
        m.put("topline_id", comment.topline_id);
        m.put("content_id", comment.content_id);
        m.put("nickname", author == null ? "" : author.nickname);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("comment_content", comment.comment_content);
        m.put("comment", comment.comment);
        m.put("times", comment.times);
        m.put("star", comment.star);
        // Like the article flags, this is 0 for anonymous callers. Through users, it also creates
        // an empty like set for the comment.
        m.put("is_star", me != null && st.users(st.commentStars, comment.id).contains(me.id) ? 1 : 0);
        return m;
    }

    static boolean blank(String s) {
        // null, "" and whitespace-only strings all count as blank. Each filter above treats a
        // blank value as "no filter".
        return s == null || s.trim().isEmpty();
    }
}
