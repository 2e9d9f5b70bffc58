/*
 * Connects the search screen's layout to NuanTongZhanSearchActivity. bind looks up each view by id
 * and casts it into the matching field. It routes taps on the back and search icons to the
 * activity's single onViewClicked, which tells the two apart by view id. unbind nulls the same six
 * fields, so the activity no longer holds those views once it is unbound.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NuanTongZhanSearchActivity$$ViewBinder<T extends NuanTongZhanSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // the layout must contain every id bound here.
    View backView = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (ImageView) finder.castView(backView, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditTextSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editText_search,
        "field 'mEditTextSearch'"), R.id.editText_search, "field 'mEditTextSearch'");
    View searchView = (View) finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = (ImageView) finder.castView(searchView, R.id.search, "field 'mSearch'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mResultRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.result_recyclerView, "field 'mResultRecyclerView'"), R.id.result_recyclerView,
        "field 'mResultRecyclerView'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout,
        "field 'mSmartRefreshLayout'");
    target.mEmptyLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_ll,
        "field 'mEmptyLl'"), R.id.empty_ll, "field 'mEmptyLl'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set; a field added to bind needs its matching line here.
    target.mBack = null;
    target.mEditTextSearch = null;
    target.mSearch = null;
    target.mResultRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLl = null;
  }
}
