/*
 * Binds ChanpinDeatailActivity's views with ButterKnife. The back button, name text, progress bar
 * and WebView must all exist under the root, or binding throws. Each one is written into the
 * matching activity field. The back button's debounced click calls onViewClicked. unbind reverses
 * the assignments, detaches the click listener, and refuses a second call.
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

public class ChanpinDeatailActivity_ViewBinding implements Unbinder {
  private ChanpinDeatailActivity target;

  private View tobackView;

  @UiThread
  public ChanpinDeatailActivity_ViewBinding(ChanpinDeatailActivity target) {
    // Uses the decor view as root, which needs the layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanpinDeatailActivity_ViewBinding(final ChanpinDeatailActivity target, View source) {
    this.target = target;

    View view;
    // The local view is kept so the listener can be set on it and later removed through
    // tobackView.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener turns a fast double tap into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The name view is required, and onCreate writes the intent's name into it straight after
    // binding.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanpinDeatailActivity target = this.target;
    // target is nulled just below, so a repeat call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.name = null;
    target.pb = null;
    target.webView = null;

    // Clearing the listener releases the anonymous class, which references the activity.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
