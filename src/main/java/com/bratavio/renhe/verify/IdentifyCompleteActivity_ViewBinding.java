/*
 * Extends the base activity's binding, so super binds the base fields first and super.unbind
 * releases them last. This class stores the three text views into the activity. It keeps the
 * button only so its listener can be detached later.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

/**
 * Binds the three result texts and btn_complete_next, whose click calls the no-argument
 * onViewClicked.
 */
public class IdentifyCompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentifyCompleteActivity target;

  private View btnCompleteNextView;

  @UiThread
  public IdentifyCompleteActivity_ViewBinding(IdentifyCompleteActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyCompleteActivity_ViewBinding(final IdentifyCompleteActivity target, View source) {
    // Base bindings are made first, so a missing base view throws before these lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_identify_complete_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_identify_complete_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_identify_complete_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_next, "method 'onViewClicked'");
    btnCompleteNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvDate = null;

    btnCompleteNextView.setOnClickListener(null);
    btnCompleteNextView = null;

    // The base bindings are cleared after this class's own, reversing the order of construction.
    super.unbind();
  }
}
