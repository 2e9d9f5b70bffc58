/*
 * Wires the search screen's views and click handlers into a TouTiaoZhuArticleSearchActivity
 * through ButterKnife's Finder, and clears those fields again on unbind. Each view is looked up by
 * resource id and stored in a field of the target. The back, search, all, article and video views
 * also get a click listener, and every one of them forwards to the single onViewClicked method,
 * which tells them apart by view id.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

/**
 * The type parameter lets this binder fill any subclass of the activity. The fields it writes are
 * package-visible, which is why it sits in the same package.
 */
public class TouTiaoZhuArticleSearchActivity$$ViewBinder<T extends TouTiaoZhuArticleSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string appears in ButterKnife's error when the id is missing from the
        // layout, because findRequiredView throws instead of returning null.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap on back or search fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler skip the shared local variable and are cast inline.
        target.mEditTextSearch = finder.castView(finder.findRequiredView(source, R.id.editText_search, "field 'mEditTextSearch'"), R.id.editText_search, "field 'mEditTextSearch'");
        view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mContentLl = finder.castView(finder.findRequiredView(source, R.id.content_ll, "field 'mContentLl'"), R.id.content_ll, "field 'mContentLl'");
        target.mHasRecyclerView = finder.castView(finder.findRequiredView(source, R.id.has_recyclerView, "field 'mHasRecyclerView'"), R.id.has_recyclerView, "field 'mHasRecyclerView'");
        target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        // The tip indicators are stored as plain View, so no castView call is needed.
        target.mAllTip = finder.findRequiredView(source, R.id.all_tip, "field 'mAllTip'");
        // The local view variable is reassigned before each listener is attached, so each
        // anonymous listener is registered on its own view even though they all call the same
        // method.
        view = finder.findRequiredView(source, R.id.all, "field 'mAll' and method 'onViewClicked'");
        target.mAll = finder.castView(view, R.id.all, "field 'mAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mArticleTip = finder.findRequiredView(source, R.id.article_tip, "field 'mArticleTip'");
        view = finder.findRequiredView(source, R.id.article, "field 'mArticle' and method 'onViewClicked'");
        target.mArticle = finder.castView(view, R.id.article, "field 'mArticle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mVideoTip = finder.findRequiredView(source, R.id.video_tip, "field 'mVideoTip'");
        view = finder.findRequiredView(source, R.id.video, "field 'mVideo' and method 'onViewClicked'");
        target.mVideo = finder.castView(view, R.id.video, "field 'mVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the activity's view hierarchy be collected; any use of
        // the fields after this point sees null.
        target.mBack = null;
        target.mEditTextSearch = null;
        target.mSearch = null;
        target.mContentLl = null;
        target.mHasRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mAllTip = null;
        target.mAll = null;
        target.mArticleTip = null;
        target.mArticle = null;
        target.mVideoTip = null;
        target.mVideo = null;
    }
}
