package com.norvilor.warmtopline.businessdistrict.bean.beichat;

import java.util.List;

/**
 * Users and groups found by a chat search.
 */
public class BeiChatChatSearchBean {
    private List<BeiChatPublicDataBean> users;
    private List<BeiChatPublicDataBean> groups;

    public List<BeiChatPublicDataBean> getUsers() {
        return users;
    }

    public List<BeiChatPublicDataBean> getGroups() {
        return groups;
    }
}
