// Part of the stand-in for the app's two backends (see StandInServer): the contacts and group paths of
// ApiUtilNuanTong and the chat profiles (user/userinfo/uuid, user/userinfo/more).
package com.norvilor.warmtopline.standin;

import android.os.Looper;

import com.ibm.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Consumer;

import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;

/**
 * Friends, groups and their requests (chat/...), chat profiles. Users are named by uuid, as the chat cloud names
 * its clients. State and seed: {@link State} (chat.json); tests and other areas reach it with {@link #state(Store)}.
 * <ul>
 * <li>Requests ({@link Apply}): chat/apply/friend (type 2, to a user) and chat/apply/group (type 1, to a group's
 * owner and admins) wait (status 0) until chat/agree/friend or chat/agree/group agrees (1: the two become friends,
 * or the user a member) or refuses (2: nothing changes). chat/add/group/user invites users into a group (type 0,
 * agreed by the invited user). chat/apply/list lists the requests a user may answer, chat/message/count counts
 * the waiting ones. chat/user/delete ends a friendship.</li>
 * <li>Groups ({@link Group}): chat/create/group makes one with its owner and the chosen users as members;
 * chat/group/user shows it to members (search by nickname); the owner or an admin renames it or sets its
 * description (chat/update/group/name) and removes members (chat/remove/group/user); the owner makes admins
 * (chat/group/admin) and disbands it (chat/disband/group); a member other than the owner leaves
 * (chat/group/out).</li>
 * <li>Lists: chat/friend and chat/group by index letter (pinyin initial, "#" last), chat/search users and
 * groups by name, chat/home/group and user/userinfo/more for the chat kit's names and avatars.</li>
 * </ul>
 * A group's conversation lives in the chat cloud ({@link Cloud}): the server makes it with the group's members
 * and removes a member it removes; the app itself joins or adds members when a request is agreed, kicks the
 * members when it disbands and quits when it leaves, as its screens do.
 */
public final class ChatPaths {

    /** Request types (BeiChatPublicDataBean.type). */
    public static final int INVITE = 0;
    public static final int APPLY_GROUP = 1;
    public static final int APPLY_FRIEND = 2;

    /** Two users who are friends. */
    public static class Friendship {
        public String user;
        public String friend;

        public boolean of(String a, String b) {
            return user.equals(a) && friend.equals(b) || user.equals(b) && friend.equals(a);
        }
    }

    /** A request: from asks to (type 0 and 2) or the group's owner and admins (type 1); status 0 waits, 1 agreed, 2 refused. */
    public static class Apply {
        public String objectId;
        public int type;
        public String from;
        public String to;
        public String group;
        public String message = "";
        public int status;
    }

    /** A group member (objectId is the membership's id). */
    public static class Member {
        public String objectId;
        public String uuid;
    }

    public static class Group {
        public String objectId;
        public String conversationId;
        public String owner;
        public String name;
        public String avatar = "";
        public String desc = "";
        public List<String> admins = new ArrayList<>();
        public List<Member> members = new ArrayList<>();

        public Member member(String uuid) {
            for (Member m : members) {
                if (m.uuid.equals(uuid)) {
                    return m;
                }
            }
            return null;
        }

        public boolean manages(String uuid) {
            return owner.equals(uuid) || admins.contains(uuid);
        }
    }

    /** The chat state, seeded from chat.json (friends, groups, applies). */
    public static class State {
        public List<Friendship> friends = new ArrayList<>();
        public List<Group> groups = new ArrayList<>();
        public List<Apply> applies = new ArrayList<>();

        public boolean friends(String a, String b) {
            for (Friendship f : friends) {
                if (f.of(a, b)) {
                    return true;
                }
            }
            return false;
        }

        public void befriend(String a, String b) {
            if (!friends(a, b)) {
                Friendship f = new Friendship();
                f.user = a;
                f.friend = b;
                friends.add(f);
            }
        }

        public List<String> friendsOf(String uuid) {
            List<String> list = new ArrayList<>();
            for (Friendship f : friends) {
                if (f.user.equals(uuid)) {
                    list.add(f.friend);
                } else if (f.friend.equals(uuid)) {
                    list.add(f.user);
                }
            }
            return list;
        }

