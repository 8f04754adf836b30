/*
 * Looks up the back button, the RecyclerView and the empty-state LinearLayout of LipinquanActivity
 * and stores them in its fields. The back button gets a debouncing listener that calls the
 * no-argument onViewClicked. unbind nulls those fields and the listener, and throws if it was
 * already called.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class LipinquanActivity_ViewBinding implements Unbinder {
  private LipinquanActivity target;

  private View tobackView;

  @UiThread
  public LipinquanActivity_ViewBinding(LipinquanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LipinquanActivity_ViewBinding(final LipinquanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target method takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Views without listeners are only typed and assigned here, and a missing id or a wrong type
    // fails at bind time.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LipinquanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.toback = null;
    target.recycleview = null;
    target.linearlayout = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
