// Part of the stand-in for the chat cloud SDK (cn.leancloud.im.v2), which can't be had here: the one
// in-process "cloud". It keeps the clients by user id and the conversations (members, creator,
// attributes, messages, unread counts per member). Everything it does runs on the main thread.
package cn.leancloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ChatCloud {

    static final class Record {
        final String id;
        String name;
        String creator;
        boolean unique;
        final List<String> members = new ArrayList<>();
        final Map<String, Object> attributes = new HashMap<>();
        final List<AVIMMessage> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();

        Record(String id) {
            this.id = id;
        }
    }

    static final Map<String, AVIMClient> clients = new HashMap<>();
    private static final Map<String, Record> conversations = new HashMap<>();

    private ChatCloud() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A conversation known by id only (made elsewhere, e.g. by the app's backend) starts without members. */
    static Record record(String conversationId) {
        Record record = conversations.get(conversationId);
        if (record == null) {
            record = new Record(conversationId);
            conversations.put(conversationId, record);
        }
        return record;
    }

    static Record create(String name, String creator, Set<String> members, Map<String, Object> attributes,
                         boolean unique) {
        Record record = record(newId());
        record.name = name;
        record.creator = creator;
        record.unique = unique;
        record.members.addAll(members);
        if (attributes != null) {
            record.attributes.putAll(attributes);
        }
        return record;
    }

    /** The unique conversation whose members are exactly these, or null. */
    static Record findUnique(Set<String> members) {
        for (Record record : conversations.values()) {
            if (record.unique && new HashSet<>(record.members).equals(members)) {
                return record;
            }
        }
        return null;
    }
}
