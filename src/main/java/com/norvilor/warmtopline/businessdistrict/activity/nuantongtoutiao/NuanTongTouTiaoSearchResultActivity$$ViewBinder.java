/*
 * Connects the search results screen's views to the activity. The back button and the query text
 * are bound by id and sent through debouncing listeners to onViewClicked, while the tab strip and
 * page view are only stored. unbind clears all four fields.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.google.android.material.tabs.TabLayout;

public class NuanTongTouTiaoSearchResultActivity$$ViewBinder<T extends NuanTongTouTiaoSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The query text uses id search and is clickable, so tapping it reaches the same handler as
    // back.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchtext' and method 'onViewClicked'");
    target.mSearchtext = finder.castView(view, R.id.search, "field 'mSearchtext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener here; the activity links them itself when it builds the
    // pages.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mSearchtext = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
