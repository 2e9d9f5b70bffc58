/*
 * Finds the recycler list, side index container, letter overlay, search box and refresh layout in
 * the people fragment's layout by id and assigns each to its field; unbind nulls the same five
 * fields so the fragment holds no views once its view is destroyed.
 */
package com.norvilor.warmtopline.businessdistrict.fragment.beichat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeiChatPeopleHomeFragment$$ViewBinder<T extends BeiChatPeopleHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the layout lacks the id, and castView converts the view to the
        // field's type, so the ids and field types here must match the layout.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.View_side, "field 'mViewSide'");
        target.mViewSide = finder.castView(view, R.id.View_side, "field 'mViewSide'");
        view = (View) finder.findRequiredView(source, R.id.brandlist_letter, "field 'mBrandlistLetter'");
        target.mBrandlistLetter = finder.castView(view, R.id.brandlist_letter, "field 'mBrandlistLetter'");
        view = (View) finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.search_et, "field 'mSearchEt'");
        view = (View) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    }

    /**
     * Runs through ButterKnife.unbind, which the fragment calls from onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mViewSide = null;
        target.mBrandlistLetter = null;
        target.mSearchEt = null;
        target.mSmartRefreshLayout = null;
    }
}
