/*
 * Binds XiaoxiFragment's recycleview, srlMsg and nodata fields from an inflated view, and nulls
 * them on unbind.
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

public class XiaoxiFragment_ViewBinding implements Unbinder {
  private XiaoxiFragment target;

  @UiThread
  public XiaoxiFragment_ViewBinding(XiaoxiFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The srlMsg field takes the view with id refreshLayout. Each lookup throws if the id is
    // missing or belongs to a view of another type.
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srlMsg'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoxiFragment target = this.target;
    // A second unbind throws. target is cleared first, so the fields are nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.srlMsg = null;
    target.nodata = null;
  }
}
