/*
 * Binds the views of MyPointsCashOutActivity's layout to its fields and sends clicks on four of
 * them to the activity's onViewClicked. bind looks up each id in source through the finder, casts
 * the view to the field's type, and adds a DebouncingOnClickListener to back, sure, bank_ll and
 * bbmid_stv. unbind nulls the same eleven fields, so the activity no longer holds its views. bind
 * must run before the fields are used, and unbind after the last use.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;

public class MyPointsCashOutActivity$$ViewBinder<T extends MyPointsCashOutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The one local view is reused for every lookup, so each listener must be set right after
        // its own findRequiredView and before the next lookup overwrites view.
        View view;
        // findRequiredView fails when the id is missing from source; the description string names
        // the field and method for that error.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is captured final, so every listener calls back into the same activity,
                // which tells the views apart by id.
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.option, "field 'mOption'");
        target.mOption = (TextView) finder.castView(view, R.id.option, "field 'mOption'");
        view = (View) finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (TextView) finder.castView(view, R.id.price, "field 'mPrice'");
        view = (View) finder.findRequiredView(source, R.id.integral, "field 'mIntegral'");
        target.mIntegral = (TextView) finder.castView(view, R.id.integral, "field 'mIntegral'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        // The sure button shares the handler; in the activity it starts the cash-out checks.
        view = (View) finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
        target.mSure = (Button) finder.castView(view, R.id.sure, "field 'mSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.price_tip, "field 'mPriceTip'");
        target.mPriceTip = (TextView) finder.castView(view, R.id.price_tip, "field 'mPriceTip'");
        view = (View) finder.findRequiredView(source, R.id.price_signday, "field 'mPriceSignday'");
        target.mPriceSignday = (TextView) finder.castView(view, R.id.price_signday, "field 'mPriceSignday'");
        // bank_ll and bbmid_stv both route to onViewClicked, which handles the two ids in one
        // case.
        view = (View) finder.findRequiredView(source, R.id.bank_ll, "field 'mBankLl' and method 'onViewClicked'");
        target.mBankLl = (LinearLayout) finder.castView(view, R.id.bank_ll, "field 'mBankLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bbmid_stv, "field 'mBbmidStv' and method 'onViewClicked'");
        target.mBbmidStv = (SuperTextView) finder.castView(view, R.id.bbmid_stv, "field 'mBbmidStv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; the click listeners stay attached to the views
        // themselves.
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mPrice = null;
        target.mIntegral = null;
        target.mRecyclerView = null;
        target.mSure = null;
        target.mPriceTip = null;
        target.mPriceSignday = null;
        target.mBankLl = null;
        target.mBbmidStv = null;
    }
}
