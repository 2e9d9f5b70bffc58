/*
 * Holds the whole grid as one flat list, in which the "其他频道" title (type 4) marks the boundary
 * between the two groups. moveLabel finds that title's index and inserts the moved label just
 * before it or just after it. After each move the two label lists are rebuilt from the flat list
 * in display order and handed to the listener.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel grid: the two titles (types 3 and 4) and the labels of "我的频道" (2) and "其他频道" (1).
 * A tap on a label moves it to the other list (to the end of my channels, or to the front of the
 * others) and reports both lists to the OnEditFinishListener; a long press on one of my channels
 * starts a drag through the OnItemDragListener.
 */
public class LabelSelectionAdapter extends BaseMultiItemQuickAdapter<LabelSelectionItem, BaseViewHolder> {
    private OnItemDragListener mOnItemDragListener;
    private OnEditFinishListener mOnEditFinishListener;
    /**
     * Reused across moves, being cleared and refilled each time, so the listener receives the same
     * two instances every call.
     */
    private ArrayList<TouTiaoCateBean> mSelectedLabels = new ArrayList<>();
    private ArrayList<TouTiaoCateBean> mUnselectedLabels = new ArrayList<>();

    public LabelSelectionAdapter(ArrayList<LabelSelectionItem> data) {
        super(data);
        // Both title types share one layout; the label types 2 and 1 share another.
        addItemType(3, R.layout.item_label_selection_title);
        addItemType(4, R.layout.item_label_selection_title);
        addItemType(2, R.layout.item_label_selection);
        addItemType(1, R.layout.item_label_selection);
    }

    public void setOnChannelDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public void setOnEditFinishListener(OnEditFinishListener onEditFinishListener) {
        mOnEditFinishListener = onEditFinishListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LabelSelectionItem item) {
        // Title rows carry no label, only a title, and get no click or long-press handling.
        if (item.getLabel() == null) {
            helper.setText(R.id.title, item.getTitle());
            return;
        }
        helper.setText(R.id.label, item.getLabel().getCate_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects any drag moves made since
                // binding.
                moveLabel(helper.getAdapterPosition());
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only my channels start a drag; a long press on any other label returns false and
                // does nothing.
                if (helper.getItemViewType() == 2 && mOnItemDragListener != null) {
                    mOnItemDragListener.onStarDrag(helper);
                    return true;
                }
                return false;
            }
        });
    }

    private void moveLabel(int position) {
        // NO_POSITION occurs while the row is being removed or awaiting layout, so the click is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        List<LabelSelectionItem> data = getData();
        // Removing first means the type 4 title is searched for in the shortened list, which keeps
        // the insert indexes correct.
        LabelSelectionItem item = data.remove(position);
        int otherTitle = 0;
        // This scan depends on a type 4 title being present in the list.
        while (data.get(otherTitle).getItemType() != 4) {
            otherTitle++;
        }
        // Example: [3, A(2), B(2), 4, C(1)]. Tapping B at 2 leaves [3, A, 4, C], the title is at
        // 2, and B goes in at 3, at the front of the others. Tapping C at 4 leaves [3, A, B, 4],
        // the title is at 3, and C goes in at 3, at the end of mine.
        if (item.getItemType() == 2) {
            // A new item with the other type is inserted instead of changing the old one.
            data.add(otherTitle + 1, new LabelSelectionItem(1, item.getLabel()));
        } else {
            data.add(otherTitle, new LabelSelectionItem(2, item.getLabel()));
        }
        notifyDataSetChanged();
        mSelectedLabels.clear();
        mUnselectedLabels.clear();
        // Rebuilt in list order, so the order from drags and moves reaches the listener.
        for (LabelSelectionItem datum : data) {
            if (datum.getItemType() == 2) {
                mSelectedLabels.add(datum.getLabel());
            } else if (datum.getItemType() == 1) {
                mUnselectedLabels.add(datum.getLabel());
            }
        }
        if (mOnEditFinishListener != null) {
            mOnEditFinishListener.onEditFinish(mSelectedLabels, mUnselectedLabels);
        }
    }
}