        public Group group(String objectId) {
            for (Group g : groups) {
                if (g.objectId.equals(objectId)) {
                    return g;
                }
            }
            return null;
        }

        public Apply apply(String objectId) {
            for (Apply a : applies) {
                if (a.objectId.equals(objectId)) {
                    return a;
                }
            }
            return null;
        }

        /** The waiting request of this kind from the user to the user or group, or null. */
        Apply waiting(int type, String from, String to, String group) {
            for (Apply a : applies) {
                if (a.status == 0 && a.type == type && a.from.equals(from)
                        && (to == null || to.equals(a.to)) && (group == null || group.equals(a.group))) {
                    return a;
                }
            }
            return null;
        }

        /** Whether the user answers the request: the one asked, or the group's owner or an admin. */
        boolean answers(Apply a, String uuid) {
            if (a.type == APPLY_GROUP) {
                Group g = group(a.group);
                return g != null && g.manages(uuid);
            }
            return uuid.equals(a.to);
        }

        /** A new waiting request. */
        public Apply request(int type, String from, String to, String group, String message) {
            Apply a = new Apply();
            a.objectId = newId();
            a.type = type;
            a.from = from;
            a.to = to;
            a.group = group;
            a.message = message == null ? "" : message.trim();
            applies.add(a);
            return a;
        }

        /** A new group of the owner and the users (each once), its conversation made in the chat cloud. */
        public Group create(String owner, String name, List<String> users) {
            Group g = new Group();
            g.objectId = newId();
            g.conversationId = newId();
            g.owner = owner;
            g.name = name;
            join(g, owner);
            for (String uuid : users) {
                join(g, uuid);
            }
            groups.add(g);
            List<String> members = new ArrayList<>();
            for (Member m : g.members) {
                members.add(m.uuid);
            }
            Cloud.addMembers(g.conversationId, g.objectId, members);
            return g;
        }

        void join(Group g, String uuid) {
            if (g.member(uuid) == null) {
                Member m = new Member();
                m.objectId = newId();
                m.uuid = uuid;
                g.members.add(m);
            }
        }

        void leave(Group g, Member m) {
            g.members.remove(m);
            g.admins.remove(m.uuid);
        }
    }

    /**
     * The server's side of the chat cloud. The real backend makes a group's conversation (the app only opens it by
     * the id handed out) and removes members through the cloud's server API. Here the cloud is the in-process
     * stand-in (stubs/java/cn/leancloud/im/v2) in the same JVM, so the server works on it through its public client
     * API, under a client id of its own that is never a member, on the main thread like every user of the stand-in.
     * The work is posted before the reply goes out, so it runs before the app handles the reply. This is the one
     * place the server touches the cloud; it needs the app's main looper (tests and the start command have it).
     */
    static final class Cloud {
        static final String CLIENT_ID = "standin-server";

        private Cloud() {
        }

        /** Adds the members to the conversation, marking it as the group's (the chat rows read "groupObjectId"). */
        static void addMembers(final String conversationId, final String groupObjectId, final List<String> members) {
            run(client -> {
                client.getConversation(conversationId).setAttribute("groupObjectId", groupObjectId);
                client.getConversation(conversationId).addMembers(members, done());
            });
        }

        static void kick(final String conversationId, final String member) {
            run(client -> client.getConversation(conversationId).kickMembers(Collections.singletonList(member), done()));
        }

