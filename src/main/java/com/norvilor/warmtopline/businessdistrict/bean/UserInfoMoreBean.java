package com.norvilor.warmtopline.businessdistrict.bean;

/**
 * A user as the chat kit shows it.
 */
public class UserInfoMoreBean {
    private String uuid;
    private String nickname;
    private String avatar;

    public String getUuid() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
