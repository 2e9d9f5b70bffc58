package com.norvilor.warmtopline.businessdistrict.bean;

/**
 * A chat group as the chat kit shows it.
 */
public class ChatHomeGroupBean {
    private String objectId;
    private String groupName;
    private String groupAvatar;

    public String getObjectId() {
        return objectId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }
}
