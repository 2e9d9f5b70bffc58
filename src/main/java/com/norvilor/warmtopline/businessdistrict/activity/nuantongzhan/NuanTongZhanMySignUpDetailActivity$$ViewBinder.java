/*
 * Binds the sign-up detail screen's eight views into the activity's fields and wires the back
 * button to onViewClicked. unbind nulls every field that bind set.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongZhanMySignUpDetailActivity$$ViewBinder<T extends NuanTongZhanMySignUpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the layout lacks the id, naming the field in its message, so
    // a renamed view id fails as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener ignores a click that follows right after another, so finish is not
    // called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    // castView casts to the field's type, so show_banner must be a RoundImageView in the layout.
    target.mShowBanner = finder.castView(finder.findRequiredView(source, R.id.show_banner, "field 'mShowBanner'"), R.id.show_banner, "field 'mShowBanner'");
    target.mShowTitle = finder.castView(finder.findRequiredView(source, R.id.show_title, "field 'mShowTitle'"), R.id.show_title, "field 'mShowTitle'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    target.mStatus = finder.castView(finder.findRequiredView(source, R.id.status, "field 'mStatus'"), R.id.status, "field 'mStatus'");
    target.mNum = finder.castView(finder.findRequiredView(source, R.id.num, "field 'mNum'"), R.id.num, "field 'mNum'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mShowBanner = null;
    target.mShowTitle = null;
    target.mTime = null;
    target.mStatus = null;
    target.mNum = null;
    target.mRecyclerView = null;
  }
}
