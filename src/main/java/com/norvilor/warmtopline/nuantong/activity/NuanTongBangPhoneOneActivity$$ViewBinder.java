/*
 * Connects the views of the code-verification screen to NuanTongBangPhoneOneActivity. bind finds
 * each view by id, casts it into the target's field, and sends clicks on butten, getcode and back
 * to onViewClicked. unbind nulls the six fields.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongBangPhoneOneActivity$$ViewBinder<T extends NuanTongBangPhoneOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.codeEditText, "field 'mCodeEditText'");
    // castView checks the found view against the field's declared type, so codeEditText must be an
    // EditText in the layout and getcode an ImageView.
    target.mCodeEditText = finder.castView(view, R.id.codeEditText, "field 'mCodeEditText'");
    view = finder.findRequiredView(source, R.id.codeTextView, "field 'mCodeTextView'");
    target.mCodeTextView = finder.castView(view, R.id.codeTextView, "field 'mCodeTextView'");
    view = finder.findRequiredView(source, R.id.butten, "field 'mButten' and method 'onViewClicked'");
    target.mButten = finder.castView(view, R.id.butten, "field 'mButten'");
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.showTeleInfo, "field 'mShowTeleInfo'");
    target.mShowTeleInfo = finder.castView(view, R.id.showTeleInfo, "field 'mShowTeleInfo'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onViewClicked'");
    target.mGetcode = finder.castView(view, R.id.getcode, "field 'mGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back gets a click listener but no field, so unbind leaves it out. onViewClicked handles back
    // by finishing the activity.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mCodeEditText = null;
    target.mCodeTextView = null;
    target.mButten = null;
    target.mShowTeleInfo = null;
    target.mGetcode = null;
  }
}
