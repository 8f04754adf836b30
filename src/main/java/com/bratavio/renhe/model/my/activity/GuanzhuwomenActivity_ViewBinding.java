/*
 * Binds the back ImageView of GuanzhuwomenActivity and gives it a debouncing click listener that
 * passes the clicked view to onViewClicked. unbind clears the field and the listener and marks the
 * binding as used.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class GuanzhuwomenActivity_ViewBinding implements Unbinder {
  private GuanzhuwomenActivity target;

  private View tobackView;

  @UiThread
  public GuanzhuwomenActivity_ViewBinding(GuanzhuwomenActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanzhuwomenActivity_ViewBinding(final GuanzhuwomenActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanzhuwomenActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;

    // Detaching the listener drops its reference to the activity held through target.
    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
