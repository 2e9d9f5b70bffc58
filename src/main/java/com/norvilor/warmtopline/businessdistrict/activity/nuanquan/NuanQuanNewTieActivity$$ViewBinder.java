/*
 * Generated ButterKnife binder that connects the post-composing activity's view fields and clicks
 * to its layout. bind looks up each view by resource id, casts it to the type of its target field,
 * and assigns it. For the confirm button, the circle-chooser row and the back icon, it also
 * attaches a click listener that forwards to the activity's single onViewClicked handler. unbind
 * clears the same ten fields so the activity no longer holds its views after teardown.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanQuanNewTieActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewTieActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.option, "field 'mOption'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    view = finder.findRequiredView(source, R.id.post_title, "field 'mPostTitle'");
    target.mPostTitle = finder.castView(view, R.id.post_title, "field 'mPostTitle'");
    view = finder.findRequiredView(source, R.id.post_desc, "field 'mPostDesc'");
    target.mPostDesc = finder.castView(view, R.id.post_desc, "field 'mPostDesc'");
    // This view is both assigned to a field and given a click handler, so it is looked up once and
    // the same reference is reused for the listener below.
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    // DebouncingOnClickListener drops a rapid second click. This keeps a double tap from, for
    // example, submitting the post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_nuanquan_tv, "field 'mChooseNuanquanTv'");
    target.mChooseNuanquanTv = finder.castView(view, R.id.choose_nuanquan_tv, "field 'mChooseNuanquanTv'");
    view = finder.findRequiredView(source, R.id.choose_nuanquan_tip, "field 'mChooseNuanquanTip'");
    target.mChooseNuanquanTip = finder.castView(view, R.id.choose_nuanquan_tip, "field 'mChooseNuanquanTip'");
    view = finder.findRequiredView(source, R.id.choose_nuanquan_ll, "field 'mChooseNuanquanLl' and method 'onViewClicked'");
    target.mChooseNuanquanLl = finder.castView(view, R.id.choose_nuanquan_ll, "field 'mChooseNuanquanLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.SendDynamic_gridView, "field 'mSendDynamicGridView'");
    target.mSendDynamicGridView = finder.castView(view, R.id.SendDynamic_gridView, "field 'mSendDynamicGridView'");
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mOption = null;
    target.mPostTitle = null;
    target.mPostDesc = null;
    target.mSure = null;
    target.mChooseNuanquanTv = null;
    target.mChooseNuanquanTip = null;
    target.mChooseNuanquanLl = null;
    target.mBack = null;
    target.mTitle = null;
    target.mSendDynamicGridView = null;
  }

}
