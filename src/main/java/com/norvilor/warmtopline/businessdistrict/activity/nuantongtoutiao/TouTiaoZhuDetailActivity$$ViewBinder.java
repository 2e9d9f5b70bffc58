/*
 * Attaches the activity's views to its fields by resource id and wires click handling. bind looks
 * up thirteen views on the source, assigns each to its matching field on the target, and gives
 * four of them (back, search, is_attention, friend_image) a click listener that forwards to
 * onViewClicked. unbind clears all thirteen fields so the target no longer holds the views.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class TouTiaoZhuDetailActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails here,
   * with the quoted description naming the field, rather than leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every clickable view, because the same View must get both the cast
    // field and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: found and cast in a single expression, with no listener attached.
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mCircleImageView = finder.castView(finder.findRequiredView(source, R.id.circleImageView, "field 'mCircleImageView'"), R.id.circleImageView, "field 'mCircleImageView'");
    target.mContentCount = finder.castView(finder.findRequiredView(source, R.id.content_count, "field 'mContentCount'"), R.id.content_count, "field 'mContentCount'");
    target.mAttentionCount = finder.castView(finder.findRequiredView(source, R.id.attention_count, "field 'mAttentionCount'"), R.id.attention_count, "field 'mAttentionCount'");
    target.mStarCount = finder.castView(finder.findRequiredView(source, R.id.star_count, "field 'mStarCount'"), R.id.star_count, "field 'mStarCount'");
    view = finder.findRequiredView(source, R.id.is_attention, "field 'mIsAttention' and method 'onViewClicked'");
    target.mIsAttention = finder.castView(view, R.id.is_attention, "field 'mIsAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mType = finder.castView(finder.findRequiredView(source, R.id.type, "field 'mType'"), R.id.type, "field 'mType'");
    target.mSign = finder.castView(finder.findRequiredView(source, R.id.sign, "field 'mSign'"), R.id.sign, "field 'mSign'");
    view = finder.findRequiredView(source, R.id.friend_image, "field 'mFriendImage' and method 'onViewClicked'");
    target.mFriendImage = finder.castView(view, R.id.friend_image, "field 'mFriendImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field bound above back to null; a view read after unbind is null.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mName = null;
    target.mCircleImageView = null;
    target.mContentCount = null;
    target.mAttentionCount = null;
    target.mStarCount = null;
    target.mIsAttention = null;
    target.mType = null;
    target.mSign = null;
    target.mFriendImage = null;
  }
}
