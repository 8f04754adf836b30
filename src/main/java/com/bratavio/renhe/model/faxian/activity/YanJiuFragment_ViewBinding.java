/*
 * Ties a YanJiuFragment to its layout: the constructor stores the pager and tab strip found in
 * source, and unbind takes both away again, so each binding serves one view lifetime.
 */
package com.bratavio.renhe.model.faxian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

/**
 * Binds the pager and its tab strip into the fragment's fields. There are no click bindings to
 * undo.
 */
public class YanJiuFragment_ViewBinding implements Unbinder {
  private YanJiuFragment target;

  @UiThread
  public YanJiuFragment_ViewBinding(YanJiuFragment target, View source) {
    this.target = target;

    // Both lookups throw, naming the quoted field, when source has no such id or the view has
    // another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanJiuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the target already null and throws instead.
    this.target = null;

    target.viewpager = null;
    target.tablayout = null;
  }
}
