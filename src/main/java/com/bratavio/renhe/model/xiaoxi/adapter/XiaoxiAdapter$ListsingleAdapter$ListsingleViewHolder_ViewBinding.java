/*
 * Wires the four views of one nested message row to the fields of its view holder and clears them
 * again. The constructor looks up each view by id in the row's view and fails if a view is absent
 * or has the wrong type. unbind nulls the fields and the stored target, so it may run once; a
 * second call throws IllegalStateException.
 */
package com.bratavio.renhe.model.xiaoxi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class XiaoxiAdapter$ListsingleAdapter$ListsingleViewHolder_ViewBinding implements Unbinder {
  private XiaoxiAdapter.ListsingleAdapter.ListsingleViewHolder target;

  @UiThread
  public XiaoxiAdapter$ListsingleAdapter$ListsingleViewHolder_ViewBinding(
      XiaoxiAdapter.ListsingleAdapter.ListsingleViewHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoxiAdapter.ListsingleAdapter.ListsingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.text1 = null;
    target.text2 = null;
    target.ly = null;
  }
}
