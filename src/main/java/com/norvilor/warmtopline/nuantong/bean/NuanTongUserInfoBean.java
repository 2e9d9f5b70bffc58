/*
 * Gson model of a user's profile, with a nested model of the bound shop account. The snake_case
 * field names are the JSON keys, since Gson maps fields by name and nothing renames them. There
 * are no setters, so a profile only changes by reading a new answer from the server.
 */
package com.norvilor.warmtopline.nuantong.bean;

/**
 * A user's profile; sex 0 or 1. bbm is the bound shop account, or null.
 */
public class NuanTongUserInfoBean {
    private String uuid;
    private String nickname;
    private String avatar;
    private int sex;
    private String city;
    private String position;
    private String sign;
    private String phone;
    private String contact_phone;
    private String pay_password;
    private int model;
    /**
     * Points arrive as strings and are kept as sent, so they must be parsed before any arithmetic.
     */
    private String integral;
    private String today_integral;
    private String member_welfare;
    private String member_welfare_img;
    private String member_welfare_url;
    /**
     * The getter is named isIs_owe_free so it follows the is-prefix rule for booleans while
     * keeping the field name as the JSON key.
     */
    private boolean is_owe_free;
    /**
     * Null when the JSON has no bbm object; callers must check before reading the shop fields.
     */
    private BbmBean bbm;

    public String getUuid() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getPosition() {
        return position;
    }

    public String getSign() {
        return sign;
    }

    public String getPhone() {
        return phone;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getPay_password() {
        return pay_password;
    }

    public int getModel() {
        return model;
    }

    public String getIntegral() {
        return integral;
    }

    public String getToday_integral() {
        return today_integral;
    }

    public String getMember_welfare() {
        return member_welfare;
    }

    public String getMember_welfare_img() {
        return member_welfare_img;
    }

    public String getMember_welfare_url() {
        return member_welfare_url;
    }

    public boolean isIs_owe_free() {
        return is_owe_free;
    }

    public BbmBean getBbm() {
        return bbm;
    }

    /**
     * The bound shop account: its shop id, its own user id, login name, nickname and mobile
     * number.
     */
    public static class BbmBean {
        private int shop_id;
        private int user_id;
        private String username;
        private String nickname;
        private String mobile;

        public int getShop_id() {
            return shop_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
