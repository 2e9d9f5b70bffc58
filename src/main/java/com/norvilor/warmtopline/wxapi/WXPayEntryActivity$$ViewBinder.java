/*
 * Binds the payment activity's view fields to the views in its layout by id when ButterKnife.bind
 * runs, and clears them again on unbind.
 */
package com.norvilor.warmtopline.wxapi;

import android.view.View;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the layout;
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.pay_toolbar, "field 'payToolbar'");
    target.payToolbar = finder.castView(view, R.id.pay_toolbar, "field 'payToolbar'");
    view = finder.findRequiredView(source, R.id.status_images, "field 'statusImages'");
    target.statusImages = finder.castView(view, R.id.status_images, "field 'statusImages'");
    view = finder.findRequiredView(source, R.id.success, "field 'success'");
    target.success = finder.castView(view, R.id.success, "field 'success'");
    view = finder.findRequiredView(source, R.id.look_bill_text, "field 'lookBillText'");
    target.lookBillText = finder.castView(view, R.id.look_bill_text, "field 'lookBillText'");
    view = finder.findRequiredView(source, R.id.yue_linear, "field 'yueLinear'");
    target.yueLinear = finder.castView(view, R.id.yue_linear, "field 'yueLinear'");
    view = finder.findRequiredView(source, R.id.with_draw_btn, "field 'withDrawBtn'");
    target.withDrawBtn = finder.castView(view, R.id.with_draw_btn, "field 'withDrawBtn'");
    view = finder.findRequiredView(source, R.id.ab_linear, "field 'abLinear'");
    target.abLinear = finder.castView(view, R.id.ab_linear, "field 'abLinear'");
  }

  /**
   * Drops every bound reference so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.payToolbar = null;
    target.statusImages = null;
    target.success = null;
    target.lookBillText = null;
    target.yueLinear = null;
    target.withDrawBtn = null;
    target.abLinear = null;
  }
}
