/*
 * Connects MoreRecordActivity to its layout. toback and recycleview are looked up by id and cast
 * into the activity's fields, and a debounced click on toback calls onViewClicked. unbind clears
 * both fields and the listener, and it throws if called twice.
 */
package com.bratavio.renhe.model.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class MoreRecordActivity_ViewBinding implements Unbinder {
  private MoreRecordActivity target;

  private View tobackView;

  @UiThread
  public MoreRecordActivity_ViewBinding(MoreRecordActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreRecordActivity_ViewBinding(final MoreRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreRecordActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.recycleview = null;

    // Removing the listener drops the view's reference back to the activity.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
