/*
 * Connects WebActivity2's layout to the activity. bind looks up each view by id in source, casts
 * it into the matching field, and attaches click listeners that call the activity's handler
 * methods. unbind clears those fields again. ButterKnife.bind in the activity's onCreate runs
 * bind, and ButterKnife.unbind in its onDestroy runs unbind.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.widget.layouts.WebFrameLayout;
import com.renroria.classring.presentation.view.widget.views.MyWebView;

/**
 * The type parameter lets subclasses of WebActivity2 reuse the same binding. Fields and handlers
 * are reached directly, so they have to stay visible within this package.
 */
public class WebActivity2$$ViewBinder<T extends WebActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, so every id used here
    // must exist in the inflated layout. The description string names the field and, for clickable
    // views, the handler, for that failure message.
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.rl_retry, "field 'rl_retry' and method 'retryClicked'");
    target.rl_retry = finder.castView(view, R.id.rl_retry, "field 'rl_retry'");
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread. The activity's own 800 ms checks in editClick, previewClicked and
    // releaseClicked come on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClicked();
      }
    });
    // The WebView gets no click listener here; the activity configures its settings and clients
    // after binding.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.web_frame, "field 'webFrameLayout' and method 'webFrameClick'");
    target.webFrameLayout = finder.castView(view, R.id.web_frame, "field 'webFrameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.webFrameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.web_bar_layout, "field 'rl_web_bar'");
    target.rl_web_bar = finder.castView(view, R.id.web_bar_layout, "field 'rl_web_bar'");
    view = finder.findRequiredView(source, R.id.rl_web_click, "field 'rl_web_click' and method 'webClick'");
    target.rl_web_click = finder.castView(view, R.id.rl_web_click, "field 'rl_web_click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.webClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'editClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'previewClicked'");
    target.tv_preview = finder.castView(view, R.id.tv_preview, "field 'tv_preview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'releaseClicked'");
    target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'payClicked'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'backClick'");
    target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops holding references to its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rl_progress = null;
    target.rl_retry = null;
    target.mWebView = null;
    target.webFrameLayout = null;
    target.rl_web_bar = null;
    target.rl_web_click = null;
    target.tv_edit = null;
    target.tv_preview = null;
    target.tv_release = null;
    target.tv_pay = null;
    target.ib_back = null;
  }
}
