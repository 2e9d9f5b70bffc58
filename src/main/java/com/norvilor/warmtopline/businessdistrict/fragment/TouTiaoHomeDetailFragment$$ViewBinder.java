/*
 * Wires the fragment's RecyclerView and SmartRefreshLayout fields to their views in the inflated
 * layout by id, and sets both back to null on unbind.
 */
package com.norvilor.warmtopline.businessdistrict.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TouTiaoHomeDetailFragment$$ViewBinder<T extends TouTiaoHomeDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks this id, and castView converts the found view
        // to the field's declared type; the quoted text names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.has_recyclerView, "field 'mHasRecyclerView'");
        target.mHasRecyclerView = finder.castView(view, R.id.has_recyclerView, "field 'mHasRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mHasRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
