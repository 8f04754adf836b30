package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;

/**
 * Binds the two ID image views and sends four clicks to onViewClicked; unbind undoes this.
 */
public class IdentifyActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private IdentifyActivity target;

  private View view2131296487;

  private View view2131296488;

  private View view2131296875;

  private View view2131296321;

  @UiThread
  public IdentifyActivity_ViewBinding(IdentifyActivity target) {
    // The decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id; the view is also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_identity, "field 'ivIdentity' and method 'onViewClicked'");
    target.ivIdentity = Utils.castView(view, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_back, "field 'ivIdentityBack' and method 'onViewClicked'");
    target.ivIdentityBack = Utils.castView(view, R.id.iv_identity_back, "field 'ivIdentityBack'", ImageView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other-document link only gets a listener; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_identify_other, "method 'onViewClicked'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identity_next, "method 'onViewClicked'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentity = null;
    target.ivIdentityBack = null;

    // Listeners are detached so the views no longer hold the activity.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;

    super.unbind();
  }
}
