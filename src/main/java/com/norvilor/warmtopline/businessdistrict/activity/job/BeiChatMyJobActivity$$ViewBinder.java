/*
 * Binds the back view of the job chat list into its field and sends taps on it and on the
 * my_delivery view to onViewClicked.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class BeiChatMyJobActivity$$ViewBinder<T extends BeiChatMyJobActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.beiChatHomeback, "field 'mBeiChatHomeback' and method 'onViewClicked'");
        target.mBeiChatHomeback = finder.castView(view, R.id.beiChatHomeback, "field 'mBeiChatHomeback'");
        // Debounced, so a burst of taps triggers a single finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // my_delivery is bound only for its click, with no field, which is why unbind clears just
        // mBeiChatHomeback.
        view = finder.findRequiredView(source, R.id.my_delivery, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mBeiChatHomeback = null;
    }
}
