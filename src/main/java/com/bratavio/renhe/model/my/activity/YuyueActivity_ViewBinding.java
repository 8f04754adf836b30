/*
 * Wires YuyueActivity's back button, tab layout and view pager fields to views under a source view
 * and routes back clicks to onViewClicked. The one-argument constructor searches the window's
 * decor view, so it requires setContentView to have run. Each view is required, so a missing id
 * fails at bind time. unbind clears the fields and the listener, and a second call throws.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class YuyueActivity_ViewBinding implements Unbinder {
  private YuyueActivity target;

  /**
   * Stored in the binding so unbind can detach the listener after the target's toback field is
   * nulled.
   */
  private View tobackView;

  @UiThread
  public YuyueActivity_ViewBinding(YuyueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyueActivity_ViewBinding(final YuyueActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no R.id.toback, naming the field and click
    // method together.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Debouncing drops a second click that arrives while the first is still pending, so finish
    // runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueActivity target = this.target;
    // Nulling target on the first unbind turns a repeated call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.tablayout = null;
    target.viewpager = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
