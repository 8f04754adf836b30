/*
 * Generated ButterKnife binding for the activity. It finds the back image, the TabLayout and the
 * ViewPager by id and assigns them to the activity's fields. A debounced click listener on the
 * back image calls onViewClicked. The back view is kept here so that unbind can detach that
 * listener.
 */
package com.bratavio.renhe.model.touzirecord.activity;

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

public class TouziRecordActivity_ViewBinding implements Unbinder {
  private TouziRecordActivity target;

  private View tobackView;

  @UiThread
  public TouziRecordActivity_ViewBinding(TouziRecordActivity target) {
    // With no source view given, views are looked up from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouziRecordActivity_ViewBinding(final TouziRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // DebouncingOnClickListener drops a click that follows too soon after the previous one, so
    // finish is not called twice by a fast double tap.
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
    TouziRecordActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removes the listener so the back view no longer refers to the activity after unbinding.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
