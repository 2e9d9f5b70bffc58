/*
 * Looks up the recycler view and the refresh layout by resource id in the source view and assigns
 * them to the fragment's package-visible fields; unbind sets both fields back to null.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;

public class MessageShangQuanFragment$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.fragment.MessageShangQuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing or the view has the wrong type, the quoted field name is used in the
    // error that is thrown.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
