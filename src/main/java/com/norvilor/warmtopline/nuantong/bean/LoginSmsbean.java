/*
 * Gson model of a login answer: the session token and a nested user with uuid, nickname and phone.
 */
package com.norvilor.warmtopline.nuantong.bean;

/**
 * Login answer: the token and the user.
 */
public class LoginSmsbean {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String uuid;
        private String nickname;
        private String phone;

        public String getUuid() {
            return uuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
