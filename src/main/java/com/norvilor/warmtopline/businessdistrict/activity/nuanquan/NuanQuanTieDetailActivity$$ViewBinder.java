/*
 * Fills the post-detail activity's 30 view fields from its inflated layout and wires its clickable
 * views. bind looks each view up by resource id, casts it to the field's type and assigns it. Ten
 * of those views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked method. unbind later clears the same 30 fields.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.CircularProgressView;
import com.norvilor.warmtopline.view.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so the same binder fills this activity or any subclass of it. It writes the
 * fields directly, so in the activity they must stay non-private and keep these exact names and
 * types.
 */
public class NuanQuanTieDetailActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanTieDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent from the source, and castView throws when the
     * view is not of the field's type, both citing the quoted description. A layout missing any of
     * these ids therefore fails at bind time, not later with a null field. target is final because
     * the anonymous click listeners below capture it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached before the next lookup
        // overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = (MyWebView) finder.castView(view, R.id.webView, "field 'mWebView'");
        // The description names both the field and onViewClicked because this view gets a click
        // listener as well as a field assignment.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        // DebouncingOnClickListener ignores clicks that arrive before a re-enable runnable it
        // posts to the view has run, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener hands the clicked view to the same method, which picks the action
                // by view.getId(). A new clickable view needs both a listener here and a case in
                // that switch.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.option, "field 'mOption'");
        target.mOption = (TextView) finder.castView(view, R.id.option, "field 'mOption'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
        target.mTopTitle = (TextView) finder.castView(view, R.id.top_title, "field 'mTopTitle'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        target.mAvatar = (CircleImageView) finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
        target.mNickname = (TextView) finder.castView(view, R.id.nickname, "field 'mNickname'");
        view = finder.findRequiredView(source, R.id.times, "field 'mTimes'");
        target.mTimes = (TextView) finder.castView(view, R.id.times, "field 'mTimes'");
        // Follow button: onViewClicked chooses follow or unfollow from the activity's
        // mIs_attention.
        view = finder.findRequiredView(source, R.id.guanzhu_iamge, "field 'mGuanzhuIamge' and method 'onViewClicked'");
        target.mGuanzhuIamge = (ImageView) finder.castView(view, R.id.guanzhu_iamge, "field 'mGuanzhuIamge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.read, "field 'mRead'");
        target.mRead = (TextView) finder.castView(view, R.id.read, "field 'mRead'");
        // image_zan and zan_image are two like buttons; both reach the same case, and both icons
        // are updated together.
        view = finder.findRequiredView(source, R.id.image_zan, "field 'mImageZan' and method 'onViewClicked'");
        target.mImageZan = (ImageView) finder.castView(view, R.id.image_zan, "field 'mImageZan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // image_share and trans_image both lead to the same share path in the activity.
        view = finder.findRequiredView(source, R.id.image_share, "field 'mImageShare' and method 'onViewClicked'");
        target.mImageShare = (ImageView) finder.castView(view, R.id.image_share, "field 'mImageShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.commentrecyclerView, "field 'mCommentrecyclerView'");
        target.mCommentrecyclerView = (RecyclerView) finder.castView(view, R.id.commentrecyclerView, "field 'mCommentrecyclerView'");
        view = finder.findRequiredView(source, R.id.top_scroller, "field 'mTopScroller'");
        target.mTopScroller = (NestedScrollView) finder.castView(view, R.id.top_scroller, "field 'mTopScroller'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
        // write_text and emojy_image both open the comment dialog, or the login screen when no
        // token is stored.
        view = finder.findRequiredView(source, R.id.write_text, "field 'mWriteText' and method 'onViewClicked'");
        target.mWriteText = (TextView) finder.castView(view, R.id.write_text, "field 'mWriteText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.emojy_image, "field 'mEmojyImage' and method 'onViewClicked'");
        target.mEmojyImage = (ImageView) finder.castView(view, R.id.emojy_image, "field 'mEmojyImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener; initView hides it with INVISIBLE, which keeps its space in the
        // layout.
        view = finder.findRequiredView(source, R.id.message_image, "field 'mMessageImage'");
        target.mMessageImage = (ImageView) finder.castView(view, R.id.message_image, "field 'mMessageImage'");
        view = finder.findRequiredView(source, R.id.zan_image, "field 'mZanImage' and method 'onViewClicked'");
        target.mZanImage = (ImageView) finder.castView(view, R.id.zan_image, "field 'mZanImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.trans_image, "field 'mTransImage' and method 'onViewClicked'");
        target.mTransImage = (ImageView) finder.castView(view, R.id.trans_image, "field 'mTransImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comments_linear, "field 'mCommentsLinear'");
        target.mCommentsLinear = (LinearLayout) finder.castView(view, R.id.comments_linear, "field 'mCommentsLinear'");
        view = finder.findRequiredView(source, R.id.contain_linear, "field 'mContainLinear'");
        target.mContainLinear = (LinearLayout) finder.castView(view, R.id.contain_linear, "field 'mContainLinear'");
        view = finder.findRequiredView(source, R.id.circularProgressView, "field 'mCircularProgressView'");
        target.mCircularProgressView = (CircularProgressView) finder.castView(view, R.id.circularProgressView, "field 'mCircularProgressView'");
        // Countdown area: a click opens the mission screen. The activity shows it only when the
        // post detail reports remaining time.
        view = finder.findRequiredView(source, R.id.time_RelativeLayout, "field 'mTime_relativeLayout' and method 'onViewClicked'");
        target.mTime_relativeLayout = (RelativeLayout) finder.castView(view, R.id.time_RelativeLayout, "field 'mTime_relativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_recyclerView, "field 'mImageRecyclerView'");
        target.mImageRecyclerView = (RecyclerView) finder.castView(view, R.id.image_recyclerView, "field 'mImageRecyclerView'");
        view = finder.findRequiredView(source, R.id.circle_name, "field 'mCircleName'");
        target.mCircleName = (TextView) finder.castView(view, R.id.circle_name, "field 'mCircleName'");
        view = finder.findRequiredView(source, R.id.user_count, "field 'mUserCount'");
        target.mUserCount = (TextView) finder.castView(view, R.id.user_count, "field 'mUserCount'");
        // Opens the circle's own screen, using the circle id from the last detail load.
        view = finder.findRequiredView(source, R.id.gotonuanquna_ll, "field 'mGotonuanqunaLl' and method 'onViewClicked'");
        target.mGotonuanqunaLl = (LinearLayout) finder.castView(view, R.id.gotonuanquna_ll, "field 'mGotonuanqunaLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
        target.mComment = (TextView) finder.castView(view, R.id.comment, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.star, "field 'mStar'");
        target.mStar = (TextView) finder.castView(view, R.id.star, "field 'mStar'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mTopTitle = null;
        target.mAvatar = null;
        target.mNickname = null;
        target.mTimes = null;
        target.mGuanzhuIamge = null;
        target.mRead = null;
        target.mImageZan = null;
        target.mImageShare = null;
        target.mCommentrecyclerView = null;
        target.mTopScroller = null;
        target.mSmartRefreshLayout = null;
        target.mWriteText = null;
        target.mEmojyImage = null;
        target.mMessageImage = null;
        target.mZanImage = null;
        target.mTransImage = null;
        target.mCommentsLinear = null;
        target.mContainLinear = null;
        target.mCircularProgressView = null;
        target.mTime_relativeLayout = null;
        target.mImageRecyclerView = null;
        target.mCircleName = null;
        target.mUserCount = null;
        target.mGotonuanqunaLl = null;
        target.mComment = null;
        target.mStar = null;
    }
}
