/*
 * Binds the three view fields of GushouRecordFragment by id when constructed and nulls them in
 * unbind. The lookups are required, so a layout lacking one of the ids throws during construction
 * instead of leaving a null field. unbind drops the target reference before clearing the fields,
 * so a second call sees null and throws IllegalStateException.
 */
package com.bratavio.renhe.model.touzirecord.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GushouRecordFragment_ViewBinding implements Unbinder {
  private GushouRecordFragment target;

  @UiThread
  public GushouRecordFragment_ViewBinding(GushouRecordFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GushouRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.linearlayout = null;
  }
}
