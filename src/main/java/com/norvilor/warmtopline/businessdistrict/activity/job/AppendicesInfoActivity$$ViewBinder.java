/*
 * Wires the attachment screen's views into its fields and sends taps on the back and delete views
 * to onViewClicked; unbind clears the same five fields so the activity no longer holds its views.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class AppendicesInfoActivity$$ViewBinder<T extends AppendicesInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description, naming the field and method, when the id
        // is absent. The layout must therefore contain back, title, delete, layout_line and
        // web_page_view.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // The debouncing listener lets one click through and drops further clicks until it resets,
        // so a fast double tap on delete sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutLine = finder.castView(finder.findRequiredView(source, R.id.layout_line, "field 'mLayoutLine'"), R.id.layout_line, "field 'mLayoutLine'");
        target.webPageView = finder.castView(finder.findRequiredView(source, R.id.web_page_view, "field 'webPageView'"), R.id.web_page_view, "field 'webPageView'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mDelete = null;
        target.mLayoutLine = null;
        target.webPageView = null;
    }
}
