/*
 * Collects a six-digit entry without a text field and draws it as a row of boxes. The view
 * declares itself a text editor, so a tap can focus it and open the soft keyboard, and key events
 * from that keyboard arrive in onKeyDown. There the digit buffer grows or shrinks, the view
 * redraws, and the listener hears each change, the completion and Enter. onDraw reads the same
 * buffer to decide how many boxes get a dot.
 */
package com.norvilor.warmtopline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six boxes for a numeric pay password, typed on the number keyboard; each typed digit shows as a
 * dot. A tap opens the keyboard.
 */
public class PasswordView extends View {
    private static final int PASSWORD_LENGTH = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Holds only the digits 0 to 9 and at most PASSWORD_LENGTH of them, since onKeyDown is the
     * only code that changes it.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private PasswordListener mListener;

    public interface PasswordListener {
        /**
         * After each digit typed or deleted, with the whole entry so far.
         */
        void passwordChange(String changeText);

        /**
         * When the sixth digit is typed.
         */
        void passwordComplete();

        /**
         * On the Enter key, with the entry and whether all six digits are there.
         */
        void keyEnterPress(String password, boolean isComplete);
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = context.getResources().getDisplayMetrics().density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setColor(Color.LTGRAY);
        mDotPaint.setColor(Color.BLACK);
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift opens the keyboard; every touch is consumed without calling super, so
        // parents do not get the gesture and no click listener runs.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a number pad with password behaviour and a Done action; the BaseInputConnection
        // with fullEditor false turns typed characters and Done into key events, so digits and
        // Done both arrive in onKeyDown as key codes.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false);
    }

    /**
     * Digits beyond the sixth are ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (mPassword.length() < PASSWORD_LENGTH) {
                // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7 and the
                // appended char is '7'.
                mPassword.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
                if (mListener != null) {
                    mListener.passwordChange(getPassword());
                    // Fires after passwordChange, only for the digit that makes six; extra digits
                    // are dropped above, so it cannot fire twice without a delete in between.
                    if (mPassword.length() == PASSWORD_LENGTH) {
                        mListener.passwordComplete();
                    }
                }
            }
            // Digit, delete and Enter keys are consumed even when nothing changes, so they never
            // reach super.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
                invalidate();
                if (mListener != null) {
                    mListener.passwordChange(getPassword());
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mListener != null) {
                mListener.keyEnterPress(getPassword(), mPassword.length() == PASSWORD_LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBoxPaint.getStrokeWidth() / 2;
        // Six equal boxes share the width minus one stroke, offset by half a stroke so the outer
        // lines are not clipped: 301 px wide with a 1 px stroke gives 50 px boxes from 0.5 to
        // 300.5.
        float boxWidth = (getWidth() - mBoxPaint.getStrokeWidth()) / PASSWORD_LENGTH;
        // A 50 px box in a 40 px tall view gives a 5 px dot.
        float dotRadius = Math.min(boxWidth, getHeight()) / 8;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = half + boxWidth * i;
            mRect.set(left, half, left + boxWidth, getHeight() - half);
            canvas.drawRect(mRect, mBoxPaint);
            // Boxes with an index below the entry length get a dot, so three digits fill the first
            // three boxes.
            if (i < mPassword.length()) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), dotRadius, mDotPaint);
            }
        }
    }
}
