/*
 * Connects HuasheguandianActivity's bound fields and its back-button handler to views in the
 * layout, and undoes this in unbind. ButterKnife.bind(activity) builds it with the window's decor
 * view as root, so setContentView must run first. Each lookup is required, and a missing view
 * fails with an error that names the field.
 */
package com.bratavio.renhe.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuasheguandianActivity_ViewBinding implements Unbinder {
  private HuasheguandianActivity target;

  private View tobackView;

  @UiThread
  public HuasheguandianActivity_ViewBinding(HuasheguandianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuasheguandianActivity_ViewBinding(final HuasheguandianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Repeated clicks that arrive before the next frame are dropped, so a fast double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuasheguandianActivity target = this.target;
    // Only the first unbind works. target is cleared then, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.img = null;
    target.recycleview = null;
    target.refreshLayout = null;

    // The listener holds target, so it is detached along with the stored view.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
