/*
 * Pairs an index string with the entries under it. It has setters, so code can build these groups
 * itself as well as receive them from parsing.
 */
package com.norvilor.warmtopline.businessdistrict.bean.beichat;

import java.util.List;

/**
 * Friends or groups under one index letter.
 */
public class BeiChatChatFriendBean {
    private String index;
    private List<BeiChatPublicDataBean> data;

    public String getIndex() {
        return index;
    }

    public List<BeiChatPublicDataBean> getData() {
        return data;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setData(List<BeiChatPublicDataBean> data) {
        this.data = data;
    }
}
