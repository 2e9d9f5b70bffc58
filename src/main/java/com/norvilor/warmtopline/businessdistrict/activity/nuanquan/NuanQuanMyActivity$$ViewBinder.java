/*
 * Wires NuanQuanMyActivity's layout to its ten view fields and sends clicks on three of them to
 * the activity's single onViewClicked(View). bind finds each view by id in source and casts it to
 * the field's type. For back, option and get_more_nuanquan it also installs a debouncing listener
 * that passes the clicked view on, so the activity can tell them apart by id. unbind clears all
 * ten fields in the same order.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NuanQuanMyActivity$$ViewBinder<T extends NuanQuanMyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The failure description names both the field and the method, so a missing id points at
        // everything that depends on it.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        // view is reassigned for each view that also needs a listener; fields that only need the
        // reference skip this temporary variable.
        view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
        target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSearch = finder.castView(finder.findRequiredView(source, R.id.search, "field 'mSearch'"), R.id.search, "field 'mSearch'");
        target.mContentLl = finder.castView(finder.findRequiredView(source, R.id.content_ll, "field 'mContentLl'"), R.id.content_ll, "field 'mContentLl'");
        view = finder.findRequiredView(source, R.id.get_more_nuanquan, "field 'mGetMoreNuanquan' and method 'onViewClicked'");
        target.mGetMoreNuanquan = finder.castView(view, R.id.get_more_nuanquan, "field 'mGetMoreNuanquan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmptyLl = finder.castView(finder.findRequiredView(source, R.id.empty_ll, "field 'mEmptyLl'"), R.id.empty_ll, "field 'mEmptyLl'");
        // mRedPoint is a plain View, so the result of findRequiredView is stored directly without
        // a cast.
        target.mRedPoint = finder.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners on back, option and get_more_nuanquan stay
        // attached to their views.
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mSearch = null;
        target.mContentLl = null;
        target.mGetMoreNuanquan = null;
        target.mEmptyLl = null;
        target.mRedPoint = null;
    }
}
