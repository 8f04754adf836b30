/*
 * Wires YinhangkaActivity's four @BindView fields and its back-button click to views found under a
 * source view. The one-argument constructor searches the window's decor view, so it needs
 * setContentView to have run first. Every lookup is required and fails at bind time if an id is
 * missing. unbind nulls the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class YinhangkaActivity_ViewBinding implements Unbinder {
  private YinhangkaActivity target;

  /**
   * Held by the binding so unbind can remove the click listener even after the target's toback
   * field is cleared.
   */
  private View tobackView;

  @UiThread
  public YinhangkaActivity_ViewBinding(YinhangkaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinhangkaActivity_ViewBinding(final YinhangkaActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if R.id.toback is absent, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener drops a click arriving while a previous one is still pending, so a
    // quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType combines the required lookup with a cast, failing if the view is
    // missing or of another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.linearlayoutNocard = Utils.findRequiredViewAsType(source, R.id.linearlayout_nocard, "field 'linearlayoutNocard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinhangkaActivity target = this.target;
    // The nulled target serves as the marker that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.recycleview = null;
    target.text = null;
    target.linearlayoutNocard = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
