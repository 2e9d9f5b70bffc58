package com.norvilor.warmtopline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView as tall as all its rows, for use inside a scrolling parent (it never scrolls itself).
 */
public class GuGridView extends GridView {

    public GuGridView(Context context) {
        super(context);
    }

    public GuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
