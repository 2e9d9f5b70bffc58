/*
 * Binds the pay-password screen's views onto NuanTongPayPasswordActivity's fields through
 * ButterKnife's finder. Clicks on back and butten are sent to the activity's onViewClicked, which
 * tells them apart by view id. unbind clears the same four fields.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongPayPasswordActivity$$ViewBinder<T extends NuanTongPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this field when the id is absent from the
        // layout, rather than leaving mBack null.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // ButterKnife's debouncing listener drops a quick repeat tap, so one press gives one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.butten, "field 'mButten' and method 'onViewClicked'");
        target.mButten = finder.castView(view, R.id.butten, "field 'mButten'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the views be released once the activity is unbound.
        target.mBack = null;
        target.mTitle = null;
        target.mButten = null;
        target.mPassword = null;
    }
}
