/*
 * Sets the fragment's RecyclerView field from the given view on construction and clears it on
 * unbind, which may be called only once per binding.
 */
package com.bratavio.renhe.model.touzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

/**
 * Binds the product list into the fragment's field. There are no click bindings to undo.
 */
public class JingxuanchanpinFragment_ViewBinding implements Unbinder {
  private JingxuanchanpinFragment target;

  @UiThread
  public JingxuanchanpinFragment_ViewBinding(JingxuanchanpinFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingxuanchanpinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.recycleview = null;
  }
}
