/*
 * Connects MyLikeNuanQuanActivity to its layout. bind looks up the back button, RecyclerView,
 * SmartRefreshLayout, search EditText, the data and empty containers and the get_more_nuanquan
 * image, casting each into the activity's field. The back, get_more_nuanquan and option views get
 * debounced click listeners that all forward to onViewClicked, which switches on the view id.
 * unbind nulls the seven fields that bind set.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLikeNuanQuanActivity$$ViewBinder<T extends MyLikeNuanQuanActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        View view2 = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view2, R.id.back, "field 'mBack'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editText, "field 'mEditText'"), R.id.editText, "field 'mEditText'");
        target.mDataLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.data_ll, "field 'mDataLl'"), R.id.data_ll, "field 'mDataLl'");
        // findRequiredView fails with this description if get_more_nuanquan is absent, so the
        // activity layout itself must contain the empty-state button.
        view = (View) finder.findRequiredView(source, R.id.get_more_nuanquan, "field 'mGetMoreNuanquan' and method 'onViewClicked'");
        target.mGetMoreNuanquan = (ImageView) finder.castView(view, R.id.get_more_nuanquan, "field 'mGetMoreNuanquan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmptyLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_ll, "field 'mEmptyLl'"), R.id.empty_ll, "field 'mEmptyLl'");
        ((View) finder.findRequiredView(source, R.id.option, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Listeners attached in bind are left on the views; only the references held by the activity
     * are dropped.
     */
    public void unbind(T target) {
        target.mBack = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mEditText = null;
        target.mDataLl = null;
        target.mGetMoreNuanquan = null;
        target.mEmptyLl = null;
    }
}
