/*
 * Wires FankuiActivity's views and click handlers by resource id, and undoes that wiring on
 * unbind. The constructor looks up each view under the given root and casts it into the activity's
 * field. The back and submit views get debouncing listeners that pass the clicked view to
 * onViewClicked. Those two views are kept in fields so that unbind can detach their listeners.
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
import com.bratavio.renhe.view.DelEditText;

public class FankuiActivity_ViewBinding implements Unbinder {
  private FankuiActivity target;

  private View tobackView;

  private View commitView;

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // The one-argument form searches the whole window decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back on the
    // main thread. This filters rapid repeats across all bound views, so a double tap on submit is
    // not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etWentimiaoshu = Utils.findRequiredViewAsType(source, R.id.et_wentimiaoshu, "field 'etWentimiaoshu'", DelEditText.class);
    target.lianxifangshi = Utils.findRequiredViewAsType(source, R.id.lianxifangshi, "field 'lianxifangshi'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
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
    FankuiActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.etWentimiaoshu = null;
    target.lianxifangshi = null;
    target.commit = null;

    // Removing the listeners drops their reference to the activity held through target.
    tobackView.setOnClickListener(null);
    tobackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
