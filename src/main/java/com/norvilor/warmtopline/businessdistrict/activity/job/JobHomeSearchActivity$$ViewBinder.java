/*
 * Binds the search screen's back and search buttons, search input, result list, refresh layout and
 * empty-state container onto the activity's fields. Clicks on back and search are routed to the
 * activity's onViewClicked, which tells them apart by id. Every lookup is required, so a layout
 * missing any id fails at bind time, and unbind clears all six fields again.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobHomeSearchActivity$$ViewBinder<T extends JobHomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back is bound both as a field and as a click source, so one view is cast and also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editText_search, "field 'mEditTextSearch'");
    target.mEditTextSearch = finder.castView(view, R.id.editText_search, "field 'mEditTextSearch'");
    // The search button gets the same debounced listener, so a quick double tap starts one search.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.result_recyclerView, "field 'mResultRecyclerView'");
    target.mResultRecyclerView = finder.castView(view, R.id.result_recyclerView, "field 'mResultRecyclerView'");
    // The refresh layout and the empty container are swapped by visibility once results arrive, so
    // both must exist in the layout.
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_ll, "field 'mEmptyLl'");
    target.mEmptyLl = finder.castView(view, R.id.empty_ll, "field 'mEmptyLl'");
  }

  /**
   * Nulls every bound view so the activity no longer holds them after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mEditTextSearch = null;
    target.mSearch = null;
    target.mResultRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLl = null;
  }
}
