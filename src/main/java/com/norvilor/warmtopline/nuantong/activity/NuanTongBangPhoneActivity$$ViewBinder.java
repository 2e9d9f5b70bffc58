/*
 * Connects the views of the phone-change screen to NuanTongBangPhoneActivity. bind finds each view
 * by id in the source, stores it in the matching field, and sends clicks on back, butten, getcode
 * and option to the target's one onViewClicked, which tells them apart by view id. unbind clears
 * the fields again.
 */
package com.norvilor.warmtopline.nuantong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongBangPhoneActivity$$ViewBinder<T extends NuanTongBangPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // listed here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // again after the first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.userNameEdit, "field 'mUserNameEdit'");
    target.mUserNameEdit = finder.castView(view, R.id.userNameEdit, "field 'mUserNameEdit'");
    view = finder.findRequiredView(source, R.id.passwordEdit, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.passwordEdit, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.butten, "field 'mButten' and method 'onViewClicked'");
    target.mButten = finder.castView(view, R.id.butten, "field 'mButten'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onViewClicked'");
    target.mGetcode = finder.castView(view, R.id.getcode, "field 'mGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The option view gets a click listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.option, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mUserNameEdit = null;
    target.mPasswordEdit = null;
    target.mButten = null;
    target.mPassword = null;
    target.mGetcode = null;
  }
}
