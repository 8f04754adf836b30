/*
 * Binds the one button on the upload-complete screen and forwards its debounced clicks to the
 * activity's no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class UploadCompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadCompleteActivity target;

  private View btnCompleteNextView;

  @UiThread
  public UploadCompleteActivity_ViewBinding(UploadCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCompleteActivity_ViewBinding(final UploadCompleteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_complete_next, "method 'onViewClicked'");
    // The view is kept so unbind can still reach it after the activity reference is cleared.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, and removing the listener stops the
    // button from calling back into the activity.
    target = null;

    btnCompleteNextView.setOnClickListener(null);
    btnCompleteNextView = null;

    super.unbind();
  }
}
