/*
 * Inflates the title bar layout into this RelativeLayout and keeps its back arrow and title views,
 * so callers set the back action and the title text through the two setters instead of looking up
 * the children themselves.
 */
package com.norvilor.warmtopline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvilor.warmtopline.R;

/**
 * Title bar: a back arrow on the left and a centred title.
 */
public class BBMToolBar extends RelativeLayout {
    private ImageView mBack;
    private TextView mTitle;

    public BBMToolBar(Context context) {
        this(context, null);
    }

    public BBMToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as root and attach true adds the layout's children to it, so
        // findViewById below finds them; an id missing from that layout leaves its field null and
        // the matching setter throws.
        LayoutInflater.from(context).inflate(R.layout.view_bbm_toolbar, this, true);
        mBack = findViewById(R.id.bbm_toolbar_back);
        mTitle = findViewById(R.id.bbm_toolbar_title);
    }

    public void setBackListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
