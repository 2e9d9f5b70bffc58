/*
 * Connects MyApplyNuanQuanActivity to its layout. bind looks up the back button, the option text,
 * the RecyclerView and the SmartRefreshLayout by id, and casts each into the activity's field. It
 * also gives the back and option views debounced click listeners that both forward to
 * onViewClicked, which tells them apart by view id. unbind clears the four fields again.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyApplyNuanQuanActivity$$ViewBinder<T extends MyApplyNuanQuanActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        T t = target;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so each of these ids must exist.
        View view2 = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        t.mBack = (ImageView) finder.castView(view2, R.id.back, "field 'mBack'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
        t.mOption = (TextView) finder.castView(view, R.id.option, "field 'mOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        t.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        t.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on the views.
     */
    public void unbind(T target) {
        target.mBack = null;
        target.mOption = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
