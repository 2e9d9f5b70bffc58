/*
 * Connects NuanTongShoppingFragment to its layout for ButterKnife: bind fills the web view and
 * refresh-layout fields by id, and unbind nulls both once the view is torn down.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.view.ScrollConflictWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NuanTongShoppingFragment$$ViewBinder<T extends NuanTongShoppingFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    // castView types the found view to the field's ScrollConflictWebView class, so the view under
    // the webView id must be of that type.
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mSmartRefreshLayout = null;
  }
}
