/*
 * Looks up each view of the circle info layout by resource id and stores it, cast to its widget
 * type, in the matching field of the activity. Only the back and sure views get a click listener,
 * and both forward to the activity's onViewClicked, which tells them apart by id. unbind nulls
 * every field that bind set.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class NuanQuanInfoActivity$$ViewBinder<T extends NuanQuanInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Reused for the views that also need a click listener, so one reference is both cast into
        // the field and given the listener.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        // Here option is a TextView with no listener, unlike the ImageView with a handler on the
        // detail screen.
        target.mOption = (TextView) finder.castView(finder.findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
        target.mCirclesAvatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.circles_avatar, "field 'mCirclesAvatar'"), R.id.circles_avatar, "field 'mCirclesAvatar'");
        target.mCirclesTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.circles_title, "field 'mCirclesTitle'"), R.id.circles_title, "field 'mCirclesTitle'");
        target.mCirclesCateName = (TextView) finder.castView(finder.findRequiredView(source, R.id.circles_cate_name, "field 'mCirclesCateName'"), R.id.circles_cate_name, "field 'mCirclesCateName'");
        target.mCirclesDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.circles_desc, "field 'mCirclesDesc'"), R.id.circles_desc, "field 'mCirclesDesc'");
        // The sure view is the join or leave button; its handler decides which from the join flag.
        view = (View) finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
        target.mSure = (TextView) finder.castView(view, R.id.sure, "field 'mSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.mUserCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_count, "field 'mUserCount'"), R.id.user_count, "field 'mUserCount'");
        target.mPublishCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.publish_count, "field 'mPublishCount'"), R.id.publish_count, "field 'mPublishCount'");
    }

    /**
     * Nulls exactly the ten fields set in bind, so the activity keeps no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mCirclesAvatar = null;
        target.mCirclesTitle = null;
        target.mCirclesCateName = null;
        target.mCirclesDesc = null;
        target.mSure = null;
        target.mUserCount = null;
        target.mPublishCount = null;
    }

}
