/*
 * Replaces the check box's whole drawing with a circle sized from the view and redrawn from
 * isChecked on every draw. Because super.onDraw is never called, the default button and any text
 * are not drawn; the background still is.
 */
package com.norvilor.warmtopline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvilor.warmtopline.R;

/**
 * Check box drawn as a circle: a grey ring when unchecked, an accent disc with a white tick when
 * checked.
 */
public class RoundCheckBox extends AppCompatCheckBox {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();

    public RoundCheckBox(Context context) {
        super(context);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side less one stroke keeps the ring inside the view: a 24 dp box at
        // density 2 is 48 px, giving a 22 px radius.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (isChecked()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(getResources().getColor(R.color.colorAccent));
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 2);
            mPaint.setColor(Color.WHITE);
            // Tick points are fractions of the radius from the centre, so the tick scales with the
            // box: with r 22 it starts 9.9 px left of centre, dips to 7.7 px below and ends 11 px
            // right, 6.6 px above.
            mTick.reset();
            mTick.moveTo(cx - r * 0.45f, cy);
            mTick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            mTick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            canvas.drawPath(mTick, mPaint);
        } else {
            // The single paint keeps whatever the last draw set, so each branch sets style, width
            // and colour again.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, mPaint);
        }
    }
}
