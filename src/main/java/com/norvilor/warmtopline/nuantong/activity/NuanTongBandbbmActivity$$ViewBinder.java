/*
 * Connects the linking screen's views to the activity's fields and sends clicks on the back,
 * submit, get-code and option views to its onViewClicked. The two edit fields and the password
 * label get fields only, and their input is handled by the activity's own listeners. Required
 * lookups make bind fail with the field description if the layout lacks an id, and unbind nulls
 * each field that bind set.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongBandbbmActivity$$ViewBinder<T extends NuanTongBandbbmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");

        // These edit texts receive no click listener; the activity attaches focus and text
        // listeners to them itself.
        view = finder.findRequiredView(source, R.id.userNameEdit, "field 'mUserNameEdit'");
        target.mUserNameEdit = finder.castView(view, R.id.userNameEdit, "field 'mUserNameEdit'");

        view = finder.findRequiredView(source, R.id.passwordEdit, "field 'mPasswordEdit'");
        target.mPasswordEdit = finder.castView(view, R.id.passwordEdit, "field 'mPasswordEdit'");

        view = finder.findRequiredView(source, R.id.butten, "field 'mButten' and method 'onViewClicked'");
        target.mButten = finder.castView(view, R.id.butten, "field 'mButten'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");

        view = finder.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onViewClicked'");
        target.mGetcode = finder.castView(view, R.id.getcode, "field 'mGetcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This view gets only the click route and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.option, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set during bind stay attached to the views after their fields are cleared.
        target.mBack = null;
        target.mTitle = null;
        target.mUserNameEdit = null;
        target.mPasswordEdit = null;
        target.mButten = null;
        target.mPassword = null;
        target.mGetcode = null;
    }
}
