/*
 * Binds GonggaoFragment's recycleview, refreshLayout and nodata fields from an inflated view, and
 * clears them again on unbind.
 */
package com.bratavio.renhe.model.xiaoxi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GonggaoFragment_ViewBinding implements Unbinder {
  private GonggaoFragment target;

  @UiThread
  public GonggaoFragment_ViewBinding(GonggaoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or belongs to a view of another type, so a layout
    // without these three ids fails at bind time.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GonggaoFragment target = this.target;
    // A second unbind throws. target is cleared first, so the fields below are nulled exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.nodata = null;
  }
}
