/*
 * Binds YaoqinghaoyouActivity's four image fields and routes clicks on every one of them to the
 * single onViewClicked(View) handler. The clicked view is passed along so the activity can branch
 * on its id. The constructor looks up each view as required, stores it, and attaches a debouncing
 * listener. unbind reverses each step in turn and throws if it is called a second time.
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

public class YaoqinghaoyouActivity_ViewBinding implements Unbinder {
  private YaoqinghaoyouActivity target;

  /**
   * This field and the next three hold the same views as the target's fields but live in the
   * binding, so unbind can detach listeners after the target's fields are cleared.
   */
  private View tobackView;

  private View vxView;

  private View pyqView;

  private View qqView;

  @UiThread
  public YaoqinghaoyouActivity_ViewBinding(YaoqinghaoyouActivity target) {
    // Uses the window's decor view as the lookup root, which holds the inflated layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoqinghaoyouActivity_ViewBinding(final YaoqinghaoyouActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field and the method when the layout
    // lacks the id, so a missing button surfaces at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes clickedView through, because the activity's handler needs the id to tell the four
        // buttons apart.
        target.onViewClicked(clickedView);
      }
    });
    // The lookup, cast and listener steps repeat for vx, pyq and qq; reusing the local view is
    // fine because each listener captures target, not view.
    view = Utils.findRequiredView(source, R.id.vx, "field 'vx' and method 'onViewClicked'");
    target.vx = Utils.castView(view, R.id.vx, "field 'vx'", ImageView.class);
    vxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onViewClicked'");
    target.pyq = Utils.castView(view, R.id.pyq, "field 'pyq'", ImageView.class);
    pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    qqView = view;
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
    YaoqinghaoyouActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.vx = null;
    target.pyq = null;
    target.qq = null;

    // Listeners are reached through the binding's own view fields, so they can still be removed
    // after the target's fields were nulled above.
    tobackView.setOnClickListener(null);
    tobackView = null;
    vxView.setOnClickListener(null);
    vxView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
