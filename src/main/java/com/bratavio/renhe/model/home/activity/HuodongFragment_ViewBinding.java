/*
 * Connects a HuodongFragment to its layout: the constructor copies the list and refresh views from
 * source into the fragment, and unbind drops them, so the fragment holds them only between these
 * two calls.
 */
package com.bratavio.renhe.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout into the fragment's fields. There are no click bindings
 * to undo.
 */
public class HuodongFragment_ViewBinding implements Unbinder {
  private HuodongFragment target;

  @UiThread
  public HuodongFragment_ViewBinding(HuodongFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view there is of another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared ahead of the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
