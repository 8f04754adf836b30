/*
 * Binds HeikatequanActivity's back button, progress bar, WebView and guize text view. All four are
 * required under the root view. Both clickable views share onViewClicked(View), and each listener
 * passes the clicked view so the activity can tell them apart by id. unbind nulls all four fields,
 * detaches both listeners, and throws if it is called again.
 */
package com.bratavio.renhe.model.h5detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class HeikatequanActivity_ViewBinding implements Unbinder {
  private HeikatequanActivity target;

  private View tobackView;

  /**
   * Kept apart from tobackView so unbind can detach each click listener on its own.
   */
  private View guizeView;

  @UiThread
  public HeikatequanActivity_ViewBinding(HeikatequanActivity target) {
    // The decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeikatequanActivity_ViewBinding(final HeikatequanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is forwarded so the activity's switch can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The local view is reused for the second clickable view, because tobackView has already saved
    // the first.
    view = Utils.findRequiredView(source, R.id.guize, "field 'guize' and method 'onViewClicked'");
    target.guize = Utils.castView(view, R.id.guize, "field 'guize'", TextView.class);
    guizeView = view;
    // Debounced like the back button, so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeikatequanActivity target = this.target;
    // target is cleared just below, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.pb = null;
    target.webView = null;
    target.guize = null;

    // Both listeners are removed so neither view keeps the activity reachable through its
    // anonymous class.
    tobackView.setOnClickListener(null);
    tobackView = null;
    guizeView.setOnClickListener(null);
    guizeView = null;
  }
}
