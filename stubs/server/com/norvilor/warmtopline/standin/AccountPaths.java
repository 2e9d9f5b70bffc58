// Part of the stand-in for the app's two backends (see StandInServer): the account paths (SMS code,
// login, the user's profile and account safety, positions, districts, the app version) of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * sms issues a code to an 11-digit phone (kept here, read by {@link StandInServer#lastCode}); login/sms checks it,
 * registers the phone on its first login and answers a new token with the user (LoginSmsbean: token,
 * user.uuid/nickname/phone...); user/userinfo answers the token's user (NuanTongUserInfoBean).
 * <p>
 * user/update changes the token's user: the form fields nickname, contact_phone, sign, sex (1/2), position and city,
 * or a multipart "avatar" image (kept in {@link State#uploads}; the avatar becomes its URL). common/validate/phone
 * checks a code sent to the user's own phone; user/update/phone moves the account to a new phone whose code checks;
 * user/update/pay/password sets a 6-digit pay password; user/bind/bbm binds the BBM account registered to a phone
 * whose code checks. user/position/cate lists the position categories, district the districts under an id at a
 * level, vertion the latest version of an app type. State and seed: {@link State} (account.json).
 */
final class AccountPaths {

    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");

    /** A position category with its positions (UserPositionCate). */
    static class PositionCate {
        String cate_name;
        List<Position> children = new ArrayList<>();
    }

    static class Position {
        int id;
        String cate_name;
    }

    /** A district (JobRecruitJobDistrictBean): cities have pid 0 and level 1, their districts level 2. */
    static class District {
        int id;
        int pid;
        int level;
        String name;
    }

    /** An account of the BBM shop service, which a user binds by its phone. */
    static class BbmAccount {
        String nickname;
        String mobile;
        String username;
        int shop_id;
        int user_id;
    }

    /** A released app version (VersionsBean); versions_type 1 is Android. */
    static class Version {
        int id;
        int versions_type;
        String versions_code;
        String versions_desc = "";
        int is_must_update;
        int create_time;
    }

    /** The account state, seeded from account.json (positions, districts, bbm_accounts, versions). */
    static class State {
        List<PositionCate> positions = new ArrayList<>();
        List<District> districts = new ArrayList<>();
        List<BbmAccount> bbm_accounts = new ArrayList<>();
        List<Version> versions = new ArrayList<>();
        /** Uploaded avatars: avatar URL to the file's bytes. */
        final Map<String, byte[]> uploads = new LinkedHashMap<>();
    }

    private AccountPaths() {
    }

    static State state(Store store) {
        return store.part(State.class, () -> store.seed("account", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("sms", c -> {
            String phone = phone(c);
            c.store().issueCode(phone);
            c.message("验证码已发送");
            return null;
        });
        s.nt("login/sms", c -> {
            String phone = phone(c);
            String code = c.need("code", "请输入验证码");
            if (!c.store().checkCode(phone, code)) {
                throw new Refused(422, "验证码错误");
            }
            Store.User user = c.store().userByPhone(phone);
            if (user == null) {
                user = c.store().addUser(phone);
            }
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("token", c.store().issueToken(user));
            login.put("user", user.info());
            c.message("登录成功");
            return login;
        });
        s.nt("user/userinfo", c -> c.requireUser().info());
        s.nt("user/update", c -> {
            Store.User user = c.requireUser();
            Call.FilePart avatar = c.file("avatar");
            if (avatar != null) {
                if (avatar.bytes.length == 0) {
                    throw new Refused(422, "请上传头像");
                }
                String url = "https://img.example/avatar/" + user.uuid + "-" + (st.uploads.size() + 1) + ".jpeg";
                st.uploads.put(url, avatar.bytes);
                user.avatar = url;
                c.message("上传成功");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("avatar", url);
                return data;
            }
            Map<String, String> fields = c.params();
            if (fields.isEmpty()) {
                throw new Refused(422, "请输入修改的内容!");
            }
            for (Map.Entry<String, String> field : fields.entrySet()) {
                String value = field.getValue() == null ? "" : field.getValue().trim();
                switch (field.getKey()) {
                    case "nickname":
                        if (value.isEmpty()) {
                            throw new Refused(422, "请输入昵称");
                        }
                        user.nickname = value;
                        break;
                    case "sex":
                        if (!value.equals("1") && !value.equals("2")) {
                            throw new Refused(422, "性别有误");
                        }
                        user.sex = Integer.parseInt(value);
                        break;
                    case "contact_phone":
                        user.contact_phone = value;
                        break;
                    case "sign":
                        user.sign = value;
                        break;
                    case "position":
                        user.position = value;
                        break;
                    case "city":
                        user.city = value;
                        break;
                    default:
                        throw new Refused(422, "不能修改 " + field.getKey());
                }
            }
            c.message("修改成功");
            return null;
        });
        s.nt("user/position/cate", c -> st.positions);
        s.nt("district", c -> {
            int pid = c.intParam("id", 0);
            int level = c.intParam("level", 1);
            List<District> found = new ArrayList<>();
            for (District d : st.districts) {
                if (d.pid == pid && d.level == level) {
                    found.add(d);
                }
            }
            return found;
        });
        s.nt("common/validate/phone", c -> {
            Store.User user = c.requireUser();
            String phone = phone(c);
            if (!phone.equals(user.phone)) {
                throw new Refused(422, "手机号与当前账号不符");
            }
            code(c, phone);
            c.message("验证成功");
            return null;
        });
        s.nt("user/update/phone", c -> {
            Store.User user = c.requireUser();
            String phone = phone(c);
            Store.User other = c.store().userByPhone(phone);
            if (other != null && other != user) {
                throw new Refused(422, "该手机号已被其他账号绑定");
            }
            code(c, phone);
            user.phone = phone;
            c.message("手机号修改成功");
            return null;
        });
        s.nt("user/update/pay/password", c -> {
            Store.User user = c.requireUser();
            String password = c.need("pay_password", "请输入支付密码");
            if (!PAY_PASSWORD.matcher(password).matches()) {
                throw new Refused(422, "支付密码为6位数字");
            }
            if (!password.equals(c.param("pay_password_confirmation"))) {
                throw new Refused(422, "两次输入的支付密码不一致");
            }
            user.pay_password = password;
            c.message("支付密码设置成功");
            return null;
        });
        s.nt("user/bind/bbm", c -> {
            Store.User user = c.requireUser();
            String phone = c.need("bbm_phone", "请输入手机号");
            if (!PHONE.matcher(phone).matches()) {
                throw new Refused(422, "您输入的手机号有误!");
            }
            code(c, phone);
            BbmAccount account = null;
            for (BbmAccount a : st.bbm_accounts) {
                if (a.mobile.equals(phone)) {
                    account = a;
                }
            }
            if (account == null) {
                throw new Refused(422, "该手机号未注册贝贝猫账户");
            }
            Store.Bbm bbm = new Store.Bbm();
            bbm.nickname = account.nickname;
            bbm.mobile = account.mobile;
            bbm.username = account.username;
            bbm.shop_id = account.shop_id;
            bbm.user_id = account.user_id;
            user.bbm = bbm;
            user.model = account.shop_id != 0 ? 1 : 2;
            c.message("绑定成功");
            return null;
        });
        s.nt("vertion", c -> {
            int type = c.intParam("versions_type", 1);
            Version latest = null;
            for (Version v : st.versions) {
                if (v.versions_type == type && (latest == null || v.id > latest.id)) {
                    latest = v;
                }
            }
            if (latest == null) {
                throw new Refused(404, "暂无版本信息");
            }
            return latest;
        });
    }

    /** The "phone" field, refused unless it is an 11-digit mobile number. */
    static String phone(Call c) {
        String phone = c.need("phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) {
            throw new Refused(422, "您输入的手机号有误!");
        }
        return phone;
    }

    /** Uses up the "code" field as the SMS code last sent to the phone; refuses a wrong one. */
    private static void code(Call c, String phone) {
        String code = c.need("code", "请输入验证码");
        if (!c.store().checkCode(phone, code)) {
            throw new Refused(422, "验证码错误");
        }
    }
}
