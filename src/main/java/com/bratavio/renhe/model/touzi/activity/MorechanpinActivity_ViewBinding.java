/*
 * Connects MorechanpinActivity's annotated fields to the views of its layout and sends the back
 * button's clicks to onViewClicked. The constructor looks up each view by id and fails if one is
 * absent or of the wrong type. It keeps the back button so that unbind can later remove its
 * listener. unbind drops every reference to the activity and its views, and it may run only once.
 */
package com.bratavio.renhe.model.touzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorechanpinActivity_ViewBinding implements Unbinder {
  private MorechanpinActivity target;

  private View tobackView;

  @UiThread
  public MorechanpinActivity_ViewBinding(MorechanpinActivity target) {
    // Without an explicit view, the lookup starts at the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorechanpinActivity_ViewBinding(final MorechanpinActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Debounced, so a quick repeat tap does not call onViewClicked again straight after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorechanpinActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.titlename = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.linearlayout = null;

    // Removing the listener ends the button's reference to the activity through the anonymous
    // click class.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
