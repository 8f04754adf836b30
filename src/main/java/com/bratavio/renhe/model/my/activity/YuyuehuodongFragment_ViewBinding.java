/*
 * Looks up recycleview and linearlayout in the fragment's inflated view and stores them in its
 * fields. unbind later sets both fields back to null, and it may be called only once.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class YuyuehuodongFragment_ViewBinding implements Unbinder {
  private YuyuehuodongFragment target;

  @UiThread
  public YuyuehuodongFragment_ViewBinding(YuyuehuodongFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type. A layout
    // change therefore fails at bind time.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyuehuodongFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.linearlayout = null;
  }
}