        private static void run(final Consumer<AVIMClient> work) {
            new android.os.Handler(Looper.getMainLooper()).post(() -> AVIMClient.getInstance(CLIENT_ID).open(
                    new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient client, AVIMException e) {
                            work.accept(client);
                        }
                    }));
        }

        private static AVIMConversationCallback done() {
            return new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    private static Transliterator pinyin;

    private ChatPaths() {
    }

    public static State state(Store store) {
        return store.part(State.class, () -> store.seed("chat", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("user/userinfo/uuid", c -> {
            Store.User user = c.store().findUser(c.need("uuid", "用户不存在"));
            if (user == null) {
                throw new Refused(404, "用户不存在");
            }
            return user.info();
        });
        s.nt("user/userinfo/more", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String uuid : c.list("uuid")) {
                Store.User user = c.store().userByUuid(uuid);
                if (user != null) {
                    list.add(user.brief());
                }
            }
            return list;
        });
        s.nt("chat/home/group", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : c.list("object_id")) {
                Group g = st.group(id);
                if (g != null) {
                    list.add(groupRow(g));
                }
            }
            return list;
        });
        s.nt("chat/search", c -> {
            Store.User me = c.requireUser();
            String keyword = c.need("keyword", "请输入搜索内容!");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : c.store().users()) {
                if (u != me && (u.nickname.contains(keyword) || keyword.equals(u.phone))) {
                    Map<String, Object> row = userRow(u);
                    row.put("apply", st.waiting(APPLY_FRIEND, me.uuid, u.uuid, null) != null);
                    users.add(row);
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Group g : st.groups) {
                if (g.name.contains(keyword)) {
                    Map<String, Object> row = groupRow(g);
                    row.put("apply", st.waiting(APPLY_GROUP, me.uuid, null, g.objectId) != null);
                    groups.add(row);
                }
            }
            Map<String, Object> found = new LinkedHashMap<>();
            found.put("users", c.slice(users));
            found.put("groups", c.slice(groups));
            return found;
        });
        s.nt("chat/friend", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String uuid : st.friendsOf(me.uuid)) {
                Store.User friend = c.store().userByUuid(uuid);
                if (friend != null) {
                    rows.add(userRow(friend));
                }
            }
            return indexed(rows, "nickname");
        });
        s.nt("chat/group", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Group g : st.groups) {
                if (g.member(me.uuid) != null) {
                    rows.add(groupRow(g));
                }
            }
            return indexed(rows, "groupName");
        });
        s.nt("chat/apply/friend", c -> {
            Store.User me = c.requireUser();
            Store.User to = c.store().userByUuid(c.need("apply_user_id", "用户不存在"));
            if (to == null) {
                throw new Refused(404, "用户不存在");
            }
            if (to == me) {
                throw new Refused(422, "不能添加自己为好友");
            }
            if (st.friends(me.uuid, to.uuid)) {
                throw new Refused(422, "对方已经是您的好友");
            }
            if (st.waiting(APPLY_FRIEND, me.uuid, to.uuid, null) != null) {
                throw new Refused(422, "已发送好友申请，请等待对方验证");
            }
            st.request(APPLY_FRIEND, me.uuid, to.uuid, null, c.param("message"));
            c.message("好友申请已发送");
            return null;
        });
        s.nt("chat/apply/group", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("group_object_id", "群聊不存在"));
            if (g.member(me.uuid) != null) {
                throw new Refused(422, "您已是该群成员");
            }
            if (st.waiting(APPLY_GROUP, me.uuid, null, g.objectId) != null) {
                throw new Refused(422, "已申请加入，请等待群主验证");
            }
            st.request(APPLY_GROUP, me.uuid, null, g.objectId, c.param("message"));
            c.message("入群申请已发送");
            return null;
        });
        s.nt("chat/apply/list", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = st.applies.size() - 1; i >= 0; i--) {
                Apply a = st.applies.get(i);
                if (st.answers(a, me.uuid)) {
                    rows.add(applyRow(c.store(), st, a));
                }
            }
            return c.slice(rows);
        });
        s.nt("chat/message/count", c -> {
            Store.User me = c.requireUser();
            int count = 0;
            for (Apply a : st.applies) {
                if (a.status == 0 && st.answers(a, me.uuid)) {
                    count++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", count);
            return data;
        });
        s.nt("chat/agree/friend", c -> {
            Store.User me = c.requireUser();
            Apply a = answer(c, st, me, APPLY_FRIEND);
            if (a.status == 1) {
                st.befriend(a.from, a.to);
                c.message("已添加好友");
            } else {
                c.message("已拒绝");
            }
            return null;
        });
        s.nt("chat/agree/group", c -> {
            Store.User me = c.requireUser();
            Apply a = answer(c, st, me, -1);
            if (a.status == 1) {
                st.join(st.group(a.group), a.type == INVITE ? a.to : a.from);
                c.message("已同意");
            } else {
                c.message("已拒绝");
            }
            return applyRow(c.store(), st, a);
        });
        s.nt("chat/user/delete", c -> {
            Store.User me = c.requireUser();
            String uuid = c.need("uuid", "用户不存在");
            boolean removed = false;
            for (int i = st.friends.size() - 1; i >= 0; i--) {
                if (st.friends.get(i).of(me.uuid, uuid)) {
                    st.friends.remove(i);
                    removed = true;
                }
            }
            if (!removed) {
                throw new Refused(422, "对方不是您的好友");
            }
            c.message("删除成功");
            return new LinkedHashMap<String, Object>();
        });
        s.nt("chat/create/group", c -> {
            Store.User me = c.requireUser();
            String name = c.need("group_name", "请输入群聊名称!");
            List<String> users = new ArrayList<>();
            for (String uuid : c.list("group_user")) {
                if (c.store().userByUuid(uuid) == null) {
                    throw new Refused(404, "用户不存在");
                }
                users.add(uuid);
            }
            Group g = st.create(me.uuid, name, users);
            c.message("创建成功");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("conversationId", g.conversationId);
            data.put("groupObjectId", g.objectId);
            return data;
        });
        s.nt("chat/group/user", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("object_id", "群聊不存在"));
            if (g.member(me.uuid) == null) {
                throw new Refused(403, "您不是该群成员");
            }
            String search = c.param("search") == null ? "" : c.param("search").trim();
            List<Map<String, Object>> users = new ArrayList<>();
            for (Member m : g.members) {
                Store.User u = c.store().userByUuid(m.uuid);
                if (u != null && u.nickname.contains(search)) {
                    Map<String, Object> row = userRow(u);
                    row.remove("friendId");
                    row.put("objectId", m.objectId);
                    row.put("groupObjectId", g.objectId);
                    users.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("group", groupRow(g));
            data.put("groupUser", users);
            return data;
        });
        s.nt("chat/update/group/name", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("object_id", "群聊不存在"));
            if (!g.manages(me.uuid)) {
                throw new Refused(403, "只有群主或管理员可以修改");
            }
            if (c.param("group_name") != null) {
                g.name = c.need("group_name", "请填写修改的内容!");
            } else {
                g.desc = c.need("desc", "请填写修改的内容!");
            }
            c.message("修改成功");
            return null;
        });
        s.nt("chat/add/group/user", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("group_object_id", "群聊不存在"));
            if (g.member(me.uuid) == null) {
                throw new Refused(403, "您不是该群成员");
            }
            int invited = 0;
            for (String uuid : c.list("group_user")) {
                if (c.store().userByUuid(uuid) != null && g.member(uuid) == null
                        && st.waiting(INVITE, me.uuid, uuid, g.objectId) == null) {
                    st.request(INVITE, me.uuid, uuid, g.objectId, "");
                    invited++;
                }
            }
            if (invited == 0) {
                throw new Refused(422, "所选好友已在群中或已邀请");
            }
            c.message("邀请已发送");
            return null;
        });
        s.nt("chat/remove/group/user", c -> {
            Store.User me = c.requireUser();
            String id = c.need("object_id", "成员不存在");
            Group group = null;
            Member member = null;
            for (Group g : st.groups) {
                for (Member m : g.members) {
                    if (m.objectId.equals(id)) {
                        group = g;
                        member = m;
                    }
                }
            }
            if (member == null) {
                throw new Refused(404, "成员不存在");
            }
            if (!group.manages(me.uuid) || member.uuid.equals(group.owner)) {
                throw new Refused(403, "您不能移除该成员");
            }
            st.leave(group, member);
            Cloud.kick(group.conversationId, member.uuid);
            c.message("移除成功");
            return null;
        });
        s.nt("chat/group/admin", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("group_object_id", "群聊不存在"));
            if (!g.owner.equals(me.uuid)) {
                throw new Refused(403, "只有群主可以设置管理员");
            }
            String id = c.need("group_user_object_id", "成员不存在");
            Member member = null;
            for (Member m : g.members) {
                if (m.objectId.equals(id)) {
                    member = m;
                }
            }
            if (member == null) {
                throw new Refused(404, "成员不存在");
            }
            if (g.manages(member.uuid)) {
                throw new Refused(422, "该成员已是管理员");
            }
            g.admins.add(member.uuid);
            c.message("设置成功");
            return null;
        });
        s.nt("chat/disband/group", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("group_object_id", "群聊不存在"));
            if (!g.owner.equals(me.uuid)) {
                throw new Refused(403, "只有群主可以解散本群");
            }
            st.groups.remove(g);
            st.applies.removeIf(a -> g.objectId.equals(a.group));
            c.message("群聊已解散");
            return null;
        });
        s.nt("chat/group/out", c -> {
            Store.User me = c.requireUser();
            Group g = group(st, c.need("group_object_id", "群聊不存在"));
            Member m = g.member(me.uuid);
            if (m == null) {
                throw new Refused(403, "您不是该群成员");
            }
            if (g.owner.equals(me.uuid)) {
                throw new Refused(422, "群主不能退出，请解散本群");
            }
            st.leave(g, m);
            c.message("已退出本群");
            return null;
        });
    }

    /** The waiting request named by object_id that the user answers with status 1 or 2 (type -1: a group one). */
    private static Apply answer(Call c, State st, Store.User me, int type) {
        Apply a = st.apply(c.need("object_id", "申请不存在"));
        if (a == null || (type == -1 ? a.type == APPLY_FRIEND || st.group(a.group) == null : a.type != type)
                || !st.answers(a, me.uuid)) {
            throw new Refused(404, "申请不存在");
        }
        if (a.status != 0) {
            throw new Refused(422, "该申请已处理");
        }
        int status = c.intParam("status", 0);
        if (status != 1 && status != 2) {
            throw new Refused(422, "status 有误");
        }
        a.status = status;
        return a;
    }

    private static Group group(State st, String objectId) {
        Group g = st.group(objectId);
        if (g == null) {
            throw new Refused(404, "群聊不存在");
        }
        return g;
    }

    /** A user as the contact screens show it (BeiChatPublicDataBean). */
    private static Map<String, Object> userRow(Store.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uuid", u.uuid);
        row.put("userId", u.uuid);
        row.put("friendId", u.uuid);
        row.put("nickname", u.nickname);
        row.put("avatar", u.avatar);
        row.put("initials", initial(u.nickname));
        return row;
    }

    /** A group as the contact and chat screens show it (BeiChatPublicDataBean, ChatHomeGroupBean). */
    private static Map<String, Object> groupRow(Group g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("objectId", g.objectId);
        row.put("groupObjectId", g.objectId);
        row.put("conversationId", g.conversationId);
        row.put("userId", g.owner);
        row.put("groupName", g.name);
        row.put("groupAvatar", g.avatar);
        row.put("desc", g.desc);
        row.put("initials", initial(g.name));
        return row;
    }

    /** A request as the answering user sees it: from whom, about which group, and its state. */
    private static Map<String, Object> applyRow(Store store, State st, Apply a) {
        Map<String, Object> row = new LinkedHashMap<>();
        Store.User from = store.userByUuid(a.from);
        row.put("objectId", a.objectId);
        row.put("userId", a.from);
        row.put("nickname", from == null ? "" : from.nickname);
        row.put("avatar", from == null ? "" : from.avatar);
        row.put("type", a.type);
        row.put("status", a.status);
        row.put("message", a.message);
        Group g = a.group == null ? null : st.group(a.group);
        if (g != null) {
            row.put("groupName", g.name);
            row.put("groupObjectId", g.objectId);
            row.put("conversationId", g.conversationId);
        }
        return row;
    }

    /** The rows under their index letters (BeiChatChatFriendBean), A to Z then "#", each by name. */
    private static List<Map<String, Object>> indexed(List<Map<String, Object>> rows, final String nameKey) {
        Collections.sort(rows, Comparator.comparing(r -> (String) r.get(nameKey)));
        Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>(
                Comparator.comparing((String letter) -> letter.equals("#")).thenComparing(Comparator.naturalOrder()));
        for (Map<String, Object> row : rows) {
            byLetter.computeIfAbsent((String) row.get("initials"), k -> new ArrayList<>()).add(row);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byLetter.entrySet()) {
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("index", e.getKey());
            index.put("data", e.getValue());
            list.add(index);
        }
        return list;
    }

    /**
     * The upper-case initial of the name, of its pinyin for a Chinese character (ICU4J's transliterator, which
     * Robolectric brings onto the test classpath); "#" when it is no letter.
     */
    static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = pinyin.transliterate(name.substring(0, Character.charCount(name.codePointAt(0))));
        char letter = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }
}
