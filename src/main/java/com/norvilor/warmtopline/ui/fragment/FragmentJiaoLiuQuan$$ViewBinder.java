/*
 * Attaches seven view fields of a FragmentJiaoLiuQuan to the views in its layout, looked up by
 * resource id, and sends clicks on three of them to target.onViewClicked. bind finds each required
 * view in source, casts it to the field's type and assigns it. Click listeners are set on the
 * message, add and all-circles views only. unbind sets the same seven fields back to null, so bind
 * must run before the fragment touches any of them.
 */
package com.norvilor.warmtopline.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

@SuppressWarnings("unchecked")
public class FragmentJiaoLiuQuan$$ViewBinder<T extends com.norvilor.warmtopline.ui.fragment.FragmentJiaoLiuQuan>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The text names the field and the
    // method so the error shows which binding broke. The found view is kept in view so the
    // listener below can be attached to it.
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_nuanquan_add, "field 'mImageNuanquanAdd' and method 'onViewClicked'");
    target.mImageNuanquanAdd = finder.castView(view, R.id.image_nuanquan_add, "field 'mImageNuanquanAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.all_nuanquan_rl, "field 'mAllNuanquanRl' and method 'onViewClicked'");
    target.mAllNuanquanRl = finder.castView(view, R.id.all_nuanquan_rl, "field 'mAllNuanquanRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyNuanquanRecyclerview = finder.castView(finder.findRequiredView(source, R.id.my_nuanquan_recyclerview, "field 'mMyNuanquanRecyclerview'"), R.id.my_nuanquan_recyclerview, "field 'mMyNuanquanRecyclerview'");
    // mRedPoint is typed as plain View, so the found view is assigned without a cast.
    target.mRedPoint = finder.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected. Any callback that reaches these fields after
    // unbind will find null.
    target.mMessage = null;
    target.mImageNuanquanAdd = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mAllNuanquanRl = null;
    target.mMyNuanquanRecyclerview = null;
    target.mRedPoint = null;
  }
}
