/*
 * Binds the list, the refresh layout and the empty-state views of OrderActivity after the base
 * activity's own bindings are made. The one-argument constructor uses the window's decor view as
 * the root for the lookups. unbind clears these fields before calling the base unbind, and a
 * second unbind throws IllegalStateException because the stored target is already null.
 */
package com.bratavio.renhe.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    // The base binding runs first, so its fields are set before this class looks up its own views.
    super(target, source);

    this.target = target;

    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlList = null;
    target.rvList = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;

    super.unbind();
  }
}
