/*
 * Wires XizunDetailActivity's four view fields to views found under a root view and routes taps on
 * toback and share to onViewClicked. Each lookup is required, so a layout lacking one of these ids
 * fails at bind time rather than later. The two clickable views are kept so unbind can detach
 * their listeners.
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

public class XizunDetailActivity_ViewBinding implements Unbinder {
  private XizunDetailActivity target;

  private View tobackView;

  private View shareView;

  @UiThread
  public XizunDetailActivity_ViewBinding(XizunDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XizunDetailActivity_ViewBinding(final XizunDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XizunDetailActivity target = this.target;
    // Nulling target makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.share = null;
    target.pb = null;
    target.webView = null;

    // Removing the listeners drops the views' reference back to the activity.
    tobackView.setOnClickListener(null);
    tobackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
