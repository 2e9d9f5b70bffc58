/*
 * ButterKnife binder for ShangQuanMessageDetailActivity. bind assigns eight views from source into
 * the activity's fields and attaches debounced click listeners to the detail and back views. Both
 * listeners call onViewClicked(View) with the clicked view, which tells them apart by id. unbind
 * sets all eight fields back to null.
 */
package com.norvilor.warmtopline.businessdistrict.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

public class ShangQuanMessageDetailActivity$$ViewBinder<T extends ShangQuanMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // This local is reused: it holds the detail view while its listener is attached, and is
        // then reassigned to the back view.
        View view;
        // findRequiredView throws, naming the field in its message, if the id is missing, so each
        // bound id must exist in the layout.
        target.mTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mContent = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
        target.mTime = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
        target.mWebView = (android.webkit.WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.detail, "field 'mDetail' and method 'onViewClicked'");
        target.mDetail = (android.widget.TextView) finder.castView(view, R.id.detail, "field 'mDetail'");
        // The debouncing wrapper drops taps that arrive before the current click has been handled.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (android.widget.ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        // The back view shares the same handler and is told apart by R.id.back.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only, with no click listener.
        target.mOption = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
        target.mMessageTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_title, "field 'mMessageTitle'"), R.id.message_title, "field 'mMessageTitle'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the detail
        // and back views.
        target.mTitle = null;
        target.mContent = null;
        target.mTime = null;
        target.mWebView = null;
        target.mDetail = null;
        target.mBack = null;
        target.mOption = null;
        target.mMessageTitle = null;
    }
}
