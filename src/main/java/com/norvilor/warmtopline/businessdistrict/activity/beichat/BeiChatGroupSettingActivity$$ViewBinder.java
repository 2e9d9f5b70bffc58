/*
 * Connects the views of the group settings layout to BeiChatGroupSettingActivity's fields and
 * sends their clicks to the activity's single onViewClicked handler. bind looks up each view by id
 * in the given source and casts it to the field's type. For the six tappable views it also
 * installs a DebouncingOnClickListener, so rapid repeated taps don't all reach the handler. unbind
 * is the counterpart and drops the field references.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class BeiChatGroupSettingActivity$$ViewBinder<T extends BeiChatGroupSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field and method in the description
    // string if the layout lacks this id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // Every listener forwards the tapped view itself, so the activity tells the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_beichatnewgroup, "field 'mImageBeichatnewgroup' and method 'onViewClicked'");
    target.mImageBeichatnewgroup = finder.castView(view, R.id.image_beichatnewgroup, "field 'mImageBeichatnewgroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid, the title and the two arrow icons are only bound to fields; they get no click
    // listener.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.manage, "field 'mManage' and method 'onViewClicked'");
    target.mManage = finder.castView(view, R.id.manage, "field 'mManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.groupname, "field 'mGroupname' and method 'onViewClicked'");
    target.mGroupname = finder.castView(view, R.id.groupname, "field 'mGroupname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.group_introduction, "field 'mGroupIntroduction' and method 'onViewClicked'");
    target.mGroupIntroduction = finder.castView(view, R.id.group_introduction, "field 'mGroupIntroduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity shows or hides these arrows depending on whether the current user owns the
    // group.
    target.mGroupnameRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.groupname_right_arrow, "field 'mGroupnameRightArrow'"), R.id.groupname_right_arrow, "field 'mGroupnameRightArrow'");
    target.mGroupIntroductionRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.group_introduction_right_arrow, "field 'mGroupIntroductionRightArrow'"), R.id.group_introduction_right_arrow, "field 'mGroupIntroductionRightArrow'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind remain attached to the views.
    target.mBack = null;
    target.mImageBeichatnewgroup = null;
    target.mRecyclerView = null;
    target.mSure = null;
    target.mTitle = null;
    target.mManage = null;
    target.mGroupname = null;
    target.mGroupIntroduction = null;
    target.mGroupnameRightArrow = null;
    target.mGroupIntroductionRightArrow = null;
  }
}
