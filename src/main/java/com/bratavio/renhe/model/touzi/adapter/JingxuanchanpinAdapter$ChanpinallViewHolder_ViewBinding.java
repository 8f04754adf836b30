/*
 * Connects a ChanpinallViewHolder to four views found by id in its row layout, and releases them
 * again. The constructor looks up each view in the given source view and stores it in the holder
 * field of the same role. unbind then clears those fields and the stored target, so it can run
 * only once for each binding.
 */
package com.bratavio.renhe.model.touzi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class JingxuanchanpinAdapter$ChanpinallViewHolder_ViewBinding implements Unbinder {
  private JingxuanchanpinAdapter.ChanpinallViewHolder target;

  @UiThread
  public JingxuanchanpinAdapter$ChanpinallViewHolder_ViewBinding(JingxuanchanpinAdapter.ChanpinallViewHolder target,
      View source) {
    this.target = target;

    target.recycleview_list = Utils.findRequiredViewAsType(source, R.id.recycleview_list, "field 'recycleview_list'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingxuanchanpinAdapter.ChanpinallViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_list = null;
    target.text = null;
    target.more = null;
    target.linearLayout = null;
  }
}
