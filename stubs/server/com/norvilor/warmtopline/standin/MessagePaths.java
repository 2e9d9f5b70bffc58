// Part of the stand-in for the app's two backends (see StandInServer): the message paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notifications and BBM messages (message/...).
 * <p>
 * message/messages lists the caller's notifications, newest first, paged (MessageMessagesBean: last_page, data of
 * {id, read_at, updated_at, data {name, avatar, title, message, image, extra {url}}}); read_at is null until the
 * caller reads it. message/makeread (notify_id) marks one read for the caller alone; it stays read, the first
 * read time kept. message/detail (notify_id) answers one of the caller's notifications (MessageInfoBean: data
 * {title, from, time, content, urls}) and marks it read as makeread does. home/unreadCount counts the caller's
 * unread notifications. message/bbm lists the caller's BBM shop messages, newest first, paged (MessageBBmBean:
 * type 1 shop notice, 2 sales; title, desc, image, content (HTML), create_time, urls). A notification or BBM
 * message with user_id 0 goes to every user.
 * State and seed: {@link State} (message.json); tests reach it with {@link #state(Store)}.
 */
public final class MessagePaths {

    /** A notification's link, which a tap on it opens. */
    static class Extra {
        String url = "";
    }

    /** What a notification says and who sent it (MessageMessagesBean.DataBeanX.DataBean). */
    static class Body {
        String name = "";
        String avatar = "";
        String title = "";
        String message = "";
        String image = "";
        Extra extra = new Extra();
    }

    /** A notification to one user (user_id) or to all (user_id 0). */
    static class Notification {
        String id;
        int user_id;
        String updated_at = "";
        Body data = new Body();
    }

    /** A BBM shop message (MessageBBmBean.DataBean) to one user or to all (user_id 0). */
    static class Bbm {
        int id;
        int user_id;
        int type;
        String title = "";
        String desc = "";
        String image = "";
        String content = "";
        String create_time = "";
        String urls = "";
    }

    /** The message state, seeded from message.json (notifications, bbm). */
    public static class State {
        List<Notification> notifications = new ArrayList<>();
        List<Bbm> bbm = new ArrayList<>();
        /** User id to the ids of the notifications the user read, with the time read. */
        final Map<Integer, Map<String, String>> reads = new HashMap<>();

        /** The user's notifications, newest first. */
        List<Notification> notifications(Store.User user) {
            List<Notification> mine = new ArrayList<>();
            for (Notification n : notifications) {
                if (n.user_id == 0 || n.user_id == user.id) {
                    mine.add(n);
                }
            }
            mine.sort((a, b) -> b.updated_at.compareTo(a.updated_at));
            return mine;
        }

        /** When the user read the notification, or null while unread. */
        String readAt(Store.User user, Notification n) {
            Map<String, String> read = reads.get(user.id);
            return read == null ? null : read.get(n.id);
        }

        /** The number of the user's notifications not yet read. */
        public int unread(Store.User user) {
            int count = 0;
            for (Notification n : notifications(user)) {
                if (readAt(user, n) == null) {
                    count++;
                }
            }
            return count;
        }

        /** Marks the user's notification with this id read (the first read time kept) and answers it. */
        Notification read(Store.User user, String id) {
            for (Notification n : notifications(user)) {
                if (n.id.equals(id)) {
                    Map<String, String> read = reads.computeIfAbsent(user.id, k -> new HashMap<>());
                    if (!read.containsKey(n.id)) {
                        read.put(n.id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    }
                    return n;
                }
            }
            throw new Refused(404, "消息不存在");
        }

        List<Bbm> bbm(Store.User user) {
            List<Bbm> mine = new ArrayList<>();
            for (Bbm m : bbm) {
                if (m.user_id == 0 || m.user_id == user.id) {
                    mine.add(m);
                }
            }
            mine.sort((a, b) -> b.create_time.compareTo(a.create_time));
            return mine;
        }
    }

    private MessagePaths() {
    }

    public static State state(Store store) {
        return store.part(State.class, () -> store.seed("message", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("message/messages", c -> {
            Store.User me = c.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Notification n : st.notifications(me)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", n.id);
                row.put("read_at", st.readAt(me, n));
                row.put("updated_at", n.updated_at);
                row.put("data", n.data);
                rows.add(row);
            }
            return c.paged(rows);
        });
        s.nt("message/makeread", c -> {
            st.read(c.requireUser(), c.need("notify_id", "缺少消息id"));
            return null;
        });
        s.nt("message/detail", c -> {
            Notification n = st.read(c.requireUser(), c.need("notify_id", "缺少消息id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", n.data.title);
            data.put("from", n.data.name);
            data.put("time", n.updated_at);
            data.put("content", n.data.message);
            data.put("urls", n.data.extra.url);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("data", data);
            return info;
        });
        s.nt("home/unreadCount", c -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", st.unread(c.requireUser()));
            return data;
        });
        s.nt("message/bbm", c -> c.paged(st.bbm(c.requireUser())));
    }
}
