// Part of the stand-in for the app's two backends (see StandInServer): the headline paths (splash ad,
// channels, feeds, follow/unfollow) of ApiUtilNuanTong and the headline search of ApiUtilBeiChat.
package com.norvilor.warmtopline.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * flashScreen answers the splash ad (FlashScreenBean: image, url); cate/index a user's channels (user_common, in
 * the user's order, and common, the others; a user who chose none, or no user, has every channel as their own);
 * cate/add saves the user's channels; content/index a channel's feed, paged (TouTiaoContentIndexBean: last_page,
 * list of TouTiaoItemPublicBean, attention, rand, app_url); attention/add and attention/del follow and unfollow
 * authors (State.follows); the chat backend's search/content searches article titles (type "" all, 0 articles,
 * 1 videos) and search/users nicknames. State and seed: {@link State} (content.json); other areas reach it with
 * {@link #state(Store)}.
 */
final class ContentPaths {

    /** Channel types: which fragment shows the channel. */
    static final int ARTICLES = 0;
    static final int VIDEOS = 1;
    static final int SHOP = 2;
    static final int FOLLOWING = 3;

    /** The splash ad: image URL and the link a tap on it opens. */
    static class FlashScreen {
        String image = "";
        String url = "";
    }

    /** A headline channel (TouTiaoCateBean: cate_id, cate_name). */
    static class Channel {
        int cate_id;
        String cate_name;
        /**
         * {@link #ARTICLES} (NuanTongPublicFragment), {@link #VIDEOS} (NuanTongVideoFragment), {@link #SHOP} (the
         * H5 page at app_url, NuanTongShoppingFragment) or {@link #FOLLOWING} (posts of the authors the user
         * follows, NuanTongguanzhuFragment).
         */
        int type;
        String app_url = "";

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cate_id", cate_id);
            m.put("cate_name", cate_name);
            m.put("type", type);
            return m;
        }
    }

    /** An article (type 0) or a video (type 1) of a channel, by an author (a user). */
    static class Article {
        int id;
        int cate_id;
        int user_id;
        int type;
        String top_title = "";
        String content = "";
        List<String> cover = new ArrayList<>();
        String video = "";
        int read;
        int comment;
        int share;
        int star;
        /** Publication time, epoch seconds. */
        long times;
        /** Video length as shown, e.g. "03:20". */
        String read_time = "";
    }

    /** An author's certification: status 2 = verified; type 1 personal, 2 media, 3 enterprise. */
    static class Author {
        int user_id;
        int status;
        int type;
    }

    /** The headline state, seeded from content.json (flash_screen, channels, articles, authors). */
    static class State {
        FlashScreen flash_screen = new FlashScreen();
        List<Channel> channels = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Author> authors = new ArrayList<>();
        /** User id to the ids of the channels the user chose, in order (cate/add). */
        final Map<Integer, List<Integer>> userChannels = new HashMap<>();
        /** User id to the ids of the authors (users) the user follows. */
        final Map<Integer, Set<Integer>> follows = new HashMap<>();

        Channel channel(int cateId) {
            for (Channel ch : channels) {
                if (ch.cate_id == cateId) {
                    return ch;
                }
            }
            return null;
        }

        Article article(int id) {
            for (Article a : articles) {
                if (a.id == id) {
                    return a;
                }
            }
            return null;
        }

        Author author(int userId) {
            for (Author a : authors) {
                if (a.user_id == userId) {
                    return a;
                }
            }
            return null;
        }

        Set<Integer> followed(int userId) {
            Set<Integer> ids = follows.get(userId);
            if (ids == null) {
                ids = new LinkedHashSet<>();
                follows.put(userId, ids);
            }
            return ids;
        }

        int followers(int authorId) {
            int n = 0;
            for (Set<Integer> ids : follows.values()) {
                if (ids.contains(authorId)) {
                    n++;
                }
            }
            return n;
        }
    }

    private ContentPaths() {
    }

    static State state(Store store) {
        return store.part(State.class, () -> store.seed("content", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("flashScreen", c -> st.flash_screen);
        s.nt("cate/index", c -> {
            Store.User user = c.store().findUser(c.param("user_id"));
            List<Integer> chosen = user == null ? null : st.userChannels.get(user.id);
            List<Map<String, Object>> mine = new ArrayList<>();
            List<Map<String, Object>> others = new ArrayList<>();
            if (chosen == null) {
                chosen = new ArrayList<>();
                for (Channel ch : st.channels) {
                    chosen.add(ch.cate_id);
                }
            }
            for (int id : chosen) {
                mine.add(st.channel(id).json());
            }
            for (Channel ch : st.channels) {
                if (!chosen.contains(ch.cate_id)) {
                    others.add(ch.json());
                }
            }
            Map<String, Object> cates = new LinkedHashMap<>();
            cates.put("user_common", mine);
            cates.put("common", others);
            return cates;
        });
        s.nt("cate/add", c -> {
            Store.User user = c.requireUser();
            List<Integer> chosen = new ArrayList<>();
            for (String id : c.list("cate_id")) {
                Channel ch = channel(st, id);
                if (!chosen.contains(ch.cate_id)) {
                    chosen.add(ch.cate_id);
                }
            }
            if (chosen.isEmpty()) {
                throw new Refused(422, "请选择频道!");
            }
            st.userChannels.put(user.id, chosen);
            c.message("保存成功");
            return null;
        });
        s.nt("content/index", c -> {
            String cateId = c.param("cate_id");
            Channel ch = cateId == null || cateId.isEmpty() ? null : channel(st, cateId);
            List<Article> feed = new ArrayList<>();
            List<Map<String, Object>> attention = new ArrayList<>();
            List<Map<String, Object>> rand = new ArrayList<>();
            if (ch != null && ch.type == FOLLOWING) {
                Store.User me = c.requireUser();
                Set<Integer> followed = st.followed(me.id);
                for (int id : followed) {
                    attention.add(authorItem(st, c.store().user(id), me));
                }
                if (attention.isEmpty()) {
                    for (Author a : st.authors) {
                        if (a.user_id != me.id && rand.size() < Call.PER_PAGE) {
                            rand.add(authorItem(st, c.store().user(a.user_id), me));
                        }
                    }
                }
                for (Article a : st.articles) {
                    if (followed.contains(a.user_id)) {
                        feed.add(a);
                    }
                }
            } else if (ch == null || ch.type != SHOP) {
                for (Article a : st.articles) {
                    if (ch == null || a.cate_id == ch.cate_id) {
                        feed.add(a);
                    }
                }
            }
            newestFirst(feed);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article a : c.slice(feed)) {
                list.add(item(c.store(), a));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("current_page", c.page());
            page.put("last_page", c.lastPage(feed));
            page.put("per_page", Call.PER_PAGE);
            page.put("total", feed.size());
            page.put("list", list);
            page.put("attention", attention);
            page.put("rand", rand);
            page.put("app_url", ch == null ? "" : ch.app_url);
            return page;
        });
        s.nt("attention/add", c -> {
            Store.User me = c.requireUser();
            for (Store.User author : masters(c, me)) {
                st.followed(me.id).add(author.id);
            }
            c.message("关注成功");
            return null;
        });
        s.nt("attention/del", c -> {
            Store.User me = c.requireUser();
            for (Store.User author : masters(c, me)) {
                st.followed(me.id).remove(author.id);
            }
            c.message("已取消关注");
            return null;
        });
        s.bc("search/content", c -> {
            String search = c.param("search") == null ? "" : c.param("search").trim();
            String type = c.param("type") == null ? "" : c.param("type").trim();
            List<Article> found = new ArrayList<>();
            for (Article a : st.articles) {
                if (a.top_title.contains(search) && (type.isEmpty() || type.equals(String.valueOf(a.type)))) {
                    found.add(a);
                }
            }
            newestFirst(found);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Article a : found) {
                items.add(item(c.store(), a));
            }
            return c.paged(items);
        });
        s.bc("search/users", c -> {
            String search = c.need("search", "请输入搜索内容");
            Store.User me = c.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Store.User u : c.store().users()) {
                if (u.nickname != null && u.nickname.contains(search) && (me == null || u.id != me.id)) {
                    Map<String, Object> m = authorItem(st, u, me);
                    m.put("attention_count", m.remove("user_count"));
                    m.put("is_attention", m.get("is_attention").equals(1));
                    found.add(m);
                }
            }
            return c.paged(found);
        });
    }

    /** The authors named by master_id (ids or uuids); refuses an unknown one, none, or the caller himself. */
    private static List<Store.User> masters(Call c, Store.User me) {
        List<Store.User> authors = new ArrayList<>();
        for (String id : c.list("master_id")) {
            Store.User author = c.store().findUser(id);
            if (author == null) {
                throw new Refused(422, "用户不存在");
            }
            if (author.id == me.id) {
                throw new Refused(422, "不能关注自己");
            }
            authors.add(author);
        }
        if (authors.isEmpty()) {
            throw new Refused(422, "请选择关注的用户");
        }
        return authors;
    }

    /** The channel with this id; refuses with 422 when there is none. */
    static Channel channel(State st, String cateId) {
        Channel ch = null;
        if (cateId.trim().matches("\\d{1,9}")) {
            ch = st.channel(Integer.parseInt(cateId.trim()));
        }
        if (ch == null) {
            throw new Refused(422, "频道不存在");
        }
        return ch;
    }

    static void newestFirst(List<Article> articles) {
        Collections.sort(articles, new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return a.times != b.times ? Long.compare(b.times, a.times) : Integer.compare(b.id, a.id);
            }
        });
    }

    /**
     * An article as the feeds show it (TouTiaoItemPublicBean), with its author's uuid, nickname and avatar;
     * itemType is the row layout: 1 no image, 2 one image, 3 three images, 4 video.
     */
    static Map<String, Object> item(Store store, Article a) {
        Store.User author = store.user(a.user_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("cate_id", a.cate_id);
        m.put("user_id", a.user_id);
        m.put("uuid", author == null ? "" : author.uuid);
        m.put("nickname", author == null ? "" : author.nickname);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("type", a.type);
        m.put("itemType", a.type == VIDEOS ? 4 : a.cover.size() >= 3 ? 3 : a.cover.isEmpty() ? 1 : 2);
        m.put("top_title", a.top_title);
        m.put("content", a.content);
        m.put("cover", a.cover);
        m.put("video", a.video);
        m.put("read", a.read);
        m.put("comment", a.comment);
        m.put("share", a.share);
        m.put("star", a.star);
        m.put("times", a.times);
        m.put("read_time", a.read_time);
        return m;
    }

    /**
     * An author as the follow lists show it (TouTiaoItemPublicBean): id is the author's user id; status and
     * type the certification; user_count the followers; is_attention 1 when the viewer (may be null) follows.
     */
    static Map<String, Object> authorItem(State st, Store.User author, Store.User viewer) {
        Author cert = st.author(author.id);
        Map<String, Object> m = author.brief();
        m.put("status", cert == null ? 0 : cert.status);
        m.put("type", cert == null ? 0 : cert.type);
        m.put("user_count", st.followers(author.id));
        m.put("is_attention", viewer != null && st.followed(viewer.id).contains(author.id) ? 1 : 0);
        return m;
    }
}
