/*
 * Connects the account-safety screen's fields to its layout views and sends clicks on the back
 * button and the three setting rows to the activity's onViewClicked. bind must run before the
 * activity reads those fields, and unbind clears them again. Each lookup is required, so a layout
 * lacking one of these ids fails during bind, with the description string naming the field in the
 * error.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;

public class NuanTongAccountSafeActivity$$ViewBinder<T extends NuanTongAccountSafeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // Each listener hands the clicked view to one shared handler, which tells the rows apart
        // by view id. DebouncingOnClickListener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The title is bound as a field only and gets no click listener.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");

        view = finder.findRequiredView(source, R.id.phone_stv, "field 'mPhoneStv' and method 'onViewClicked'");
        target.mPhoneStv = finder.castView(view, R.id.phone_stv, "field 'mPhoneStv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.safe_pay_stv, "field 'mSafePayStv' and method 'onViewClicked'");
        target.mSafePayStv = finder.castView(view, R.id.safe_pay_stv, "field 'mSafePayStv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.band_bbm_stv, "field 'mBandBbmStv' and method 'onViewClicked'");
        target.mBandBbmStv = finder.castView(view, R.id.band_bbm_stv, "field 'mBandBbmStv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the views from the activity, but the click listeners set in
        // bind stay on the views.
        target.mBack = null;
        target.mTitle = null;
        target.mPhoneStv = null;
        target.mSafePayStv = null;
        target.mBandBbmStv = null;
    }
}
