/*
 * Generated ButterKnife binding for the fragment. The constructor looks up the list, the refresh
 * layout and linearlayout by id in the inflated view and assigns them to the fragment's fields. A
 * view that is missing or of the wrong type makes the lookup throw. unbind nulls those fields and
 * drops the target.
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

public class ShichangRecordFragment_ViewBinding implements Unbinder {
  private ShichangRecordFragment target;

  @UiThread
  public ShichangRecordFragment_ViewBinding(ShichangRecordFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShichangRecordFragment target = this.target;
    // Once target is cleared, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.linearlayout = null;
  }
}
