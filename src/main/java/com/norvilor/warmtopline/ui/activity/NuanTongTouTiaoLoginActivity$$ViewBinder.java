/*
 * Wires the login screen's views into the activity. bind looks up each required view by id, casts
 * it to its field type and stores it on the target. For five of the seven views it also installs a
 * click listener that forwards to the activity's single onViewClicked dispatcher. unbind later
 * clears the same seven fields.
 */
package com.norvilor.warmtopline.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.google.android.material.textfield.TextInputEditText;

public class NuanTongTouTiaoLoginActivity$$ViewBinder<T extends com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method; ButterKnife puts it in the error it
    // raises when the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no click listener; the activity reacts to them through its
    // TextWatcher instead.
    target.mPhonenum = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.phonenum, "field 'mPhonenum'"), R.id.phonenum, "field 'mPhonenum'");
    target.mCodepassword = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.codepassword, "field 'mCodepassword'"), R.id.codepassword, "field 'mCodepassword'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onViewClicked'");
    target.mGetcode = (TextView) finder.castView(view, R.id.getcode, "field 'mGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = (ImageView) finder.castView(view, R.id.login, "field 'mLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_image, "field 'mTipImage' and method 'onViewClicked'");
    target.mTipImage = (ImageView) finder.castView(view, R.id.tip_image, "field 'mTipImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_agree, "field 'mTipAgree' and method 'onViewClicked'");
    target.mTipAgree = (TextView) finder.castView(view, R.id.tip_agree, "field 'mTipAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind set; the click listeners are not removed and stay attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mPhonenum = null;
    target.mCodepassword = null;
    target.mGetcode = null;
    target.mLogin = null;
    target.mTipImage = null;
    target.mTipAgree = null;
  }
}
