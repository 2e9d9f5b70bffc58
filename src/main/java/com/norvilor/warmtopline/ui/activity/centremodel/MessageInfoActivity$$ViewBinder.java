/*
 * Connects MessageInfoActivity to its layout: bind finds the toolbar, the title, sender and time
 * text views, the web view, the go-to link and its container layout, and stores each one in the
 * activity's fields. Only the go-to link gets a click handler. It calls the activity's no-argument
 * onViewClicked through a debouncing listener, so repeated fast taps are filtered. unbind sets
 * every bound field back to null.
 */
package com.norvilor.warmtopline.ui.activity.centremodel;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.view.BBMToolBar;

public class MessageInfoActivity$$ViewBinder<T extends MessageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_toolbar, "field 'messageToolbar'");
    target.messageToolbar = (BBMToolBar) finder.castView(view, R.id.message_toolbar, "field 'messageToolbar'");
    view = finder.findRequiredView(source, R.id.msg_title_text, "field 'msgTitleText'");
    target.msgTitleText = (TextView) finder.castView(view, R.id.msg_title_text, "field 'msgTitleText'");
    view = finder.findRequiredView(source, R.id.from_text, "field 'fromText'");
    target.fromText = (TextView) finder.castView(view, R.id.from_text, "field 'fromText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = (TextView) finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    // Listener dispatch uses the no-argument overload, so the handler never receives the clicked
    // view.
    view = finder.findRequiredView(source, R.id.go_to_text, "field 'goToText' and method 'onViewClicked'");
    target.goToText = (TextView) finder.castView(view, R.id.go_to_text, "field 'goToText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The container is only stored. It has no listener, and the activity can show or hide the
    // go-to area through it.
    view = finder.findRequiredView(source, R.id.go_to_text_Layout, "field 'mGoToTextLayout'");
    target.mGoToTextLayout = (LinearLayout) finder.castView(view, R.id.go_to_text_Layout, "field 'mGoToTextLayout'");
  }

  @Override
  public void unbind(T target) {
    target.messageToolbar = null;
    target.msgTitleText = null;
    target.fromText = null;
    target.timeText = null;
    target.webview = null;
    target.goToText = null;
    target.mGoToTextLayout = null;
  }
}
