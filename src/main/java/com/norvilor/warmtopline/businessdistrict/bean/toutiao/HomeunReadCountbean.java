package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

/**
 * A count of unread items.
 */
public class HomeunReadCountbean {
    private int count;

    public int getCount() {
        return count;
    }
}
