package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag events of the channel grid: a long press on a label in "我的频道" starts a drag, and each step
 * of the drag moves the label from one grid position to another.
 */
public interface OnItemDragListener {

    void onItemMove(int starPos, int endPos);

    void onStarDrag(RecyclerView.ViewHolder starViewHolder);
}
