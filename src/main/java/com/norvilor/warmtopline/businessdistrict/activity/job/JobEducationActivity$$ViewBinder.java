/*
 * Wires the education form's layout views into JobEducationActivity's package-visible fields and
 * sends taps on its clickable ones to onViewClicked. For each id, bind calls findRequiredView,
 * casts the view to the field's type and, where the field is clickable, attaches a
 * DebouncingOnClickListener that passes the tapped view on. unbind sets the same thirteen fields
 * back to null. The activity's fields stay null until its onCreate calls ButterKnife.bind(this).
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

public class JobEducationActivity$$ViewBinder<T extends JobEducationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field and a click listener, so each
        // listener is attached before the next lookup overwrites it.
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // layout, and the quoted description names the field and method in that failure.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // The debouncing listener drops a second click that arrives while the first is still being
        // handled, so a double tap cannot open two screens or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title gets a field but no listener; tapping it does nothing.
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
        target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The school and major text views themselves are not clickable; taps are taken by their
        // surrounding rows, name_ll and company_name_ll, bound next.
        target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.name_ll, "field 'mNameLl' and method 'onViewClicked'");
        target.mNameLl = finder.castView(view, R.id.name_ll, "field 'mNameLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCompanyName = finder.castView(finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'"), R.id.company_name, "field 'mCompanyName'");
        view = finder.findRequiredView(source, R.id.company_name_ll, "field 'mCompanyNameLl' and method 'onViewClicked'");
        target.mCompanyNameLl = finder.castView(view, R.id.company_name_ll, "field 'mCompanyNameLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the name rows, the start and end date text views are clickable themselves, and
        // centent_ll below only gets a field.
        view = finder.findRequiredView(source, R.id.centent, "field 'mCentent' and method 'onViewClicked'");
        target.mCentent = finder.castView(view, R.id.centent, "field 'mCentent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCententLl = finder.castView(finder.findRequiredView(source, R.id.centent_ll, "field 'mCententLl'"), R.id.centent_ll, "field 'mCententLl'");
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The degree text is display-only; its row educational_ll opens the chooser.
        target.mEducational = finder.castView(finder.findRequiredView(source, R.id.educational, "field 'mEducational'"), R.id.educational, "field 'mEducational'");
        view = finder.findRequiredView(source, R.id.educational_ll, "field 'mEducationalLl' and method 'onViewClicked'");
        target.mEducationalLl = finder.castView(view, R.id.educational_ll, "field 'mEducationalLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.centent_end, "field 'mCententEnd' and method 'onViewClicked'");
        target.mCententEnd = finder.castView(view, R.id.centent_end, "field 'mCententEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases every view reference bound above so the views are not kept after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mName = null;
        target.mNameLl = null;
        target.mCompanyName = null;
        target.mCompanyNameLl = null;
        target.mCentent = null;
        target.mCententLl = null;
        target.mDelete = null;
        target.mEducational = null;
        target.mEducationalLl = null;
        target.mCententEnd = null;
    }
}
