/*
 * Connects MyLocationActivity to its layout. bind looks up the back button, title, option text and
 * both recycler views by id, casts each one to its field type and stores it on the target, and
 * makes back-button taps call onViewClicked. unbind clears the same five fields.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class MyLocationActivity$$ViewBinder<T extends MyLocationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with this description if the layout lacks the id. The view is
        // kept in a local so the same instance gets both the field and the click listener.
        View view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mOption = finder.castView(finder.findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
        target.mOneRecyclerView = finder.castView(finder.findRequiredView(source, R.id.one_recyclerView, "field 'mOneRecyclerView'"), R.id.one_recyclerView, "field 'mOneRecyclerView'");
        target.mTwoRecyclerView = finder.castView(finder.findRequiredView(source, R.id.two_recyclerView, "field 'mTwoRecyclerView'"), R.id.two_recyclerView, "field 'mTwoRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mOneRecyclerView = null;
        target.mTwoRecyclerView = null;
    }

}
