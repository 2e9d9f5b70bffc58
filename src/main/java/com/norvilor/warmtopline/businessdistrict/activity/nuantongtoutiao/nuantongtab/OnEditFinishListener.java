package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab;

import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateBean;

import java.util.ArrayList;

/**
 * Told after each edit of the channel grid (a label moved between "我的频道" and "其他频道"), with the
 * labels of both lists in grid order.
 */
public interface OnEditFinishListener {

    void onEditFinish(ArrayList<TouTiaoCateBean> selectedLabel, ArrayList<TouTiaoCateBean> unselectedLabel);
}
