/*
 * Binds the nested RecyclerView and the date TextView of an outer message row to its view holder,
 * and requires each to exist with that type. unbind nulls both fields and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.bratavio.renhe.model.xiaoxi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class XiaoxiAdapter$XiaoxioutViewHolder_ViewBinding implements Unbinder {
  private XiaoxiAdapter.XiaoxioutViewHolder target;

  @UiThread
  public XiaoxiAdapter$XiaoxioutViewHolder_ViewBinding(XiaoxiAdapter.XiaoxioutViewHolder target, View source) {
    this.target = target;

    target.recycleview_list = Utils.findRequiredViewAsType(source, R.id.recycleview_list, "field 'recycleview_list'", RecyclerView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoxiAdapter.XiaoxioutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_list = null;
    target.data = null;
  }
}
