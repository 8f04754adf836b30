/*
 * Extends the base binding and calls its constructor first on the same root view. It then attaches
 * a debouncing listener to btn_complete_next that calls onViewClicked. unbind clears this class's
 * target and listener and then delegates to super.unbind.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class LogoutCompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogoutCompleteActivity target;

  private View btnCompleteNextView;

  @UiThread
  public LogoutCompleteActivity_ViewBinding(LogoutCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutCompleteActivity_ViewBinding(final LogoutCompleteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // No field is bound for this button, and its View is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_complete_next, "method 'onViewClicked'");
    btnCompleteNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCompleteNextView.setOnClickListener(null);
    btnCompleteNextView = null;

    // Called last, so the base binding clears its state after this subclass has cleared its own.
    super.unbind();
  }
}
