/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id and stores 17 of them in the fragment's fields. It also sends clicks on seven views to the
 * fragment's single onViewClicked handler. Two of the clickable views are also stored as fields;
 * the other five are kept only here so their listeners can be removed. unbind undoes all of this
 * once, nulling the fragment's fields and detaching every listener, and a second call throws.
 */
package com.bratavio.renhe.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, whose unbind() undoes what the constructor set up.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeat call is detected.
   */
  private HomeFragment target;

  /**
   * The clickable views, held so that unbind can remove their listeners.
   */
  private View imgXiaoxiView;
  private View tvCallPhoneView;
  private View llHomeNoticeView;
  private View llHomeActiveView;
  private View llHomeWelfareView;
  private View llHomeAboutView;
  private View fabPhoneView;

  /**
   * Must run on the main thread. source is the root of the inflated layout.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.img_xiaoxi, "field 'imgXiaoxi' and method 'onViewClicked'");
    target.imgXiaoxi = Utils.castView(view, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    imgXiaoxiView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onViewClicked has to tell the seven sources apart by
        // their ids.
        target.onViewClicked(clickedView);
      }
    });
    // These views are required and typed: a missing id, or a view of another class, throws while
    // binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_home_news, "field 'rvNews'", RecyclerView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_home_notice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_home_notice, "field 'tvNotice'", TextView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_home_active, "field 'ivActive'", ImageView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_home_active, "field 'tvActive'", TextView.class);
    target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.iv_home_welfare, "field 'ivWelfare'", ImageView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_home_welfare, "field 'tvWelfare'", TextView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_home_about, "field 'ivAbout'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_home_about, "field 'tvAbout'", TextView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsvHome'", NestedScrollView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.clCall = Utils.findRequiredViewAsType(source, R.id.cl_call, "field 'clCall'", ConstraintLayout.class);
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_home_notice, "method 'onViewClicked'");
    llHomeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_active, "method 'onViewClicked'");
    llHomeActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_welfare, "method 'onViewClicked'");
    llHomeWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_about, "method 'onViewClicked'");
    llHomeAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_phone, "method 'onViewClicked'");
    fabPhoneView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds the old layout.
    target.imgXiaoxi = null;
    target.banner = null;
    target.rvNews = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.ivActive = null;
    target.tvActive = null;
    target.ivWelfare = null;
    target.tvWelfare = null;
    target.ivAbout = null;
    target.tvAbout = null;
    target.srlHome = null;
    target.nsvHome = null;
    target.rlToolbar = null;
    target.clCall = null;
    target.tvCallName = null;
    target.tvCallPhone = null;

    // Each listener refers to the fragment, so detaching them stops the views from keeping it
    // reachable.
    imgXiaoxiView.setOnClickListener(null);
    imgXiaoxiView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    llHomeNoticeView.setOnClickListener(null);
    llHomeNoticeView = null;
    llHomeActiveView.setOnClickListener(null);
    llHomeActiveView = null;
    llHomeWelfareView.setOnClickListener(null);
    llHomeWelfareView = null;
    llHomeAboutView.setOnClickListener(null);
    llHomeAboutView = null;
    fabPhoneView.setOnClickListener(null);
    fabPhoneView = null;
  }
}
