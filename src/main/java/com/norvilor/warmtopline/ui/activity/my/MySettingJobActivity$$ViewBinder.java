/*
 * Connects the job-selection screen's back icon, title, option text and two lists to the
 * activity's fields by resource id. Back-icon taps are routed to the activity's `onViewClicked()`,
 * and `unbind` clears the fields again.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class MySettingJobActivity$$ViewBinder<T extends com.norvilor.warmtopline.ui.activity.my.MySettingJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws if the id is not in the layout, and the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // Further clicks are ignored until the main thread re-enables them, so a quick double tap on
    // back calls `onViewClicked()` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.option, "field 'mOption'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    view = finder.findRequiredView(source, R.id.left_recyclerView, "field 'mLeftRecyclerView'");
    target.mLeftRecyclerView = finder.castView(view, R.id.left_recyclerView, "field 'mLeftRecyclerView'");
    view = finder.findRequiredView(source, R.id.right_recyclerView, "field 'mRightRecyclerView'");
    target.mRightRecyclerView = finder.castView(view, R.id.right_recyclerView, "field 'mRightRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared here; the listener set in `bind` stays on the back
    // view.
    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
  }
}
