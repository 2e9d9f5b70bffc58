// Part of the stand-in for the app's two backends (see StandInServer): the account paths (SMS code,
// login, the user's profile) of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * sms issues a code to an 11-digit phone (kept here, read by {@link StandInServer#lastCode}); login/sms checks it,
 * registers the phone on its first login and answers a new token with the user (LoginSmsbean: token,
 * user.uuid/nickname/phone...); user/userinfo answers the token's user (NuanTongUserInfoBean).
 */
final class AccountPaths {

    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private AccountPaths() {
    }

    static void register(StandInServer s) {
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
    }

    /** The "phone" field, refused unless it is an 11-digit mobile number. */
    static String phone(Call c) {
        String phone = c.need("phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) {
            throw new Refused(422, "您输入的手机号有误!");
        }
        return phone;
    }
}
