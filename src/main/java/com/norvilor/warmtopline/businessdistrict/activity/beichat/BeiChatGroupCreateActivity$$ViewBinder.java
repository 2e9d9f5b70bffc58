/*
 * Connects BeiChatGroupCreateActivity's six view fields to the layout's views, looked up by id.
 * Clicks on the back, add-member image and confirm views all go to the activity's single
 * onViewClicked method. Each description string names the field in the error ButterKnife raises
 * when a required view is absent. bind must run before the activity reads these fields, and unbind
 * sets them back to null.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.ruffian.library.widget.RTextView;

public class BeiChatGroupCreateActivity$$ViewBinder<T extends BeiChatGroupCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // ButterKnife's debouncing listener drops clicks that come before the previous one has been
    // handled, so one fast double tap makes one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, because no listener
    // needs the view afterwards.
    target.mEditText = finder.castView(finder.findRequiredView(source, R.id.editText, "field 'mEditText'"), R.id.editText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.image_beichatnewgroup, "field 'mImageBeichatnewgroup' and method 'onViewClicked'");
    target.mImageBeichatnewgroup = finder.castView(view, R.id.image_beichatnewgroup, "field 'mImageBeichatnewgroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mEditText = null;
    target.mImageBeichatnewgroup = null;
    target.mRecyclerView = null;
    target.mSure = null;
    target.mTitle = null;
  }
}
