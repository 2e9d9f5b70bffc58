package com.norvilor.warmtopline.businessdistrict.bean.beichat;

/**
 * The conversation and group made by group/create.
 */
public class BeiChatCreateGroupBean {
    private String conversationId;
    private String groupObjectId;

    public String getConversationId() {
        return conversationId;
    }

    public String getGroupObjectId() {
        return groupObjectId;
    }
}
