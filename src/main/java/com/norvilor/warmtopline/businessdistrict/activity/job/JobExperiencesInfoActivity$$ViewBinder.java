/*
 * Binds JobExperiencesInfoActivity's five views into its fields and sends clicks on back and
 * option to its onViewClicked; the two edit fields get no listener. unbind nulls the same five
 * fields.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class JobExperiencesInfoActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.job.JobExperiencesInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with an exception if the id is absent, so the layout must
        // contain all five views.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
        target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both edit fields are always bound; the activity shows one and hides the other depending
        // on its type extra.
        view = finder.findRequiredView(source, R.id.edittext, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.edittext, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.editText_content, "field 'mEditTextContent'");
        target.mEditTextContent = finder.castView(view, R.id.editText_content, "field 'mEditTextContent'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mEditText = null;
        target.mEditTextContent = null;
    }
}
