/*
 * Connects NuanQuanNewCreateActivity to its form layout. bind finds ten views by id and casts each
 * into a field of the target. It puts debounced click listeners on back, sure, circles_avatar and
 * choose, and each forwards the tapped view to target.onViewClicked, which tells them apart by id.
 * title, option and the four text inputs are bound as fields only. unbind sets all ten fields to
 * null.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.ruffian.library.widget.RTextView;

public class NuanQuanNewCreateActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, with its description in the message, when the id is missing. A
    // layout that lacks any of these views therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    // option is bound as a field only and gets no click listener here.
    target.mOption = finder.castView(finder.findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is itself clickable; tapping it starts the photo-picking flow in the
    // activity.
    view = finder.findRequiredView(source, R.id.circles_avatar, "field 'mCirclesAvatar' and method 'onViewClicked'");
    target.mCirclesAvatar = finder.castView(view, R.id.circles_avatar, "field 'mCirclesAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCirclesTitle = finder.castView(finder.findRequiredView(source, R.id.circles_title, "field 'mCirclesTitle'"), R.id.circles_title, "field 'mCirclesTitle'");
    // Tapping choose reaches onViewClicked, which opens the category popup.
    view = finder.findRequiredView(source, R.id.choose, "field 'mChoose' and method 'onViewClicked'");
    target.mChoose = finder.castView(view, R.id.choose, "field 'mChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs, together with circles_title, are read only when sure is tapped.
    target.mCirclesLinkman = finder.castView(finder.findRequiredView(source, R.id.circles_linkman, "field 'mCirclesLinkman'"), R.id.circles_linkman, "field 'mCirclesLinkman'");
    target.mCirclesPhone = finder.castView(finder.findRequiredView(source, R.id.circles_phone, "field 'mCirclesPhone'"), R.id.circles_phone, "field 'mCirclesPhone'");
    target.mCirclesDesc = finder.castView(finder.findRequiredView(source, R.id.circles_desc, "field 'mCirclesDesc'"), R.id.circles_desc, "field 'mCirclesDesc'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field that bind assigns, so a view added to bind has to be nulled here too.
    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mSure = null;
    target.mCirclesAvatar = null;
    target.mCirclesTitle = null;
    target.mChoose = null;
    target.mCirclesLinkman = null;
    target.mCirclesPhone = null;
    target.mCirclesDesc = null;
  }
}
