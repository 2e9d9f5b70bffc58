/*
 * Displays a post's text cut to showLines lines, with a "全文" label underneath. initView must be
 * called to populate the layout; it rebuilds both TextViews from the bean each time. A one-shot
 * pre-draw listener checks the laid-out line count and shows the label only when the text has more
 * lines than fit. The two TextView fields are shared between initView and that listener.
 */
package com.norvilor.warmtopline.warmcircle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.utils.DipUtilsDp;
import com.norvilor.warmtopline.warmcircle.WmDynamicDataBean;
import com.norvilor.warmtopline.warmcircle.emojy.EmoJiUtils;

/**
 * description 文本显示的LinearLayout
 */

public class TextLinearLayout extends LinearLayout implements View.OnClickListener {

    private TextView clickTextView;//折叠点击客文本视图
    private TextView showTextView;//不用折叠全部显示的文本视图
    /**
     * Used both as the max line count of showTextView and as the threshold in onPreDraw, so the
     * two always agree.
     */
    private int showLines = 3;//显示几行文本

    /**
     * 初始化控件
     */
    public void initView(Context context, WmDynamicDataBean.DataBean beans) {
        // Clears the views from an earlier call so that rebinding a new bean does not stack extra
        // TextViews.
        if (getChildCount() > 0)
            this.removeAllViews();
        //动态显示
        showTextView = new TextView(context);
        clickTextView = new TextView(context);
        showTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        showTextView.setMaxLines(showLines);
        showTextView.setTextColor(context.getResources().getColor(R.color.color22222c));
        // The post content is converted to a CharSequence with emoji handled by EmoJiUtils before
        // display.
        CharSequence charSequence = EmoJiUtils.parseEmoJi(0,context,beans.getCoshow_content());
        showTextView.setText(charSequence);
        //显示文字
        clickTextView.setTextColor(context.getResources().getColor(R.color.color_4B88C6));
        clickTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        clickTextView.setOnClickListener(this);
        clickTextView.setText("全文");
        // Vertical orientation puts the label below the text.
        setOrientation(VERTICAL);
        LayoutParams showTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels so the spacing scales with screen
        // density.
        showTextViewParams.topMargin = DipUtilsDp.dip2px(context, 14);
        showTextViewParams.leftMargin = DipUtilsDp.dip2px(context, 12);
        showTextViewParams.rightMargin = DipUtilsDp.dip2px(context, 12);
        addView(showTextView, showTextViewParams);
        LayoutParams clickTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clickTextViewParams.leftMargin = DipUtilsDp.dip2px(context, 12);
        addView(clickTextView, clickTextViewParams);
        //是否要显示折叠
        ViewTreeObserver viewTreeObserver = showTextView.getViewTreeObserver();
        MyOnPreDrawListener listener = new MyOnPreDrawListener();
        viewTreeObserver.addOnPreDrawListener(listener);
    }
    public TextLinearLayout(Context context) {
        super(context);
    }

    public TextLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 全文查看和折叠
     */

    class MyOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        @Override
        public boolean onPreDraw() {
            // The line count reflects the full text even though display is capped, e.g. text laid
            // out in 5 lines gives 5 > 3 and the label is shown, while 3 lines gives false.
            boolean isEllipsized = showTextView.getLineCount() > showLines;
            // INVISIBLE rather than GONE keeps the label's row height, so the block height does
            // not depend on the text length.
            clickTextView.setVisibility(isEllipsized ? VISIBLE : INVISIBLE);
            //清除，防止再次回调
            showTextView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Returning true lets the current frame draw.
            return true;
        }
    }
    @Override
    public void onClick(View v) {

    }
}
