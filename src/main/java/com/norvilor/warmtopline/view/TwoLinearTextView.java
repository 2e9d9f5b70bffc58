package com.norvilor.warmtopline.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two stacked lines of text, centred (e.g. a count over its label, or a name over a time).
 */
public class TwoLinearTextView extends LinearLayout {
    private TextView mOneChild;
    private TextView mTwoChild;

    public TwoLinearTextView(Context context) {
        this(context, null);
    }

    public TwoLinearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mOneChild = new TextView(context);
        mTwoChild = new TextView(context);
        mOneChild.setTextSize(15);
        mTwoChild.setTextSize(12);
        addView(mOneChild, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTwoChild, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOneChildContent(String text) {
        mOneChild.setText(text);
    }

    public void setTwoChildContent(String text) {
        mTwoChild.setText(text);
    }

    public void setOnechild_textcolor(int color) {
        mOneChild.setTextColor(color);
    }

    public void setTwochild_textcolor(int color) {
        mTwoChild.setTextColor(color);
    }

    /**
     * Makes the first line bold.
     */
    public void setbold() {
        mOneChild.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Aligns both lines to the left instead of the centre.
     */
    public void setone_linear_gravity_LEFT() {
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
