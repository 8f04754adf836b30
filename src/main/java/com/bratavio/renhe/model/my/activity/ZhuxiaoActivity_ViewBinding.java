/*
 * Binds ZhuxiaoActivity's toback and zhuxiao views and routes clicks on both to its onViewClicked,
 * which tells them apart by view id. The one-argument constructor searches the whole window from
 * the decor view down. unbind removes both click listeners and drops every stored reference. It
 * may run only once, because a second call finds target already null and throws.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class ZhuxiaoActivity_ViewBinding implements Unbinder {
  private ZhuxiaoActivity target;

  private View tobackView;

  private View zhuxiaoView;

  @UiThread
  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target) {
    // Uses the decor view as the root, so the content view must already be set, as
    // ZhuxiaoActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuxiaoActivity_ViewBinding(final ZhuxiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    // The view is kept here so that unbind can detach its listener later.
    tobackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs again after
    // a handled one. A quick double tap on zhuxiao therefore opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern for zhuxiao. Both listeners call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onViewClicked'");
    target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", TextView.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuxiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.zhuxiao = null;

    // Removing the listeners stops later clicks from reaching a target whose view fields are now
    // null.
    tobackView.setOnClickListener(null);
    tobackView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
  }
}
