// Part of the stand-in for the app's two backends (see StandInServer): the server's in-memory state.
package com.norvilor.warmtopline.standin;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The server's state: users (seeded from users.json), login tokens and SMS codes, plus each area's seed
 * ({@link #seed}) and state object ({@link #part}). Only handlers touch it, one at a time.
 */
public class Store {

    /** The user of both backends. Field names are the JSON names of the app's NuanTongUserInfoBean. */
    public static class User {
        public int id;
        public String uuid;
        public String phone;
        public String nickname;
        public String avatar = "";
        /** 0 unknown, 1 male, 2 female. */
        public int sex;
        public String position = "";
        public String city = "";
        public String sign = "";
        public String contact_phone = "";
        /** Points balance. */
        public int integral;
        /** Points earned today. */
        public int today_integral;
        /** The pay password, "" when unset; never sent, userinfo only tells whether it is set. */
        public String pay_password = "";
        /** Kind of the bound BBM account: 1 shop, 2 user, 0 none. */
        public int model;
        /** The bound BBM account, or null. */
        public Bbm bbm;
        public boolean is_owe_free;
        /** "1" shows the member welfare image in "Me", "2" hides it. */
        public String member_welfare = "2";
        public String member_welfare_img = "";
        public String member_welfare_url = "";

        /** What user/userinfo answers (NuanTongUserInfoBean). */
        public Map<String, Object> info() {
            Map<String, Object> m = brief();
            m.put("phone", phone);
            m.put("sex", sex);
            m.put("position", position);
            m.put("city", city);
            m.put("sign", sign);
            m.put("contact_phone", contact_phone);
            m.put("integral", String.valueOf(integral));
            m.put("today_integral", String.valueOf(today_integral));
            m.put("pay_password", pay_password.isEmpty() ? "" : "******");
            m.put("model", model);
            m.put("bbm", bbm);
            m.put("is_owe_free", is_owe_free);
            m.put("member_welfare", member_welfare);
            m.put("member_welfare_img", member_welfare_img);
            m.put("member_welfare_url", member_welfare_url);
            return m;
        }

        /** The user as shown beside others' content: id, uuid, nickname, avatar. */
        public Map<String, Object> brief() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("uuid", uuid);
            m.put("nickname", nickname);
            m.put("avatar", avatar);
            return m;
        }
    }

    /** A bound BBM shop account (NuanTongUserInfoBean.BbmBean). */
    public static class Bbm {
        public String nickname;
        public String mobile;
        public String username;
        public int shop_id;
        public int user_id;
    }

    private static class UsersSeed {
        List<User> users = new ArrayList<>();
    }

    private final Gson gson;
    private final File seedDir;
    private final Random random = new Random();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private int nextUserId = 1;

    Store(Gson gson) {
        this.gson = gson;
        seedDir = new File(System.getProperty("warmtopline.standin.seed", "stubs/server/seed"));
        if (!seedDir.isDirectory()) {
            throw new IllegalStateException("no seed dir " + seedDir.getAbsolutePath()
                    + " (run from the repo root or set -Dwarmtopline.standin.seed)");
        }
        for (User u : seed("users", UsersSeed.class).users) {
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
    }

    /**
     * The area's seed, read by Gson from {@code <seed dir>/<area>.json} into the given type; when the file is
     * missing, the type as read from "{}".
     */
    public <T> T seed(String area, Class<T> type) {
        File file = new File(seedDir, area + ".json");
        T seed = null;
        if (file.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                seed = gson.fromJson(in, type);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return seed != null ? seed : gson.fromJson("{}", type);
    }

    /**
     * The state object of this type, made by create on first use. An area keeps its state in its own class
     * this way; another area gets the same object by asking with the same type.
     */
    public <T> T part(Class<T> type, Supplier<T> create) {
        Object part = parts.get(type);
        if (part == null) {
            part = create.get();
            parts.put(type, part);
        }
        return type.cast(part);
    }

    public User user(int id) {
        return users.get(id);
    }

    public User userByUuid(String uuid) {
        for (User u : users.values()) {
            if (u.uuid.equals(uuid)) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user named by a user_id field, which the app fills with a uuid or a numeric id; null if none. */
    public User findUser(String idOrUuid) {
        if (idOrUuid == null || idOrUuid.trim().isEmpty()) {
            return null;
        }
        User u = userByUuid(idOrUuid.trim());
        if (u == null && idOrUuid.trim().matches("\\d{1,9}")) {
            u = users.get(Integer.parseInt(idOrUuid.trim()));
        }
        return u;
    }

    public Collection<User> users() {
        return Collections.unmodifiableCollection(users.values());
    }

    /** Registers a new user for this phone (first login). */
    public User addUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.uuid = UUID.randomUUID().toString();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.id, u);
        return u;
    }

    /** A new login token for the user; earlier tokens stay valid. */
    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public User userOfToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Issues a new 6-digit SMS code for the phone; it replaces any earlier one. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last issued to the phone; a matching code is used up. */
    public boolean checkCode(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    /** The code last issued to the phone and not yet used, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }
}
