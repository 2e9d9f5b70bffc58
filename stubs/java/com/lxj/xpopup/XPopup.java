// Stand-in for XPopup (com.lxj.xpopup): the Builder that applies options to a popup (asCustom) or
// makes a bottom list popup (asBottomList).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private boolean moveUpToKeyboard = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder moveUpToKeyboard(Boolean moveUp) {
            this.moveUpToKeyboard = moveUp;
            return this;
        }

        /** Popups here have no drag gesture, so there is nothing to switch. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.hasShadowBg = hasShadowBg;
            popupView.moveUpToKeyboard = moveUpToKeyboard;
            popupView.atView = atView;
            return popupView;
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }

    /** Title over one row per entry; a tapped row is reported, then the popup closes. */
    static class BottomListPopupView extends BottomPopupView {
        private final String title;
        private final String[] data;
        private final OnSelectListener listener;

        BottomListPopupView(Context context, String title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected int getImplLayoutId() {
            // Returning 0 means no layout is inflated, and the list is built in code in onCreate,
            // unlike XPopup's list popup, which inflates a layout resource.
            return 0;
        }

        @Override
        protected void onCreate() {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null && !title.isEmpty()) {
                list.addView(row(title, Color.GRAY));
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = row(data[i], Color.BLACK);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSelect(position, data[position]);
                        }
                        dismiss();
                    }
                });
                list.addView(row);
            }
            addView(list);
        }

        private TextView row(String text, int color) {
            TextView view = new TextView(getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(color);
            view.setText(text);
            return view;
        }
    }
}
