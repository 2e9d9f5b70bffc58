// Part of the stand-in for the app's two backends (see StandInServer): the circle paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Circles ("暖圈"), their posts and the posts' comments (circle/...). State and seed: {@link State} (circle.json);
 * tests and other areas reach it with {@link #state(Store)}.
 * <ul>
 * <li>A circle is asked for with circle/create (multipart, avatar required) and waits for the platform's review
 * (status 0; 1 approved, 2 refused; nothing here reviews): only approved circles are listed, joined or posted to.
 * Its creator owns it and is its first member; circle/myApplyCircles lists the circles a user asked for.</li>
 * <li>Joining: circle/applyJoin leaves a request (with a note) that waits for the owner; circle/is_apply is 1
 * while one of the owner's circles has a waiting request; circle/myApply lists requests to the user's circles
 * (apply 1) and the user's own requests (apply 2); circle/examine agrees (1, the applicant becomes a member) or
 * refuses (2, nothing joins). A member leaves with circle/circleSignOut (the owner can't).</li>
 * <li>Posts: circle/posting (members only, title required, up to nine post_cover[i] images); circle/circleIndex
 * pages all posts newest first with the caller's circles; circle/postList a circle's posts; circle/postDetail
 * counts a read and grants a {@value #READ_SECONDS}-second reading countdown that circle/readPostIntegral rewards
 * with {@value #READ_POINTS} points (and an entry in PointsPaths' log) once per user and post; likes (postStars,
 * commentStars) toggle; comments (postComment, pid 0 for the post, else the comment replied to) and replies
 * (commentDetail).</li>
 * </ul>
 * Follows (is_attention) are ContentPaths' (attention/add, attention/del).
 */
public final class CirclePaths {

    /** Seconds of reading a post that earn {@link #READ_POINTS} points. */
    public static final int READ_SECONDS = 5;
    public static final int READ_POINTS = 5;
    public static final int MAX_COVERS = 9;

    /** A circle category (NuanQuanCircleCatesBean). */
    public static class Cate {
        public int id;
        public String cate_name;
    }

    public static class Circle {
        public int id;
        public int cate_id;
        /** The owner (creator). */
        public int user_id;
        public String circles_title;
        public String circles_avatar = "";
        public String circles_desc = "";
        public String circles_linkman = "";
        public String circles_phone = "";
        /** Review of the request to create it: 0 waiting, 1 approved, 2 refused. */
        public int status;
        /** Epoch seconds. */
        public long created_at;
        /** User ids, the owner first. */
        public List<Integer> members = new ArrayList<>();
    }

    /** A request to join a circle: status 0 waiting, 1 agreed, 2 refused. */
    public static class Apply {
        public int id;
        public int circle_id;
        public int user_id;
        public String message = "";
        public int status;
        public long created_at;
    }

    public static class Post {
        public int id;
        public int circle_id;
        public int user_id;
        public String post_title;
        public String post_desc = "";
        public List<String> post_cover = new ArrayList<>();
        public long created_at;
        public int read;
        public int share;
        /** Users who like it. */
        public Set<Integer> stars = new LinkedHashSet<>();
        /** Users who were rewarded for reading it. */
        public Set<Integer> rewarded = new LinkedHashSet<>();
    }

    /** A comment on a post (pid 0) or a reply to the comment pid. */
    public static class Comment {
        public int id;
        public int post_id;
        public int pid;
        public int user_id;
        public String comment_content;
        public long created_at;
        public Set<Integer> stars = new LinkedHashSet<>();
    }

    /** The circle state, seeded from circle.json (cates, circles, posts, comments, applies). */
    public static class State {
        public List<Cate> cates = new ArrayList<>();
        public List<Circle> circles = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Apply> applies = new ArrayList<>();

        public Circle circle(int id) {
            for (Circle ci : circles) {
                if (ci.id == id) {
                    return ci;
                }
            }
            return null;
        }

        public Cate cate(int id) {
            for (Cate ca : cates) {
                if (ca.id == id) {
                    return ca;
                }
            }
            return null;
        }

        public Post post(int id) {
            for (Post p : posts) {
                if (p.id == id) {
                    return p;
                }
            }
            return null;
        }

        public Comment comment(int id) {
            for (Comment co : comments) {
                if (co.id == id) {
                    return co;
                }
            }
            return null;
        }

        /** The approved circles the user is a member of, in order of joining the list. */
        public List<Circle> joined(int userId) {
            List<Circle> list = new ArrayList<>();
            for (Circle ci : circles) {
                if (ci.status == 1 && ci.members.contains(userId)) {
                    list.add(ci);
                }
            }
            return list;
        }

        /** The posts of one circle (circleId > 0) or of every approved circle (0), newest first. */
        public List<Post> posts(int circleId) {
            List<Post> list = new ArrayList<>();
            for (Post p : posts) {
                Circle ci = circle(p.circle_id);
                if (circleId > 0 ? p.circle_id == circleId : ci != null && ci.status == 1) {
                    list.add(p);
                }
            }
            Collections.sort(list, new Comparator<Post>() {
                @Override
                public int compare(Post a, Post b) {
                    return a.created_at != b.created_at ? Long.compare(b.created_at, a.created_at) : Integer.compare(b.id, a.id);
                }
            });
            return list;
        }

        /** A new circle asked for by the owner, waiting for review. */
        public Circle create(Store.User owner, int cateId, String title, String linkman, String phone, String desc) {
            Circle ci = new Circle();
            for (Circle other : circles) {
                ci.id = Math.max(ci.id, other.id);
            }
            ci.id++;
            ci.cate_id = cateId;
            ci.user_id = owner.id;
            ci.circles_title = title;
            ci.circles_linkman = linkman;
            ci.circles_phone = phone;
            ci.circles_desc = desc;
            ci.created_at = now();
            ci.members.add(owner.id);
            circles.add(ci);
            return ci;
        }

        /** The user's request to join an approved circle; refused for members and while one waits. */
        public Apply apply(Circle ci, Store.User user, String message) {
            if (ci.members.contains(user.id)) {
                throw new Refused(422, "您已加入该暖圈");
            }
            int id = 0;
            for (Apply a : applies) {
                if (a.circle_id == ci.id && a.user_id == user.id && a.status == 0) {
                    throw new Refused(422, "您已申请加入，请等待圈主审核");
                }
                id = Math.max(id, a.id);
            }
            Apply a = new Apply();
            a.id = id + 1;
            a.circle_id = ci.id;
            a.user_id = user.id;
            a.message = message == null ? "" : message;
            a.created_at = now();
            applies.add(a);
            return a;
        }

        int nextPostId() {
            int id = 0;
            for (Post p : posts) {
                id = Math.max(id, p.id);
            }
            return id + 1;
        }

        int nextCommentId() {
            int id = 0;
            for (Comment co : comments) {
                id = Math.max(id, co.id);
            }
            return id + 1;
        }

        int replies(int commentId) {
            int n = 0;
            for (Comment co : comments) {
                if (co.pid == commentId) {
                    n++;
                }
            }
            return n;
        }

        int commentCount(int postId) {
            int n = 0;
            for (Comment co : comments) {
                if (co.post_id == postId) {
                    n++;
                }
            }
            return n;
        }
    }

    private CirclePaths() {
    }

    public static State state(Store store) {
        return store.part(State.class, () -> store.seed("circle", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("circle/cates", c -> st.cates);
        s.nt("circle/circleIndex", c -> {
            Store.User me = c.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            if (me != null) {
                for (Circle ci : st.joined(me.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", ci.id);
                    m.put("circles_avatar", ci.circles_avatar);
                    m.put("circles_title", ci.circles_title);
                    mine.add(m);
                }
            }
            Map<String, Object> page = c.paged(items(c.store(), st, st.posts(0)));
            page.put("circleList", mine);
            return page;
        });
        s.nt("circle/is_apply", c -> {
            Store.User me = c.requireUser();
            for (Apply a : st.applies) {
                if (a.status == 0 && st.circle(a.circle_id).user_id == me.id) {
                    return 1;
                }
            }
            return 0;
        });
        s.nt("circle/allCircleList", c -> {
            String search = c.param("search") == null ? "" : c.param("search").trim();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Cate ca : st.cates) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Circle ci : st.circles) {
                    if (ci.cate_id == ca.id && ci.status == 1 && ci.circles_title.contains(search)) {
                        found.add(info(st, ci, c.user()));
                    }
                }
                if (!found.isEmpty()) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("id", ca.id);
                    g.put("cate_name", ca.cate_name);
                    g.put("circle_list", found);
                    groups.add(g);
                }
            }
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("orther", c.paged(groups));
            return all;
        });
        s.nt("circle/circleList", c -> {
            int cateId = c.intParam("cate_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Circle ci : st.circles) {
                if (ci.cate_id == cateId && ci.status == 1) {
                    list.add(info(st, ci, null));
                }
            }
            return c.paged(list);
        });
        s.nt("circle/postList", c -> {
            Circle ci = approved(st, c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("circles_avatar", ci.circles_avatar);
            m.put("circles_title", ci.circles_title);
            m.put("circles_desc", ci.circles_desc);
            m.put("is_join", c.user() != null && ci.members.contains(c.user().id) ? 1 : 0);
            m.put("post_list", c.paged(items(c.store(), st, st.posts(ci.id))));
            return m;
        });
        s.nt("circle/info", c -> info(st, approved(st, c), c.user()));
        s.nt("circle/applyJoin", c -> {
            Store.User me = c.requireUser();
            st.apply(approved(st, c), me, c.param("message"));
            c.message("申请已提交，请等待圈主审核");
            return null;
        });
        s.nt("circle/circleSignOut", c -> {
            Store.User me = c.requireUser();
            Circle ci = approved(st, c);
            if (ci.user_id == me.id) {
                throw new Refused(422, "圈主不能退出暖圈");
            }
            if (!ci.members.remove(Integer.valueOf(me.id))) {
                throw new Refused(422, "您还未加入该暖圈");
            }
            c.message("已退出暖圈");
            return null;
        });
        s.nt("circle/myCircle", c -> {
            Store.User me = c.requireUser();
            String search = c.param("search") == null ? "" : c.param("search").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Circle ci : st.joined(me.id)) {
                if (ci.circles_title.contains(search)) {
                    list.add(info(st, ci, me));
                }
            }
            return c.paged(list);
        });
        s.nt("circle/userJoinCircleList", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Circle ci : st.joined(me.id)) {
                list.add(info(st, ci, me));
            }
            return list;
        });
        s.nt("circle/myApply", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = st.applies.size() - 1; i >= 0; i--) {
                Apply a = st.applies.get(i);
                Circle ci = st.circle(a.circle_id);
                int kind = ci.user_id == me.id ? 1 : a.user_id == me.id ? 2 : 0;
                if (kind != 0) {
                    Store.User applicant = c.store().user(a.user_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.id);
                    m.put("apply", kind);
                    m.put("avatar", applicant.avatar);
                    m.put("nickname", applicant.nickname);
                    m.put("circle_name", ci.circles_title);
                    m.put("message", a.message);
                    m.put("status", a.status);
                    list.add(m);
                }
            }
            return c.paged(list);
        });
        s.nt("circle/examine", c -> {
            Store.User me = c.requireUser();
            Apply a = null;
            int id = c.intParam("apply_id", 0);
            for (Apply each : st.applies) {
                if (each.id == id) {
                    a = each;
                }
            }
            if (a == null) {
                throw new Refused(404, "申请不存在");
            }
            Circle ci = st.circle(a.circle_id);
            if (ci.user_id != me.id) {
                throw new Refused(403, "只有圈主可以审核");
            }
            int status = c.intParam("status", 0);
            if (status != 1 && status != 2) {
                throw new Refused(422, "审核状态有误");
            }
            if (a.status != 0) {
                throw new Refused(422, "该申请已处理");
            }
            a.status = status;
            if (status == 1 && !ci.members.contains(a.user_id)) {
                ci.members.add(a.user_id);
            }
            c.message(status == 1 ? "已同意" : "已拒绝");
            return null;
        });
        s.nt("circle/create", c -> {
            Store.User me = c.requireUser();
            Call.FilePart avatar = c.file("circles_avatar");
            if (avatar == null || avatar.bytes.length == 0) {
                throw new Refused(422, "请选择头像!");
            }
            String title = c.need("circles_title", "请将信息填写完整!");
            String linkman = c.need("circles_linkman", "请将信息填写完整!");
            String phone = c.need("circles_phone", "请将信息填写完整!");
            String desc = c.need("circles_desc", "请将信息填写完整!");
            Cate cate = st.cate(c.intParam("circles_cate_id", 0));
            if (cate == null) {
                throw new Refused(422, "请选择暖圈类别!");
            }
            for (Circle ci : st.circles) {
                if (ci.status != 2 && ci.circles_title.equals(title)) {
                    throw new Refused(422, "该暖圈名称已存在");
                }
            }
            Circle ci = st.create(me, cate.id, title, linkman, phone, desc);
            ci.circles_avatar = "https://img.example/upload/circle/" + ci.id + "/" + avatar.filename;
            c.message("申请已提交，请等待审核");
            return null;
        });
        s.nt("circle/myApplyCircles", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = st.circles.size() - 1; i >= 0; i--) {
                if (st.circles.get(i).user_id == me.id) {
                    list.add(info(st, st.circles.get(i), me));
                }
            }
            return c.paged(list);
        });
        s.nt("circle/posting", c -> {
            Store.User me = c.requireUser();
            Circle ci = st.circle(c.intParam("circle_id", 0));
            if (ci == null || ci.status != 1) {
                throw new Refused(422, "交流圈未选择");
            }
            if (!ci.members.contains(me.id)) {
                throw new Refused(403, "请先加入该暖圈");
            }
            String title = c.need("post_title", "请输入标题");
            List<Call.FilePart> covers = new ArrayList<>();
            for (Call.FilePart f : c.files()) {
                if (f.name.startsWith("post_cover")) {
                    covers.add(f);
                }
            }
            if (covers.size() > MAX_COVERS) {
                throw new Refused(422, "最多上传" + MAX_COVERS + "张图片");
            }
            Post p = new Post();
            p.id = st.nextPostId();
            p.circle_id = ci.id;
            p.user_id = me.id;
            p.post_title = title;
            p.post_desc = c.param("post_desc") == null ? "" : c.param("post_desc");
            for (int i = 0; i < covers.size(); i++) {
                p.post_cover.add("https://img.example/upload/post/" + p.id + "/" + i + "_" + covers.get(i).filename);
            }
            p.created_at = now();
            st.posts.add(p);
            c.message("发布成功");
            return null;
        });
        s.nt("circle/postDetail", c -> detail(c, st, post(st, c)));
        s.nt("circle/postStars", c -> {
            Store.User me = c.requireUser();
            Post p = post(st, c);
            c.message(toggle(p.stars, me.id) ? "点赞成功" : "已取消点赞");
            return null;
        });
        s.nt("circle/circleShare", c -> {
            c.requireUser();
            post(st, c).share++;
            c.message("分享成功");
            return null;
        });
        s.nt("circle/readPostIntegral", c -> {
            Store.User me = c.requireUser();
            Post p = post(st, c);
            if (c.intParam("read_time", 0) >= READ_SECONDS && p.rewarded.add(me.id)) {
                me.integral += READ_POINTS;
                me.today_integral += READ_POINTS;
                PointsPaths.Log log = new PointsPaths.Log();
                log.user_id = me.id;
                log.integral = READ_POINTS;
                log.desc = "阅读暖圈帖子";
                log.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                PointsPaths.state(c.store()).logs.add(log);
                c.message("阅读奖励" + READ_POINTS + "积分");
            } else {
                c.message("阅读未满" + READ_SECONDS + "秒或已领取奖励");
            }
            return null;
        });
        s.nt("circle/postComment", c -> {
            Store.User me = c.requireUser();
            Post p = post(st, c);
            String content = c.need("comment_content", "请输入评论内容");
            int pid = c.intParam("pid", 0);
            Comment parent = st.comment(pid);
            if (pid != 0 && (parent == null || parent.post_id != p.id)) {
                throw new Refused(404, "评论不存在");
            }
            Comment co = new Comment();
            co.id = st.nextCommentId();
            co.post_id = p.id;
            co.pid = pid;
            co.user_id = me.id;
            co.comment_content = content;
            co.created_at = now();
            st.comments.add(co);
            c.message("评论成功");
            return null;
        });
        s.nt("circle/commentDetail", c -> {
            Comment co = comment(st, c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment reply : st.comments) {
                if (reply.pid == co.id) {
                    list.add(comment(c.store(), st, reply, c.user()));
                }
            }
            return list;
        });
        s.nt("circle/commentStars", c -> {
            Store.User me = c.requireUser();
            c.message(toggle(comment(st, c).stars, me.id) ? "点赞成功" : "已取消点赞");
            return null;
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Adds the user to the set, or takes them out when already in; true when added. */
    static boolean toggle(Set<Integer> set, int userId) {
        if (set.remove(userId)) {
            return false;
        }
        set.add(userId);
        return true;
    }

    /** The approved circle named by the circle_id field; refused when there is none. */
    static Circle approved(State st, Call c) {
        Circle ci = st.circle(c.intParam("circle_id", 0));
        if (ci == null || ci.status != 1) {
            throw new Refused(404, "暖圈不存在");
        }
        return ci;
    }

    static Post post(State st, Call c) {
        Post p = st.post(c.intParam("post_id", 0));
        if (p == null) {
            throw new Refused(404, "该帖子已删除");
        }
        return p;
    }

    static Comment comment(State st, Call c) {
        Comment co = st.comment(c.intParam("comment_id", 0));
        if (co == null) {
            throw new Refused(404, "评论不存在");
        }
        return co;
    }

    /** A circle as the lists show it (NuanQuanInfoBean); is_join for the viewer (may be null). */
    static Map<String, Object> info(State st, Circle ci, Store.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ci.id);
        m.put("circles_title", ci.circles_title);
        m.put("circles_avatar", ci.circles_avatar);
        m.put("circles_desc", ci.circles_desc);
        m.put("circles_cate_name", st.cate(ci.cate_id) == null ? "" : st.cate(ci.cate_id).cate_name);
        m.put("user_count", ci.members.size());
        m.put("publish_count", st.posts(ci.id).size());
        m.put("is_join", viewer != null && ci.members.contains(viewer.id) ? 1 : 0);
        m.put("status", ci.status);
        m.put("created_at", String.valueOf(ci.created_at));
        return m;
    }

    /** Posts as the feeds show them (NuanQuanItemPublicBean). */
    static List<Map<String, Object>> items(Store store, State st, List<Post> posts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post p : posts) {
            Store.User author = store.user(p.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("circle_id", p.circle_id);
            m.put("circle_name", st.circle(p.circle_id).circles_title);
            m.put("nickname", author.nickname);
            m.put("avatar", author.avatar);
            m.put("post_title", p.post_title);
            m.put("post_cover", p.post_cover);
            m.put("comment", st.commentCount(p.id));
            m.put("created_at", p.created_at);
            list.add(m);
        }
        return list;
    }

    /** A comment or reply (NuanQuanCommentBean); is_comment_star for the viewer (may be null). */
    static Map<String, Object> comment(Store store, State st, Comment co, Store.User viewer) {
        Store.User author = store.user(co.user_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", co.id);
        m.put("pid", co.pid);
        m.put("post_id", co.post_id);
        m.put("nickname", author.nickname);
        m.put("avatar", author.avatar);
        m.put("comment_content", co.comment_content);
        m.put("comment_count", st.replies(co.id));
        m.put("created_at", co.created_at);
        m.put("star", co.stars.size());
        m.put("is_comment_star", viewer != null && co.stars.contains(viewer.id) ? 1 : 0);
        return m;
    }

    /** A post with its covers, comments (newest first) and share card (NuanQuanCirclePostDetailBean); counts a read. */
    static Map<String, Object> detail(Call c, State st, Post p) {
        Store.User me = c.user();
        Store.User author = c.store().user(p.user_id);
        Circle ci = st.circle(p.circle_id);
        p.read++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", author.id);
        m.put("uuid", author.uuid);
        m.put("nickname", author.nickname);
        m.put("avatar", author.avatar);
        m.put("circle_id", ci.id);
        m.put("circle_name", ci.circles_title);
        m.put("user_count", ci.members.size());
        m.put("comment", st.commentCount(p.id));
        m.put("star", p.stars.size());
        m.put("read", p.read);
        m.put("post_title", p.post_title);
        m.put("post_desc", p.post_desc);
        m.put("created_at", p.created_at);
        m.put("is_attention", me != null && ContentPaths.state(c.store()).followed(me.id).contains(author.id) ? 1 : 0);
        m.put("is_star", me != null && p.stars.contains(me.id) ? 1 : 0);
        m.put("last_time", me != null && !p.rewarded.contains(me.id) ? READ_SECONDS : 0);
        List<Map<String, Object>> covers = new ArrayList<>();
        for (String url : p.post_cover) {
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("image", url);
            covers.add(cover);
        }
        m.put("post_covers", covers);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment co = st.comments.get(i);
            if (co.post_id == p.id && co.pid == 0) {
                comments.add(comment(c.store(), st, co, me));
            }
        }
        m.put("post_comment", comments);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", p.post_title);
        share.put("desc", p.post_desc.length() > 50 ? p.post_desc.substring(0, 50) : p.post_desc);
        share.put("image", p.post_cover.isEmpty() ? ci.circles_avatar : p.post_cover.get(0));
        m.put("share", share);
        return m;
    }
}
