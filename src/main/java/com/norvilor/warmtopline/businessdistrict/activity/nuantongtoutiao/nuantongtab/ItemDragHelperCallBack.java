package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the labels of "我的频道" (type 2) be dragged in any direction, onto other labels of the same
 * list only, and reports each step to the listener. Drags start through OnItemDragListener.onStarDrag
 * (the adapter's long press), not through the helper's own long press; there is no swipe.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    private OnItemDragListener mOnItemDragListener;

    public ItemDragHelperCallBack(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        if (viewHolder.getItemViewType() == 2) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != 2 || target.getItemViewType() != 2) {
            return false;
        }
        mOnItemDragListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
