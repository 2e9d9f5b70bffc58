/*
 * Copies the views that the activity's layout declares by id into the activity's fields, casting
 * each one to the field's type. It also wires a debounced click on the back view to
 * `onViewClicked`. `unbind` later clears the same five fields.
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

public class BeiChatGroupPeopleManagerActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatGroupPeopleManagerActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to build the error message that ButterKnife raises when
    // no view with this id exists in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.brandlist_letter, "field 'mBrandlistLetter'");
    target.mBrandlistLetter = finder.castView(view, R.id.brandlist_letter, "field 'mBrandlistLetter'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after a previous
    // one, so rapid taps on back reach `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.editText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.editText, "field 'mEditText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the target stop holding references to views that belong to a
    // torn-down layout.
    target.mRecyclerView = null;
    target.mBrandlistLetter = null;
    target.mBack = null;
    target.mTitle = null;
    target.mEditText = null;
  }
}
