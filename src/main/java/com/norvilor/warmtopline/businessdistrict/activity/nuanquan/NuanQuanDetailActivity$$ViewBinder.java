/*
 * Looks up each view of the circle detail layout by resource id and stores it, cast to its widget
 * type, in the matching field of the activity. Four of these views (back, option, the circle info
 * row and the join image) also get a click listener that forwards to the activity's one
 * onViewClicked method, which tells them apart by view id. findRequiredView throws if an id is
 * missing from the layout, so the layout and these fields must stay in step. unbind nulls every
 * field that bind set.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NuanQuanDetailActivity$$ViewBinder<T extends NuanQuanDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that also needs a click listener, so the same reference is both
        // cast into the field and given the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so quick double taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        // Views without a handler are found and cast in one expression, with no listener attached.
        target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
        target.mOption = (ImageView) finder.castView(view, R.id.option, "field 'mOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        target.mCirclesAvatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.circles_avatar, "field 'mCirclesAvatar'"), R.id.circles_avatar, "field 'mCirclesAvatar'");
        target.mCirclesTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.circles_title, "field 'mCirclesTitle'"), R.id.circles_title, "field 'mCirclesTitle'");
        target.mUserCountTie = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_count_tie, "field 'mUserCountTie'"), R.id.user_count_tie, "field 'mUserCountTie'");
        target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.quanziinfo_ll, "field 'mQuanziinfoLl' and method 'onViewClicked'");
        target.mQuanziinfoLl = (LinearLayout) finder.castView(view, R.id.quanziinfo_ll, "field 'mQuanziinfoLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // The join image shares the common handler, where its id opens the remark popup that sends
        // a join request.
        view = (View) finder.findRequiredView(source, R.id.image_nuanquan_join, "field 'mImageNuanquanJoin' and method 'onViewClicked'");
        target.mImageNuanquanJoin = (ImageView) finder.castView(view, R.id.image_nuanquan_join, "field 'mImageNuanquanJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // Bound only so the activity can show or hide it; it has no click listener.
        target.mRightArrow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.right_arrow, "field 'mRightArrow'"), R.id.right_arrow, "field 'mRightArrow'");
    }

    /**
     * Nulls exactly the eleven fields set in bind, so the activity keeps no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mCirclesAvatar = null;
        target.mCirclesTitle = null;
        target.mUserCountTie = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mQuanziinfoLl = null;
        target.mImageNuanquanJoin = null;
        target.mRightArrow = null;
    }

}
