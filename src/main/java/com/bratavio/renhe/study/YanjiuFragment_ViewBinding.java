/*
 * Binds YanjiuFragment's tab layout and pager fields from the inflated view by id, after the base
 * fragment's bindings, and clears them in unbind. findRequiredViewAsType fails if a view is
 * missing or has another type, and a second unbind throws.
 */
package com.bratavio.renhe.study;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpFragment_ViewBinding;

public class YanjiuFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private YanjiuFragment target;

  @UiThread
  public YanjiuFragment_ViewBinding(YanjiuFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tlYanjiu = Utils.findRequiredViewAsType(source, R.id.tl_yanjiu, "field 'tlYanjiu'", TabLayout.class);
    target.vpYanjiu = Utils.findRequiredViewAsType(source, R.id.vp_yanjiu, "field 'vpYanjiu'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YanjiuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlYanjiu = null;
    target.vpYanjiu = null;

    super.unbind();
  }
}
