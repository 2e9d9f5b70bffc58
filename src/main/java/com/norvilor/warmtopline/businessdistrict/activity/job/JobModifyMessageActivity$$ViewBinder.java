/*
 * Binds the back button, title, confirm button and edit field to the fields of
 * JobModifyMessageActivity. Back and confirm clicks go through debounced listeners to
 * onViewClicked, which tells them apart by id. The edit field gets no listener. unbind clears all
 * four fields.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class JobModifyMessageActivity$$ViewBinder<T extends JobModifyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the layout lacks the id, so the ids here must match
    // the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound here. The activity reads its text when the confirm button is
    // clicked.
    view = finder.findRequiredView(source, R.id.editText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.editText, "field 'mEditText'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields, so code that runs after unbind must not use them.
    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mEditText = null;
  }
}
