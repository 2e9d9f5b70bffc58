package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateBean;

/**
 * One cell of the channel grid: 3 the "我的频道" title, 2 a label in my channels, 4 the "其他频道" title,
 * 1 a label in the other channels. Titles carry a text, labels a channel.
 */
public class LabelSelectionItem implements MultiItemEntity {
    private int itemType;
    private String title;
    private TouTiaoCateBean label;

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public LabelSelectionItem(int itemType, TouTiaoCateBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public TouTiaoCateBean getLabel() {
        return label;
    }
}
