/*
 * Fills VerifyActivity's nine view fields from its layout and nulls them again in unbind; no click
 * listeners are attached here.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class VerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerifyActivity target;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is not of the given class, so
    // layout changes must keep these ids and types.
    target.tvIdentityStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_identity_status, "field 'tvIdentityStatus'", TextView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, R.id.iv_verify_identity, "field 'ivIdentity'", ImageView.class);
    target.tvTestStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_test_status, "field 'tvTestStatus'", TextView.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_verify_test, "field 'ivTest'", ImageView.class);
    target.tvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_confirm_status, "field 'tvConfirmStatus'", TextView.class);
    target.ivCofirm = Utils.findRequiredViewAsType(source, R.id.iv_verify_confirm, "field 'ivCofirm'", ImageView.class);
    // The two lines are bound as plain View because the activity only sets their background
    // colour.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_verify_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails at once instead of clearing
    // the activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentityStatus = null;
    target.ivIdentity = null;
    target.tvTestStatus = null;
    target.ivTest = null;
    target.tvConfirmStatus = null;
    target.ivCofirm = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.btnNext = null;

    super.unbind();
  }
}
