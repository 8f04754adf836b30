/*
 * Connects IdentifyActivity's two photo images to their layout views and routes clicks from them,
 * the other-documents link and the next button to onViewClicked. Views are looked up from the
 * given root, and each clickable one is kept here so unbind can remove its listener and drop
 * references, after which the binding cannot be reused.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;

public class IdentifyActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private IdentifyActivity target;

  private View ivIdentityView;

  private View ivIdentityBackView;

  private View tvIdentifyOtherView;

  private View btnIdentityNextView;

  @UiThread
  public IdentifyActivity_ViewBinding(IdentifyActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or mistyped view fails here with a message naming the field and method, rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_identity, "field 'ivIdentity' and method 'onViewClicked'");
    target.ivIdentity = Utils.castView(view, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
    ivIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_back, "field 'ivIdentityBack' and method 'onViewClicked'");
    target.ivIdentityBack = Utils.castView(view, R.id.iv_identity_back, "field 'ivIdentityBack'", ImageView.class);
    ivIdentityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The link and the next button are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_identify_other, "method 'onViewClicked'");
    tvIdentifyOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identity_next, "method 'onViewClicked'");
    btnIdentityNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyActivity target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentity = null;
    target.ivIdentityBack = null;

    // Detaching listeners breaks the link from the views back to the activity's click handler.
    ivIdentityView.setOnClickListener(null);
    ivIdentityView = null;
    ivIdentityBackView.setOnClickListener(null);
    ivIdentityBackView = null;
    tvIdentifyOtherView.setOnClickListener(null);
    tvIdentifyOtherView = null;
    btnIdentityNextView.setOnClickListener(null);
    btnIdentityNextView = null;

    super.unbind();
  }
}
