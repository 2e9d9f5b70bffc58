/*
 * Connects BeiChatGroupInfoActivity's five view fields by id. Only the back view gets a click
 * listener, which calls the activity's no-argument onViewClicked to close the screen. unbind sets
 * all five fields back to null.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class BeiChatGroupInfoActivity$$ViewBinder<T extends BeiChatGroupInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The title, name, grid and description views only display content, so none of them gets a
    // listener.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mGroupname = finder.castView(finder.findRequiredView(source, R.id.groupname, "field 'mGroupname'"), R.id.groupname, "field 'mGroupname'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mGroupIntroduction = finder.castView(finder.findRequiredView(source, R.id.group_introduction, "field 'mGroupIntroduction'"), R.id.group_introduction, "field 'mGroupIntroduction'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mGroupname = null;
    target.mRecyclerView = null;
    target.mGroupIntroduction = null;
  }
}
