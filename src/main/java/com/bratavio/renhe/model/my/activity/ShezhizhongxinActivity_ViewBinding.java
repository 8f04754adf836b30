/*
 * Binds ShezhizhongxinActivity's annotated fields to views in its layout, routes clicks on eleven
 * of those views to onViewClicked, and later reverses both. The one-argument constructor hands the
 * activity's window decor view to the two-argument one, which does the lookups. Each clickable
 * view is cast into its target field, kept in a private field and given a
 * DebouncingOnClickListener. huancun and version are only looked up. unbind nulls all thirteen
 * target fields and detaches the eleven listeners, and a second call throws IllegalStateException.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class ShezhizhongxinActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind clears it, and a null
   * value makes a repeat unbind fail.
   */
  private ShezhizhongxinActivity target;

  /**
   * Kept only so unbind can remove this view's listener; each View field below does the same for
   * one clickable view.
   */
  private View tobackView2131296812;

  private View linearlayout2View2131296543;

  private View linearlayout3View2131296544;

  private View linearlayout4View2131296545;

  private View linearlayout5View2131296546;

  private View linearlayout6View2131296547;

  private View linearlayout7View2131296548;

  private View linearlayout8View2131296549;

  private View linearlayout9View2131296550;

  private View linearlayout10View2131296542;

  private View logoutView2131296565;

  /**
   * Searches from the decor view, so it only finds the views once setContentView has filled the
   * window.
   */
  @UiThread
  public ShezhizhongxinActivity_ViewBinding(ShezhizhongxinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The annotation says this must run on the UI thread. findRequiredView throws if an ID is absent
   * from source, and the quoted text names the field and method in that error. Binding stops at
   * the first missing view, leaving earlier fields set.
   */
  @UiThread
  public ShezhizhongxinActivity_ViewBinding(final ShezhizhongxinActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: find once, cast into the target field, store it for unbind,
    // then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView2131296812 = view;
    // DebouncingOnClickListener swallows clicks that follow too closely on one another, so a
    // double tap on a row opens its screen once. Every listener here calls the same method, which
    // branches on clickedView's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout2, "field 'linearlayout2' and method 'onViewClicked'");
    target.linearlayout2 = Utils.castView(view, R.id.linearlayout2, "field 'linearlayout2'", LinearLayout.class);
    linearlayout2View2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout3, "field 'linearlayout3' and method 'onViewClicked'");
    target.linearlayout3 = Utils.castView(view, R.id.linearlayout3, "field 'linearlayout3'", LinearLayout.class);
    linearlayout3View2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout4, "field 'linearlayout4' and method 'onViewClicked'");
    target.linearlayout4 = Utils.castView(view, R.id.linearlayout4, "field 'linearlayout4'", LinearLayout.class);
    linearlayout4View2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // huancun has no click binding, so it is found and cast in one call and gets no private field.
    // version is handled the same way.
    target.huancun = Utils.findRequiredViewAsType(source, R.id.huancun, "field 'huancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout5, "field 'linearlayout5' and method 'onViewClicked'");
    target.linearlayout5 = Utils.castView(view, R.id.linearlayout5, "field 'linearlayout5'", LinearLayout.class);
    linearlayout5View2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout6, "field 'linearlayout6' and method 'onViewClicked'");
    target.linearlayout6 = Utils.castView(view, R.id.linearlayout6, "field 'linearlayout6'", LinearLayout.class);
    linearlayout6View2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout7, "field 'linearlayout7' and method 'onViewClicked'");
    target.linearlayout7 = Utils.castView(view, R.id.linearlayout7, "field 'linearlayout7'", LinearLayout.class);
    linearlayout7View2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout8, "field 'linearlayout8' and method 'onViewClicked'");
    target.linearlayout8 = Utils.castView(view, R.id.linearlayout8, "field 'linearlayout8'", LinearLayout.class);
    linearlayout8View2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout9, "field 'linearlayout9' and method 'onViewClicked'");
    target.linearlayout9 = Utils.castView(view, R.id.linearlayout9, "field 'linearlayout9'", LinearLayout.class);
    linearlayout9View2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout10, "field 'linearlayout10' and method 'onViewClicked'");
    target.linearlayout10 = Utils.castView(view, R.id.linearlayout10, "field 'linearlayout10'", LinearLayout.class);
    linearlayout10View2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // logout is the last of the eleven views that get a listener, matching the ID list on
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The annotation says overrides must call super. this.target is cleared before any view is
   * touched, so a second call fails at the null check instead of acting on released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShezhizhongxinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding its views after unbind, both the
    // thirteen that were looked up and the eleven clickable ones among them.
    target.toback = null;
    target.linearlayout2 = null;
    target.linearlayout3 = null;
    target.linearlayout4 = null;
    target.huancun = null;
    target.linearlayout5 = null;
    target.linearlayout6 = null;
    target.version = null;
    target.linearlayout7 = null;
    target.linearlayout8 = null;
    target.linearlayout9 = null;
    target.linearlayout10 = null;
    target.logout = null;

    // Each listener captured target, so removing it also releases that reference. Every view given
    // a listener in the constructor needs a matching pair here, or it keeps a listener that still
    // points at the activity.
    tobackView2131296812.setOnClickListener(null);
    tobackView2131296812 = null;
    linearlayout2View2131296543.setOnClickListener(null);
    linearlayout2View2131296543 = null;
    linearlayout3View2131296544.setOnClickListener(null);
    linearlayout3View2131296544 = null;
    linearlayout4View2131296545.setOnClickListener(null);
    linearlayout4View2131296545 = null;
    linearlayout5View2131296546.setOnClickListener(null);
    linearlayout5View2131296546 = null;
    linearlayout6View2131296547.setOnClickListener(null);
    linearlayout6View2131296547 = null;
    linearlayout7View2131296548.setOnClickListener(null);
    linearlayout7View2131296548 = null;
    linearlayout8View2131296549.setOnClickListener(null);
    linearlayout8View2131296549 = null;
    linearlayout9View2131296550.setOnClickListener(null);
    linearlayout9View2131296550 = null;
    linearlayout10View2131296542.setOnClickListener(null);
    linearlayout10View2131296542 = null;
    logoutView2131296565.setOnClickListener(null);
    logoutView2131296565 = null;
  }
}
