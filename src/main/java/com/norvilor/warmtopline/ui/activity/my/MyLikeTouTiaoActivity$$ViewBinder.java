/*
 * Connects MyLikeTouTiaoActivity to its layout. bind looks up the back button, the search
 * EditText, the TabLayout, the ViewPager and the title TextView, casting each into the activity's
 * field, and unbind sets all five back to null. Only the back button gets a click listener, a
 * debounced one forwarding to onViewClicked.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.google.android.material.tabs.TabLayout;

public class MyLikeTouTiaoActivity$$ViewBinder<T extends MyLikeTouTiaoActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view2 = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view2, R.id.back, "field 'mBack'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each findRequiredView call fails with its quoted description if the id is missing, so
        // the layout must hold all five views.
        target.mSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'mSearch'"), R.id.search, "field 'mSearch'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    }

    /**
     * The back button's listener stays on the view after unbind.
     */
    public void unbind(T target) {
        target.mBack = null;
        target.mSearch = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTitle = null;
    }
}
