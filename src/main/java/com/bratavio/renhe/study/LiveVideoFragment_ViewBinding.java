/*
 * Connects LiveVideoFragment's two @BindView fields to views in its inflated layout, and releases
 * them again on unbind. The superclass binding handles the base fragment's own fields.
 */
package com.bratavio.renhe.study;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveVideoFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private LiveVideoFragment target;

  @UiThread
  public LiveVideoFragment_ViewBinding(LiveVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // rv_list must be a RecyclerView and srl_list a SmartRefreshLayout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveVideoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlList = null;

    // The base fields are released after this class's own fields.
    super.unbind();
  }
}
