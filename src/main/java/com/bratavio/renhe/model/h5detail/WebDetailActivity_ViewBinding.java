/*
 * Fills WebDetailActivity's toback, pb and webView fields and sends clicks on toback to
 * onViewClicked. unbind reverses both. The one-argument constructor binds against the activity's
 * window decor view.
 */
package com.bratavio.renhe.model.h5detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

/**
 * ButterKnife binding for WebDetailActivity. It fills toback, pb and webView from the window and nulls
 * them in unbind.
 */
public class WebDetailActivity_ViewBinding implements Unbinder {
  private WebDetailActivity target;

  private View tobackView;

  @UiThread
  public WebDetailActivity_ViewBinding(WebDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDetailActivity_ViewBinding(final WebDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The raw view is kept in tobackView so unbind
    // can still reach it after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.pb = null;
    target.webView = null;

    // Removing the listener drops its reference to the activity.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
