/*
 * Fills LoginActivity's view fields from a root view and installs its click handling. Each
 * required lookup finds a view by id and casts it to the field's type. Six of the views also get a
 * DebouncingOnClickListener that forwards the click to onViewClicked, and those six are kept here
 * so unbind can remove their listeners. unbind clears every field it set and every listener it
 * added, and may be called only once.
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
import com.bratavio.renhe.view.DelEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View codePicClick;
  private View huoquyanzhengmaClick;
  private View imgAgreeClick;
  private View vxloginClick;
  private View tobackClick;
  private View tvCountryClick;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the given description, when the id is missing or the
    // view has a different type.
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", DelEditText.class);
    target.tuxingyanzhengma = Utils.findRequiredViewAsType(source, R.id.tuxingyanzhengma, "field 'tuxingyanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_pic, "field 'codePic' and method 'onViewClicked'");
    target.codePic = Utils.castView(view, R.id.code_pic, "field 'codePic'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    codePicClick = view;
    // The debouncing listener drops further clicks until the main thread has finished handling the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoquyanzhengma, "field 'huoquyanzhengma' and method 'onViewClicked'");
    target.huoquyanzhengma = Utils.castView(view, R.id.huoquyanzhengma, "field 'huoquyanzhengma'", TextView.class);
    huoquyanzhengmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgree' and method 'onViewClicked'");
    target.imgAgree = Utils.castView(view, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    imgAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vxlogin, "field 'vxlogin' and method 'onViewClicked'");
    target.vxlogin = Utils.castView(view, R.id.vxlogin, "field 'vxlogin'", ImageView.class);
    vxloginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vLogin, like phonenum, tuxingyanzhengma and agreement, is bound without a click listener.
    target.vLogin = Utils.findRequiredView(source, R.id.v_login, "field 'vLogin'");
    view = Utils.findRequiredView(source, R.id.tv_login_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_login_country, "field 'tvCountry'", TextView.class);
    tvCountryClick = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding counts as cleared even if a later step in this
    // method fails.
    this.target = null;

    target.phonenum = null;
    target.tuxingyanzhengma = null;
    target.codePic = null;
    target.huoquyanzhengma = null;
    target.imgAgree = null;
    target.agreement = null;
    target.vxlogin = null;
    target.toback = null;
    target.vLogin = null;
    target.tvCountry = null;

    // Removing the listeners drops the activity reference that each anonymous listener holds
    // through target.
    codePicClick.setOnClickListener(null);
    codePicClick = null;
    huoquyanzhengmaClick.setOnClickListener(null);
    huoquyanzhengmaClick = null;
    imgAgreeClick.setOnClickListener(null);
    imgAgreeClick = null;
    vxloginClick.setOnClickListener(null);
    vxloginClick = null;
    tobackClick.setOnClickListener(null);
    tobackClick = null;
    tvCountryClick.setOnClickListener(null);
    tvCountryClick = null;
  }
}
