/*
 * Attaches debounced click listeners to the three option views of OtherActivity, each forwarding
 * the clicked view to onViewClicked so the activity can dispatch by id. No activity fields are
 * assigned; the binding keeps the three views itself only so unbind can detach their listeners.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class OtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OtherActivity target;

  private View tvOtherGatView;

  private View tvOtherWjView;

  private View tvOtherYyzzView;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    // The base binding's constructor runs first, so its own bindings are in place before these
    // listeners are attached.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_other_gat, "method 'onViewClicked'");
    tvOtherGatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_wj, "method 'onViewClicked'");
    tvOtherWjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_yyzz, "method 'onViewClicked'");
    tvOtherYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target on the first call makes any later unbind throw, so unbind is a one-shot
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped so the views stop forwarding clicks
    // to the activity.
    tvOtherGatView.setOnClickListener(null);
    tvOtherGatView = null;
    tvOtherWjView.setOnClickListener(null);
    tvOtherWjView = null;
    tvOtherYyzzView.setOnClickListener(null);
    tvOtherYyzzView = null;

    super.unbind();
  }
}
