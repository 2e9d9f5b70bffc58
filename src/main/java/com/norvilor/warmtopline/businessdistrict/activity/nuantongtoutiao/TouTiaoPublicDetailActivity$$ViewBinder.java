/*
 * Binds the detail activity's view fields to views in its inflated layout and sends taps on chosen
 * views to one click handler. bind looks up each ID in the source, casts the view to the field's
 * declared type and stores it. For fourteen of those views it also installs a debounced listener
 * that forwards to the target's onViewClicked, which tells the views apart by ID. unbind clears
 * the thirty-two fields that bind set, so bind must run before the activity reads any of them.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

/**
 * Generic over the activity type so the assignments below can write the target's package-private
 * fields directly. Because of that access, the class must stay in the same package as the
 * activity.
 */
public class TouTiaoPublicDetailActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs strictly in declaration order. Every lookup is required: if an ID is absent from the
     * source, the Finder throws. Fields bound before that point stay set, and later ones stay
     * null. The quoted descriptions only word the Finder's error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below attaches to the view found
        // immediately before it.
        View view;
        view = finder.findRequiredView(source, R.id.commentrecyclerView, "field 'mCommentRecyclerView'");
        // castView fails when the view under this ID is not of the field's type. If a widget type
        // changes in the layout, the field type in the activity must change to match.
        target.mCommentRecyclerView = finder.castView(view, R.id.commentrecyclerView, "field 'mCommentRecyclerView'");
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.goodsRecyclerView, "field 'mGoodsRecyclerView'");
        target.mGoodsRecyclerView = finder.castView(view, R.id.goodsRecyclerView, "field 'mGoodsRecyclerView'");
        view = finder.findRequiredView(source, R.id.rand_articles_recyclerView, "field 'mRandArticlesRecyclerView'");
        target.mRandArticlesRecyclerView = finder.castView(view, R.id.rand_articles_recyclerView, "field 'mRandArticlesRecyclerView'");
        view = finder.findRequiredView(source, R.id.nuantongzhan_rv, "field 'mNuantongzhanRv'");
        target.mNuantongzhanRv = finder.castView(view, R.id.nuantongzhan_rv, "field 'mNuantongzhanRv'");
        view = finder.findRequiredView(source, R.id.shop_recyclerView, "field 'mShopRecyclerView'");
        target.mShopRecyclerView = finder.castView(view, R.id.shop_recyclerView, "field 'mShopRecyclerView'");
        // When a view is both a field and a click target, its description names both. The listener
        // goes on the same view instance just stored in the field.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked with the tapped view.
                // DebouncingOnClickListener drops a tap that follows another too closely, so a
                // quick double tap reaches the handler once.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
        target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onViewClicked'");
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
        target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
        view = finder.findRequiredView(source, R.id.times, "field 'mTimes'");
        target.mTimes = finder.castView(view, R.id.times, "field 'mTimes'");
        view = finder.findRequiredView(source, R.id.guanzhu_iamge, "field 'mGuanzhuIamge' and method 'onViewClicked'");
        target.mGuanzhuIamge = finder.castView(view, R.id.guanzhu_iamge, "field 'mGuanzhuIamge'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
        target.mTopTitle = finder.castView(view, R.id.top_title, "field 'mTopTitle'");
        view = finder.findRequiredView(source, R.id.read, "field 'mRead'");
        target.mRead = finder.castView(view, R.id.read, "field 'mRead'");
        view = finder.findRequiredView(source, R.id.image_zan, "field 'mImageZan' and method 'onViewClicked'");
        target.mImageZan = finder.castView(view, R.id.image_zan, "field 'mImageZan'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zan_image, "field 'mZanImage' and method 'onViewClicked'");
        target.mZanImage = finder.castView(view, R.id.zan_image, "field 'mZanImage'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.message_image, "field 'mMessageImage' and method 'onViewClicked'");
        target.mMessageImage = finder.castView(view, R.id.message_image, "field 'mMessageImage'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity scrolls this view to the comment list after a comment is posted, and passes
        // it to the comment dialog as its anchor view.
        view = finder.findRequiredView(source, R.id.top_scroller, "field 'mTopScroller'");
        target.mTopScroller = finder.castView(view, R.id.top_scroller, "field 'mTopScroller'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'mVideoplayer'");
        target.mVideoplayer = finder.castView(view, R.id.videoplayer, "field 'mVideoplayer'");
        view = finder.findRequiredView(source, R.id.videoplayer_count, "field 'mVideoplayerCount'");
        target.mVideoplayerCount = finder.castView(view, R.id.videoplayer_count, "field 'mVideoplayerCount'");
        view = finder.findRequiredView(source, R.id.videoplayer_ll, "field 'mVideoplayerLl'");
        target.mVideoplayerLl = finder.castView(view, R.id.videoplayer_ll, "field 'mVideoplayerLl'");
        view = finder.findRequiredView(source, R.id.webView_ll, "field 'mWebViewLl'");
        target.mWebViewLl = finder.castView(view, R.id.webView_ll, "field 'mWebViewLl'");
        view = finder.findRequiredView(source, R.id.job_recyclerView, "field 'mJobRecyclerView'");
        target.mJobRecyclerView = finder.castView(view, R.id.job_recyclerView, "field 'mJobRecyclerView'");
        // The activity sets this ring's maximum to the server's remaining read time and lowers its
        // progress by one on each one-second tick.
        view = finder.findRequiredView(source, R.id.circularProgressView, "field 'mCircularProgressView'");
        target.mCircularProgressView = finder.castView(view, R.id.circularProgressView, "field 'mCircularProgressView'");
        view = finder.findRequiredView(source, R.id.time_RelativeLayout, "field 'mTime_relativeLayout' and method 'onViewClicked'");
        target.mTime_relativeLayout = finder.castView(view, R.id.time_RelativeLayout, "field 'mTime_relativeLayout'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.article_linearLayout, "field 'mArticleLinearLayout'");
        target.mArticleLinearLayout = finder.castView(view, R.id.article_linearLayout, "field 'mArticleLinearLayout'");
        view = finder.findRequiredView(source, R.id.videoplayer_ll_back, "field 'mVideoplayerLlBack' and method 'onViewClicked'");
        target.mVideoplayerLlBack = finder.castView(view, R.id.videoplayer_ll_back, "field 'mVideoplayerLlBack'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.job_ll, "field 'mJobLl'");
        target.mJobLl = finder.castView(view, R.id.job_ll, "field 'mJobLl'");
        view = finder.findRequiredView(source, R.id.nuantongzhan_ll, "field 'mNuantongzhanLl'");
        target.mNuantongzhanLl = finder.castView(view, R.id.nuantongzhan_ll, "field 'mNuantongzhanLl'");
        view = finder.findRequiredView(source, R.id.goods_ll, "field 'mGoodsLl'");
        target.mGoodsLl = finder.castView(view, R.id.goods_ll, "field 'mGoodsLl'");
        // From here on, views get only a listener and no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.image_share, "method 'onViewClicked'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.reporting, "method 'onViewClicked'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.trans_image, "method 'onViewClicked'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.write_text, "method 'onViewClicked'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.emojy_image, "method 'onViewClicked'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so the activity drops
     * its references to the views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mCommentRecyclerView = null;
        target.mWebView = null;
        target.mGoodsRecyclerView = null;
        target.mRandArticlesRecyclerView = null;
        target.mNuantongzhanRv = null;
        target.mShopRecyclerView = null;
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mAvatar = null;
        target.mNickname = null;
        target.mTimes = null;
        target.mGuanzhuIamge = null;
        target.mTopTitle = null;
        target.mRead = null;
        target.mImageZan = null;
        target.mZanImage = null;
        target.mMessageImage = null;
        target.mTopScroller = null;
        target.mSmartRefreshLayout = null;
        target.mVideoplayer = null;
        target.mVideoplayerCount = null;
        target.mVideoplayerLl = null;
        target.mWebViewLl = null;
        target.mJobRecyclerView = null;
        target.mCircularProgressView = null;
        target.mTime_relativeLayout = null;
        target.mArticleLinearLayout = null;
        target.mVideoplayerLlBack = null;
        target.mJobLl = null;
        target.mNuantongzhanLl = null;
        target.mGoodsLl = null;
    }
}
