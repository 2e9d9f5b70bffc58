/*
 * Connects the profile-field editor's back icon, title, option text, edit box and hint text to the
 * activity's fields. Both back and option taps go to the single `onViewClicked(View)`, which tells
 * them apart by view id; `unbind` clears the fields.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class SettingInfoActivity$$ViewBinder<T extends com.norvilor.warmtopline.ui.activity.my.SettingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The tapped view is passed on so the shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The description lists both the field and the method, because this view is both stored and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so a fast double tap
    // on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.editText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.content_id, "field 'mContentId'");
    target.mContentId = finder.castView(view, R.id.content_id, "field 'mContentId'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the listeners stay attached to their views.
    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mEditText = null;
    target.mContentId = null;
  }
}
