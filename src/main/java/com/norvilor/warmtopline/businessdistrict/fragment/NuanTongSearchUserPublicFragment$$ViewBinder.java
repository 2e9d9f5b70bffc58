/*
 * Connects NuanTongSearchUserPublicFragment to its layout for ButterKnife, filling the list and
 * refresh-layout fields from the same ids the content search fragment uses; unbind nulls them
 * again.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NuanTongSearchUserPublicFragment$$ViewBinder<T extends NuanTongSearchUserPublicFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // then types the view to the field's declared class.
    view = finder.findRequiredView(source, R.id.nuantongheadline_rv, "field 'mNuantongheadlineRv'");
    target.mNuantongheadlineRv = finder.castView(view, R.id.nuantongheadline_rv, "field 'mNuantongheadlineRv'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mNuantongheadlineRv = null;
    target.mSmartRefreshLayout = null;
  }
}
