/*
 * Binds ten views of the detail layout into NuanTongZhanDetailActivity fields via ButterKnife. The
 * back, share and sure views also receive a DebouncingOnClickListener that hands the clicked view
 * to onViewClicked, which switches on its id; the rest are plain field assignments that the
 * activity fills when a detail response is rendered. unbind clears all ten fields.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanTongZhanDetailActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports this description text when the id is missing, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // mTitle gets no listener; only views whose description names onViewClicked are made
    // clickable.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    // The listener forwards the same view it is set on, so onViewClicked sees R.id.sure as the id
    // and takes its sign-up branch.
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_title, "field 'mShowTitle'");
    target.mShowTitle = finder.castView(view, R.id.show_title, "field 'mShowTitle'");
    view = finder.findRequiredView(source, R.id.fee, "field 'mFee'");
    target.mFee = finder.castView(view, R.id.fee, "field 'mFee'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    // mDetail is bound as a WebView; the activity fills it with HTML markup rather than plain
    // text.
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; keep both in step when views are added or removed.
    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;
    target.mBanner = null;
    target.mSure = null;
    target.mShowTitle = null;
    target.mFee = null;
    target.mTime = null;
    target.mArea = null;
    target.mDetail = null;
  }
}
