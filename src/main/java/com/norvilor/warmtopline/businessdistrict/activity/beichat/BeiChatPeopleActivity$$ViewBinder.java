package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

/**
 * Three views take clicks and all go to onViewClicked through debouncing listeners; red_tip is
 * stored as a plain View with no cast.
 */
public class BeiChatPeopleActivity$$ViewBinder<T extends BeiChatPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_beichat_add_people, "field 'mImageBeichatAddPeople' and method 'onViewClicked'");
    target.mImageBeichatAddPeople = finder.castView(view, R.id.image_beichat_add_people, "field 'mImageBeichatAddPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_beichat_check, "field 'mImageBeichatCheck' and method 'onViewClicked'");
    target.mImageBeichatCheck = finder.castView(view, R.id.image_beichat_check, "field 'mImageBeichatCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_tip, "field 'mRedTip'");
    target.mRedTip = view;
  }

  /**
   * Clears only the field references; listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBack = null;
    target.mImageBeichatAddPeople = null;
    target.mImageBeichatCheck = null;
    target.mRedTip = null;
  }
}
