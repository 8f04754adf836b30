/*
 * Binds BaogaoDetailActiviyt's views with ButterKnife. It looks up the back button, progress bar
 * and WebView under a root view, assigns them to the activity, and routes back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, and calling it twice throws.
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

public class BaogaoDetailActiviyt_ViewBinding implements Unbinder {
  private BaogaoDetailActiviyt target;

  private View tobackView;

  @UiThread
  public BaogaoDetailActiviyt_ViewBinding(BaogaoDetailActiviyt target) {
    // The decor view is used as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaogaoDetailActiviyt_ViewBinding(final BaogaoDetailActiviyt target, View source) {
    this.target = target;

    View view;
    // The id is required; if it is missing from the layout, this throws with the field and method
    // names.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Rapid repeated taps are collapsed into a single call by the debouncing listener.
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
    BaogaoDetailActiviyt target = this.target;
    // Guards against clearing twice, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.pb = null;
    target.webView = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
