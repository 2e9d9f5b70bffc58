// Stand-in for SuperTextView 2.x (com.allen.library): a row with a left icon, a left text block
// (left-top / left / left-bottom lines), a centre text and a right text plus right icon. Layouts
// give the texts and icons through the attrs sLeftTextString, sLeftTopTextString,
// sLeftBottomTextString, sCenterTextString, sRightTextString, sLeftIconRes and sRightIconRes, read
// by name when the app's res declares them.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Layouts can set only the five texts and two icons named above. Any other SuperTextView 2.x
 * attribute is ignored, including text colours and sizes, icon sizes, dividers, ripple, switch and
 * checkbox. The library applies those. Padding (12dp) and the left icon's size (40dp) are fixed in
 * code.
 */
public class SuperTextView extends RelativeLayout {

    private final ImageView leftIcon;
    private final TextView leftTop;
    private final TextView left;
    private final TextView leftBottom;
    private final TextView center;
    private final TextView right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        leftTop = text(context, leftColumn);
        left = text(context, leftColumn);
        leftBottom = text(context, leftColumn);
        center = new TextView(context);
        center.setGravity(Gravity.CENTER);
        right = new TextView(context);
        ImageView rightIcon = new ImageView(context);
        row.addView(leftIcon, new LinearLayout.LayoutParams(dp(40), dp(40)));
        row.addView(leftColumn);
        row.addView(center, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(right);
        row.addView(rightIcon);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setLeftString(attrString(attrs, "sLeftTextString"));
        setLeftTopString(attrString(attrs, "sLeftTopTextString"));
        setLeftBottomString(attrString(attrs, "sLeftBottomTextString"));
        setCenterString(attrString(attrs, "sCenterTextString"));
        setRightString(attrString(attrs, "sRightTextString"));
        Drawable leftDrawable = attrDrawable(attrs, "sLeftIconRes");
        leftIcon.setImageDrawable(leftDrawable);
        leftIcon.setVisibility(leftDrawable == null ? GONE : VISIBLE);
        rightIcon.setImageDrawable(attrDrawable(attrs, "sRightIconRes"));
    }

    private TextView text(Context context, LinearLayout parent) {
        TextView view = new TextView(context);
        view.setVisibility(GONE);
        parent.addView(view);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TypedArray styled(AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : getResources().getIdentifier(name, "attr", getContext().getPackageName());
        return id == 0 ? null : getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    private CharSequence attrString(AttributeSet attrs, String name) {
        TypedArray a = styled(attrs, name);
        if (a == null) {
            return null;
        }
        CharSequence value = a.getText(0);
        a.recycle();
        return value;
    }

    private Drawable attrDrawable(AttributeSet attrs, String name) {
        TypedArray a = styled(attrs, name);
        if (a == null) {
            return null;
        }
        Drawable value = a.getDrawable(0);
        a.recycle();
        return value;
    }

    private SuperTextView put(TextView view, CharSequence text) {
        view.setText(text);
        if (view != center && view != right) {
            view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        return put(left, text);
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        return put(leftTop, text);
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        return put(leftBottom, text);
    }

    public SuperTextView setCenterString(CharSequence text) {
        return put(center, text);
    }

    public SuperTextView setRightString(CharSequence text) {
        return put(right, text);
    }

    public SuperTextView setLeftTextColor(int color) {
        left.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTopTextColor(int color) {
        leftTop.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftBottomTextColor(int color) {
        leftBottom.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        center.setTextColor(color);
        return this;
    }

    /** The left icon; shown once the caller loads an image into it. */
    public ImageView getLeftIconIV() {
        leftIcon.setVisibility(VISIBLE);
        return leftIcon;
    }
}
