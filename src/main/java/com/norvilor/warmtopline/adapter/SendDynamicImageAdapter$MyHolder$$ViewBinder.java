/*
 * Binds the ImageView with id images in an inflated row to the holder's images field, and clears
 * that field again in unbind.
 */
package com.norvilor.warmtopline.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;

public class SendDynamicImageAdapter$MyHolder$$ViewBinder<T extends SendDynamicImageAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is given the field name as text, which it uses to describe a missing view.
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = (ImageView) finder.castView(view, R.id.images, "field 'images'");
  }

  @Override
  public void unbind(T target) {
    target.images = null;
  }
}
