package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

/**
 * Every id must exist in the layout, because findRequiredView is used for each one. Back and
 * confirm both call onViewClicked, and the debouncing listener ignores rapid repeated taps.
 */
public class BeiChatNewGroupChooseActivity$$ViewBinder<T extends BeiChatNewGroupChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.View_side, "field 'mViewSide'");
    target.mViewSide = finder.castView(view, R.id.View_side, "field 'mViewSide'");
    view = finder.findRequiredView(source, R.id.brandlist_letter, "field 'mBrandlistLetter'");
    target.mBrandlistLetter = finder.castView(view, R.id.brandlist_letter, "field 'mBrandlistLetter'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.option, "field 'mOption'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.search_et, "field 'mSearchEt'");
  }

  /**
   * Only clears the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mViewSide = null;
    target.mBrandlistLetter = null;
    target.mBack = null;
    target.mTitle = null;
    target.mSure = null;
    target.mOption = null;
    target.mSearchEt = null;
  }
}
