/*
 * Binds the views of JobExperiencesActivity's layout into the activity's package-visible fields,
 * and sends clicks on eight of them to its single onViewClicked handler, which tells them apart by
 * view id. bind looks up each id in the source, casts the view to the field's type and stores it
 * on the target. unbind clears the same twelve fields, so the activity drops its references to the
 * views.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.ruffian.library.widget.RTextView;

/**
 * Generic in T so this binder serves JobExperiencesActivity or any subclass of it; the fields are
 * assigned directly, so they must stay non-private in the activity.
 */
public class JobExperiencesActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.job.JobExperiencesActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached to the view just
        // found before view is reassigned to the next id.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // A debouncing listener drops a click that arrives while an earlier one is still pending,
        // so a quick double tap on back or save calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, and the id of the passed view
                // selects the branch there.
                target.onViewClicked(p0);
            }
        });
        // The title gets a field but no listener, so it is not clickable.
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
        // The name TextView only receives text; its surrounding name_ll row takes the click that
        // opens the editor, and the company and content pairs below work the same way.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.name_ll, "field 'mNameLl' and method 'onViewClicked'");
        target.mNameLl = finder.castView(view, R.id.name_ll, "field 'mNameLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two date TextViews take clicks themselves, unlike the text values, which are opened
        // through their rows.
        view = finder.findRequiredView(source, R.id.timestart, "field 'mTimestart' and method 'onViewClicked'");
        target.mTimestart = finder.castView(view, R.id.timestart, "field 'mTimestart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.timeend, "field 'mTimeend' and method 'onViewClicked'");
        target.mTimeend = finder.castView(view, R.id.timeend, "field 'mTimeend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
        target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
        view = finder.findRequiredView(source, R.id.company_name_ll, "field 'mCompanyNameLl' and method 'onViewClicked'");
        target.mCompanyNameLl = finder.castView(view, R.id.company_name_ll, "field 'mCompanyNameLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.centent, "field 'mCentent'");
        target.mCentent = finder.castView(view, R.id.centent, "field 'mCentent'");
        view = finder.findRequiredView(source, R.id.centent_ll, "field 'mCententLl' and method 'onViewClicked'");
        target.mCententLl = finder.castView(view, R.id.centent_ll, "field 'mCententLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // delete is bound and wired whether or not it is visible; the activity sets its visibility
        // in initView.
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so any view access after unbind sees null.
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mName = null;
        target.mNameLl = null;
        target.mTimestart = null;
        target.mTimeend = null;
        target.mCompanyName = null;
        target.mCompanyNameLl = null;
        target.mCentent = null;
        target.mCententLl = null;
        target.mDelete = null;
    }
}
