/*
 * Connects QitafuwuFragment's list and empty-state layout to the views inside the fragment's
 * inflated layout. The constructor fails if either id is missing or of the wrong type. unbind sets
 * both fields back to null and throws if it has already run.
 */
package com.bratavio.renhe.model.touzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class QitafuwuFragment_ViewBinding implements Unbinder {
  private QitafuwuFragment target;

  /**
   * Only a view-taking constructor exists, because the fragment binds to the view it inflated in
   * onCreateView.
   */
  @UiThread
  public QitafuwuFragment_ViewBinding(QitafuwuFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QitafuwuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.linearlayout = null;
  }
}
