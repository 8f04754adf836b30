/*
 * Connects JiaodianzixunActivity's back-button, tab-bar and pager fields and its click handler to
 * views in the layout, and undoes this in unbind. ButterKnife.bind(activity) builds it with the
 * decor view as root, so setContentView must come first. A missing view fails with an error that
 * names the field.
 */
package com.bratavio.renhe.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class JiaodianzixunActivity_ViewBinding implements Unbinder {
  private JiaodianzixunActivity target;

  private View tobackView;

  @UiThread
  public JiaodianzixunActivity_ViewBinding(JiaodianzixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaodianzixunActivity_ViewBinding(final JiaodianzixunActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Extra clicks before the next frame are dropped, so one tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaodianzixunActivity target = this.target;
    // Only the first unbind works; later calls throw because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detached so the listener stops holding the activity once the bindings are cleared.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
