/*
 * Pairs a group with its member list, both in the shared BeiChatPublicDataBean shape. Either is
 * null if the response leaves it out.
 */
package com.norvilor.warmtopline.businessdistrict.bean.beichat;

import java.util.List;

/**
 * A group and its members.
 */
public class BeiChatGroupUserBean {
    private BeiChatPublicDataBean group;
    private List<BeiChatPublicDataBean> groupUser;

    public BeiChatPublicDataBean getGroup() {
        return group;
    }

    public List<BeiChatPublicDataBean> getGroupUser() {
        return groupUser;
    }
}
