package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

/**
 * Assigns the fragment's view fields. It throws if R.id.recycleview or R.id.linearlayout is
 * missing or of another view type.
 */
public class YuyueshipinFragment_ViewBinding implements Unbinder {
  private YuyueshipinFragment target;

  @UiThread
  public YuyueshipinFragment_ViewBinding(YuyueshipinFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueshipinFragment target = this.target;
    // Repeated unbind throws. target is cleared first so the fields are nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.linearlayout = null;
  }
}
