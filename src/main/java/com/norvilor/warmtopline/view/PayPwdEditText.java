package com.norvilor.warmtopline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Pay password field drawn as a row of boxes, one dot per typed digit. initStyle sets the boxes
 * up; the listener hears every change with the whole entry.
 */
public class PayPwdEditText extends AppCompatEditText {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPwdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPwdLength = 6;
    private OnTextFinishListener mListener;

    public interface OnTextFinishListener {
        void onFinish(String password);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPwdLength)});
        mPwdPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (mListener != null) {
                    mListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgDrawable     background drawable of the whole row
     * @param pwdLength      number of boxes, also the most digits accepted
     * @param splitLineWidth width of the lines between boxes, in dp
     * @param splitLineColor colour resource of those lines
     * @param pwdColor       colour resource of the dots
     * @param pwdTextSize    size of the dots, in sp
     */
    public void initStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor,
                          int pwdColor, int pwdTextSize) {
        mPwdLength = pwdLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        setBackgroundResource(bgDrawable);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        mLinePaint.setColor(getResources().getColor(splitLineColor));
        mPwdPaint.setColor(getResources().getColor(pwdColor));
        mPwdPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pwdTextSize,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    /**
     * Takes the focus and opens the number keyboard.
     */
    public void setFocus() {
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Draws split lines and dots instead of the text; the background comes from the View.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = (float) getWidth() / mPwdLength;
        for (int i = 1; i < mPwdLength; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, getHeight(), mLinePaint);
        }
        Paint.FontMetrics fm = mPwdPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            canvas.drawText("\u25CF", boxWidth * i + boxWidth / 2, baseline, mPwdPaint);
        }
    }
}
