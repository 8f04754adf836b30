/*
 * Binds CepingActivity's four views by id onto its fields, and routes clicks on the back arrow and
 * the commit button to onViewClicked. unbind reverses this: it clears the fields, detaches the
 * listeners, and may be called only once.
 */
package com.bratavio.renhe.model.questionair.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class CepingActivity_ViewBinding implements Unbinder {
  private CepingActivity target;

  private View tobackView;

  private View commitView;

  @UiThread
  public CepingActivity_ViewBinding(CepingActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CepingActivity_ViewBinding(final CepingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    // The view is kept so unbind can detach its listener.
    tobackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CepingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.recycleview = null;
    target.commit = null;
    target.num = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    tobackView.setOnClickListener(null);
    tobackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
