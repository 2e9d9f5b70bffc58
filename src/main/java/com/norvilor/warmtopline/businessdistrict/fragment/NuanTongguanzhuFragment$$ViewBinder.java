/*
 * Looks up the fragment's eight views by resource id, casts each to its field's type and assigns
 * it; findRequiredView throws, quoting the field name, when a view is missing. The follow-list row
 * and the add image also get a debouncing click listener that forwards to the fragment's
 * onViewClicked, which tells them apart by view id. unbind nulls every field.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NuanTongguanzhuFragment$$ViewBinder<T extends NuanTongguanzhuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mMyguanzhuRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.myguanzhu_recyclerView, "field 'mMyguanzhuRecyclerView'"), R.id.myguanzhu_recyclerView, "field 'mMyguanzhuRecyclerView'"));
        target.mHasRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.has_recyclerView, "field 'mHasRecyclerView'"), R.id.has_recyclerView, "field 'mHasRecyclerView'"));
        target.mNoRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.no_recyclerView, "field 'mNoRecyclerView'"), R.id.no_recyclerView, "field 'mNoRecyclerView'"));
        // One local view variable is used for both clickable views, holding the looked-up view
        // long enough to attach its listener after the cast.
        View view = (View) finder.findRequiredView(source, R.id.myGuanZhu_ll, "field 'mMyGuanZhuLl' and method 'onViewClicked'");
        target.mMyGuanZhuLl = ((LinearLayout) finder.castView(view, R.id.myGuanZhu_ll, "field 'mMyGuanZhuLl'"));
        // Debouncing ignores a further click until the first one has been handled, so a double tap
        // does not start the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.mHasGuanzhuView = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.has_guanzhu_view, "field 'mHasGuanzhuView'"), R.id.has_guanzhu_view, "field 'mHasGuanzhuView'"));
        view = (View) finder.findRequiredView(source, R.id.no_guanzhu_add_image, "field 'mNoGuanzhuAddImage' and method 'onViewClicked'");
        target.mNoGuanzhuAddImage = ((ImageView) finder.castView(view, R.id.no_guanzhu_add_image, "field 'mNoGuanzhuAddImage'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mNoGuanzhuView = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_guanzhu_view, "field 'mNoGuanzhuView'"), R.id.no_guanzhu_view, "field 'mNoGuanzhuView'"));
        target.mSmartRefreshLayout = ((SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"));
    }

    @Override
    public void unbind(T target) {
        // Nulls all eight fields; the fragment calls this from onDestroyView through
        // ButterKnife.unbind.
        target.mMyguanzhuRecyclerView = null;
        target.mHasRecyclerView = null;
        target.mNoRecyclerView = null;
        target.mMyGuanZhuLl = null;
        target.mHasGuanzhuView = null;
        target.mNoGuanzhuAddImage = null;
        target.mNoGuanzhuView = null;
        target.mSmartRefreshLayout = null;
    }
}
