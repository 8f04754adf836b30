/*
 * Connects PhoneCodeActivity to its inflated layout. The constructor looks up each required view
 * under source, stores four of them into the activity's fields and keeps the three clickable ones
 * here so unbind can detach their listeners. A missing id or a view of the wrong type throws
 * during construction, so binding must follow the layout being set. unbind is the exact reverse
 * and may run only once.
 */
package com.bratavio.renhe.model.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

/**
 * Binds PhoneCodeActivity's views and routes its three click targets to onViewClicked. unbind
 * reverses every step.
 */
public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The login view exists only
   * here and is never stored in the activity.
   */
  private View tobackClick;
  private View huoquyanzhengmaClick;
  private View loginClick;

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // The whole window's decor view is the search root, so this form works only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackClick = view;
    // All three listeners call the same onViewClicked with the clicked view, so the handler must
    // tell the targets apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoquyanzhengma, "field 'huoquyanzhengma' and method 'onViewClicked'");
    target.huoquyanzhengma = Utils.castView(view, R.id.huoquyanzhengma, "field 'huoquyanzhengma'", TextView.class);
    huoquyanzhengmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // login is bound only for its click, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginClick = view;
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
    PhoneCodeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.phonenum = null;
    target.yanzhengma = null;
    target.huoquyanzhengma = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    tobackClick.setOnClickListener(null);
    tobackClick = null;
    huoquyanzhengmaClick.setOnClickListener(null);
    huoquyanzhengmaClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;
  }
}
