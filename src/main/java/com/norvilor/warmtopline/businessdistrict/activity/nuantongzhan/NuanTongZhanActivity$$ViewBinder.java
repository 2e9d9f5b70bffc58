/*
 * Binds the list screen's views into NuanTongZhanActivity fields through ButterKnife: bind looks
 * up each required view in source by resource id and casts it into the matching field. For the
 * back, my_nuantongzhan and search views it also installs a debouncing click listener that
 * forwards to onViewClicked. unbind nulls the same six fields so the activity holds no view
 * references afterwards.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongZhanActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent from source, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The listener is attached to the view just found, before view is reassigned for the next id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_nuantongzhan, "field 'mMyNuantongzhan' and method 'onViewClicked'");
    target.mMyNuantongzhan = finder.castView(view, R.id.my_nuantongzhan, "field 'mMyNuantongzhan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Banner, list and refresh views get fields only and no listener; the activity attaches their
    // listeners itself in initView.
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field set in bind; a field assigned there but not nulled here would keep
    // its view referenced.
    target.mBack = null;
    target.mMyNuantongzhan = null;
    target.mSearch = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
