/*
 * Connects NuanTongTouTiaoSettingActivity's view fields to the views in its layout and routes
 * their clicks. bind looks up each view by resource id, casts it to the field's declared type and
 * stores it on the target. Eleven of the thirteen views also get a debounced click listener that
 * calls the target's single onViewClicked handler, which tells the rows apart by view id. unbind
 * clears the same thirteen fields, so the target holds no view references after it runs.
 */
package com.norvilor.warmtopline.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * field and handler it touches is declared on NuanTongTouTiaoSettingActivity.
 */
public class NuanTongTouTiaoSettingActivity$$ViewBinder<T extends NuanTongTouTiaoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable row, so the listener can be attached to the found view after the
    // cast field is stored.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, which keeps a fast double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Title and option are bound as plain fields with no listener, so taps on them never reach
    // onViewClicked.
    target.mTitle = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mOption = finder.castView(finder.<View>findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
    view = finder.findRequiredView(source, R.id.heardimage_stv, "field 'mHeardimageStv' and method 'onViewClicked'");
    target.mHeardimageStv = finder.castView(view, R.id.heardimage_stv, "field 'mHeardimageStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_name_stv, "field 'mMemberNameStv' and method 'onViewClicked'");
    target.mMemberNameStv = finder.castView(view, R.id.member_name_stv, "field 'mMemberNameStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_sex_stv, "field 'mMemberSexStv' and method 'onViewClicked'");
    target.mMemberSexStv = finder.castView(view, R.id.member_sex_stv, "field 'mMemberSexStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_job_stv, "field 'mMemberJobStv' and method 'onViewClicked'");
    target.mMemberJobStv = finder.castView(view, R.id.member_job_stv, "field 'mMemberJobStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_telephone_stv, "field 'mMemberTelephoneStv' and method 'onViewClicked'");
    target.mMemberTelephoneStv = finder.castView(view, R.id.member_telephone_stv, "field 'mMemberTelephoneStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_address_stv, "field 'mMemberAddressStv' and method 'onViewClicked'");
    target.mMemberAddressStv = finder.castView(view, R.id.member_address_stv, "field 'mMemberAddressStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_signature_stv, "field 'mMemberSignatureStv' and method 'onViewClicked'");
    target.mMemberSignatureStv = finder.castView(view, R.id.member_signature_stv, "field 'mMemberSignatureStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_safe_stv, "field 'mMemberSafeStv' and method 'onViewClicked'");
    target.mMemberSafeStv = finder.castView(view, R.id.member_safe_stv, "field 'mMemberSafeStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.member_updata_stv, "field 'mMemberUpdataStv' and method 'onViewClicked'");
    target.mMemberUpdataStv = finder.castView(view, R.id.member_updata_stv, "field 'mMemberUpdataStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Exit goes to the same shared handler. Adding a new clickable view needs both a binding here
    // and a matching case in onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.exit, "field 'mExit' and method 'onViewClicked'");
    target.mExit = finder.castView(view, R.id.exit, "field 'mExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners attached in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mHeardimageStv = null;
    target.mMemberNameStv = null;
    target.mMemberSexStv = null;
    target.mMemberJobStv = null;
    target.mMemberTelephoneStv = null;
    target.mMemberAddressStv = null;
    target.mMemberSignatureStv = null;
    target.mMemberSafeStv = null;
    target.mMemberUpdataStv = null;
    target.mExit = null;
  }
}
