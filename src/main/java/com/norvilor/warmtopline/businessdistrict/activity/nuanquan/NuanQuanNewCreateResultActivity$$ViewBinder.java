/*
 * Connects NuanQuanNewCreateResultActivity to its layout. bind casts four views into the target's
 * fields and gives back and sure debounced listeners that forward the tap to target.onViewClicked.
 * unbind sets the same four fields to null.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanQuanNewCreateResultActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewCreateResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, with this description in the message, if the layout has no view with the back id.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mOption = finder.castView(finder.findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
    // castView casts to the declared type of the field, which is TextView in the activity.
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the four fields that bind assigns.
    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mSure = null;
  }
}
