/*
 * Draws a list of index strings stacked in equal slots down the view and maps the touch position
 * back to a slot. The copied list feeds both onDraw and onTouchEvent. mChoose holds the slot last
 * reported, so a drag only reports on change; it is cleared when the list is replaced or the
 * finger lifts.
 */
package com.norvilor.warmtopline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index beside a list: the letters share the height equally, and touching or dragging over
 * one reports it; lifting the finger reports a reset.
 */
public class SideBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replaced by setindexes rather than changed in place; while it is empty nothing is drawn and
     * touches report nothing.
     */
    private List<String> mIndexes = new ArrayList<>();
    private OnLetterChangeListener mListener;
    /**
     * -1 means none chosen, so the first touch after a reset or a new list always reports.
     */
    private int mChoose = -1;

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }

    public SideBar(Context context) {
        super(context);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp: scaledDensity follows the user's font size setting as well as the screen density.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list is copied; the caller may clear or refill its own afterwards.
     */
    public void setindexes(List<String> indexes) {
        mIndexes = new ArrayList<>(indexes);
        mChoose = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexes.isEmpty()) {
            return;
        }
        // 27 letters in a 540 px bar give 20 px slots.
        float itemHeight = (float) getHeight() / mIndexes.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text's ascent-to-descent box in its slot; ascent is negative, so the offset
        // moves the baseline below the slot's middle.
        float baseline = itemHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mIndexes.size(); i++) {
            canvas.drawText(mIndexes.get(i), getWidth() / 2f, itemHeight * i + baseline, mPaint);
        }
    }

    /**
     * A letter is reported once when the finger enters it, not again while it stays there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With no letters or no height there is no slot to map to; the touch is still
                // consumed.
                if (mIndexes.isEmpty() || getHeight() == 0) {
                    return true;
                }
                // y 105 in a 540 px bar with 27 letters gives 5.25, cut to slot 5; positions above
                // or below the bar clamp to the first or last letter, so dragging past an end
                // keeps that edge letter.
                int index = (int) (event.getY() / getHeight() * mIndexes.size());
                index = Math.max(0, Math.min(index, mIndexes.size() - 1));
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChange(mIndexes.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both clear the choice and report a reset, even when no letter was
                // reported during the gesture.
                mChoose = -1;
                if (mListener != null) {
                    mListener.onReset();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
