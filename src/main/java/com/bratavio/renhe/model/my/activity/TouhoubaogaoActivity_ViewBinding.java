/*
 * Wires TouhoubaogaoActivity's @BindView fields and its back-button click to views found in a
 * source view, and undoes that wiring in unbind. The one-argument constructor uses the window's
 * decor view as the source, so it works only after setContentView. Each lookup is required, so a
 * missing id fails at bind time. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class TouhoubaogaoActivity_ViewBinding implements Unbinder {
  private TouhoubaogaoActivity target;

  /**
   * Kept in the binding itself so unbind can still detach the listener after the target's toback
   * field has been nulled.
   */
  private View tobackView;

  @UiThread
  public TouhoubaogaoActivity_ViewBinding(TouhoubaogaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouhoubaogaoActivity_ViewBinding(final TouhoubaogaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouhoubaogaoActivity target = this.target;
    // Nulling target on the first call doubles as the guard, so a repeated unbind fails loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.recycleview = null;
    target.linearlayout = null;

    tobackView.setOnClickListener(null);
    tobackView = null;
  }
}
