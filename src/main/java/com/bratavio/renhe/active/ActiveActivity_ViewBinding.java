/*
 * Binds the activity's tab layout and pager to their fields, then clears them on unbind. unbind
 * throws if called a second time.
 */
package com.bratavio.renhe.active;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class ActiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActiveActivity target;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    // The one-argument form looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // changes surface here.
    target.tlActive = Utils.findRequiredViewAsType(source, R.id.tl_active, "field 'tlActive'", TabLayout.class);
    target.vpActive = Utils.findRequiredViewAsType(source, R.id.vp_active, "field 'vpActive'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.tlActive = null;
    target.vpActive = null;

    super.unbind();
  }
}
