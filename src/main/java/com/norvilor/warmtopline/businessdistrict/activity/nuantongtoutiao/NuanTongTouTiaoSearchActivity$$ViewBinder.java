/*
 * Connects the search screen's layout views to the activity. The back and search buttons are
 * looked up by id, stored in their fields and sent through debouncing click listeners to
 * onViewClicked, while the text field is only stored. unbind nulls all three fields so the
 * activity no longer references the views.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongTouTiaoSearchActivity$$ViewBinder<T extends NuanTongTouTiaoSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The search view is bound to an ImageView field, so binding fails at once if the layout gives
    // this id another view type.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mEditTextSearch = null;
    target.mSearch = null;
  }
}
