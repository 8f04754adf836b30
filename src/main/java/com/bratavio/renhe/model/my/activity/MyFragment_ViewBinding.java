/*
 * Connects a MyFragment's view fields and click handling to views inside a source view, and later
 * undoes that connection. The constructor looks up each required view by ID, casts it into the
 * matching field of target, and gives eleven views a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those eleven views are also kept in private fields. unbind is meant to run
 * once after the constructor: it nulls target's view fields, detaches the listeners and drops the
 * kept views, and a second call throws IllegalStateException.
 */
package com.bratavio.renhe.model.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. The constructor sets it and unbind clears it, and unbind
   * reads a null here as proof that it already ran.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can detach this view's listener; every View field below serves the same
   * purpose for one clickable view.
   */
  private View tvDianjiqianwangView2131296856;

  private View eyeView2131296389;

  private View imgXiaoxiView2131296451;

  private View ivMyExplainView2131296497;

  private View imgShezhiView2131296450;

  private View tvRenzhengzhongxinView2131296925;

  private View tvFenxianceppingView2131296859;

  private View tvYaoqinghaoyouView2131296946;

  private View ivMyPhoneView2131296499;

  private View clMyCnyView2131296339;

  private View clMyUsdView2131296340;

  /**
   * The annotation says this must run on the UI thread. Utils.findRequiredView and
   * findRequiredViewAsType throw when source lacks an ID, and the quoted description names the
   * field or method in that error. A layout missing any of these IDs therefore stops binding
   * partway, with earlier fields already set.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhoneNum'", TextView.class);
    // Reused for each clickable view. The view is found once, cast into target's field when it has
    // one, stored in a private field for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dianjiqianwang, "field 'tvUserStatus' and method 'onViewClicked'");
    target.tvUserStatus = Utils.castView(view, R.id.tv_dianjiqianwang, "field 'tvUserStatus'", TextView.class);
    tvDianjiqianwangView2131296856 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
    // double tap reaches onViewClicked once. All eleven listeners call the same target method,
    // which must tell views apart by clickedView's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCnyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_cny_num, "field 'tvCnyNum'", TextView.class);
    target.tvUsdNum = Utils.findRequiredViewAsType(source, R.id.tv_my_usd_num, "field 'tvUsdNum'", TextView.class);
    target.tvCnyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_cny_income, "field 'tvCnyIncome'", TextView.class);
    target.tvUsdIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_usd_income, "field 'tvUsdIncome'", TextView.class);
    target.cvExplain = Utils.findRequiredViewAsType(source, R.id.cv_my_explain, "field 'cvExplain'", CardView.class);
    target.svMy = Utils.findRequiredViewAsType(source, R.id.sv_my, "field 'svMy'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.eye, "field 'ivEye'", ImageView.class);
    eyeView2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvExplain1'", TextView.class);
    target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvExplain2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_xiaoxi, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.img_xiaoxi, "field 'ivMessage'", ImageView.class);
    imgXiaoxiView2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clAccount = Utils.findRequiredViewAsType(source, R.id.cl_account, "field 'clAccount'", ConstraintLayout.class);
    // From here on the views have a click binding but no target field. findRequiredView is used
    // without a cast, and the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_my_explain, "method 'onViewClicked'");
    ivMyExplainView2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shezhi, "method 'onViewClicked'");
    imgShezhiView2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renzhengzhongxin, "method 'onViewClicked'");
    tvRenzhengzhongxinView2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxianceping, "method 'onViewClicked'");
    tvFenxianceppingView2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqinghaoyou, "method 'onViewClicked'");
    tvYaoqinghaoyouView2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_phone, "method 'onViewClicked'");
    ivMyPhoneView2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_cny, "method 'onViewClicked'");
    clMyCnyView2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_usd, "method 'onViewClicked'");
    clMyUsdView2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The annotation says overrides must call super. target is copied to a local and this.target is
   * cleared before any other work. A repeat call then fails at the null check instead of touching
   * views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds its old views after unbind.
    target.imgHead = null;
    target.tvPhoneNum = null;
    target.tvUserStatus = null;
    target.tvCnyNum = null;
    target.tvUsdNum = null;
    target.tvCnyIncome = null;
    target.tvUsdIncome = null;
    target.cvExplain = null;
    target.svMy = null;
    target.ivEye = null;
    target.tvCallName = null;
    target.tvCallPhone = null;
    target.tvExplain1 = null;
    target.tvExplain2 = null;
    target.ivMessage = null;
    target.clAccount = null;

    // These are the eleven views that got listeners in the constructor. Each anonymous listener
    // captured target, so removing it also drops that reference. A view that gets a listener in
    // the constructor but has no matching pair of lines here keeps a listener that still points at
    // the fragment.
    tvDianjiqianwangView2131296856.setOnClickListener(null);
    tvDianjiqianwangView2131296856 = null;
    eyeView2131296389.setOnClickListener(null);
    eyeView2131296389 = null;
    imgXiaoxiView2131296451.setOnClickListener(null);
    imgXiaoxiView2131296451 = null;
    ivMyExplainView2131296497.setOnClickListener(null);
    ivMyExplainView2131296497 = null;
    imgShezhiView2131296450.setOnClickListener(null);
    imgShezhiView2131296450 = null;
    tvRenzhengzhongxinView2131296925.setOnClickListener(null);
    tvRenzhengzhongxinView2131296925 = null;
    tvFenxianceppingView2131296859.setOnClickListener(null);
    tvFenxianceppingView2131296859 = null;
    tvYaoqinghaoyouView2131296946.setOnClickListener(null);
    tvYaoqinghaoyouView2131296946 = null;
    ivMyPhoneView2131296499.setOnClickListener(null);
    ivMyPhoneView2131296499 = null;
    clMyCnyView2131296339.setOnClickListener(null);
    clMyCnyView2131296339 = null;
    clMyUsdView2131296340.setOnClickListener(null);
    clMyUsdView2131296340 = null;
  }
}
