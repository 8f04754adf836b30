/*
 * Binds CepingResultActivity's four views by id onto its fields. The back arrow, "iknow" and
 * "again" each get a debouncing listener that calls onViewClicked, while the image view is only
 * bound. unbind clears the fields, detaches the three listeners, and throws if it is called a
 * second time.
 */
package com.bratavio.renhe.model.questionair.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class CepingResultActivity_ViewBinding implements Unbinder {
  private CepingResultActivity target;

  private View tobackView;

  private View iknowView;

  private View againView;

  @UiThread
  public CepingResultActivity_ViewBinding(CepingResultActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CepingResultActivity_ViewBinding(final CepingResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names the field and method that required it.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    // The clickable views are kept in fields so unbind can remove their listeners.
    tobackView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables, so one quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image has no click handler, so it is only looked up and cast.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iknow, "field 'iknow' and method 'onViewClicked'");
    target.iknow = Utils.castView(view, R.id.iknow, "field 'iknow'", TextView.class);
    iknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onViewClicked'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CepingResultActivity target = this.target;
    // target is nulled just below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.img = null;
    target.iknow = null;
    target.again = null;

    // Detaching the listeners stops the views from keeping the finished activity reachable.
    tobackView.setOnClickListener(null);
    tobackView = null;
    iknowView.setOnClickListener(null);
    iknowView = null;
    againView.setOnClickListener(null);
    againView = null;
  }
}
