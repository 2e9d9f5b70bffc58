/*
 * Carries one chat entity in a single flat shape shared by several responses. A given instance
 * fills only the fields its response sends, and the rest stay null, 0 or false. Each field is a
 * plain getter and setter pair with no logic, so a value reads back exactly as it was last set.
 */
package com.norvilor.warmtopline.businessdistrict.bean.beichat;

import java.io.Serializable;

/**
 * A friend, group, group member or friend request. Lists of it travel as Intent extras and it is
 * also read with fastjson, hence Serializable and setters. apply and check are set by the screens.
 */
public class BeiChatPublicDataBean implements Serializable {
    /**
     * objectId, userId, friendId, uuid and groupObjectId are separate ids. Code must read the one
     * its response fills, because the others stay null.
     */
    private String objectId;
    private String userId;
    private String friendId;
    private String uuid;
    private String nickname;
    private String avatar;
    private String initials;
    private String groupName;
    private String groupAvatar;
    private String groupObjectId;
    private String conversationId;
    private String desc;
    private String message;
    /**
     * type and status are ints, so a missing key reads as 0, the same as a 0 that was sent.
     */
    private int type;
    private int status;
    /**
     * apply and check default to false. Because the class is Serializable, they keep their values
     * when a list is passed as an Intent extra.
     */
    private boolean apply;
    private boolean check;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupObjectId() {
        return groupObjectId;
    }

    public void setGroupObjectId(String groupObjectId) {
        this.groupObjectId = groupObjectId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
