/*
 * Binds the nine views of a MorechanpinAdapter row holder by id and releases them again: the
 * constructor looks up each view in the inflated row and stores it in the holder's fields, and
 * unbind sets those fields back to null, once.
 */
package com.bratavio.renhe.model.touzi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class MorechanpinAdapter$ChanpinallViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as released.
   */
  private MorechanpinAdapter.ChanpinallViewHolder target;

  @UiThread
  public MorechanpinAdapter$ChanpinallViewHolder_ViewBinding(MorechanpinAdapter.ChanpinallViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view is of another type, naming the
    // field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.touziliangdian = Utils.findRequiredViewAsType(source, R.id.touziliangdian, "field 'touziliangdian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorechanpinAdapter.ChanpinallViewHolder target = this.target;
    // A second unbind call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be collected even while the holder itself lives
    // on.
    target.name = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text7 = null;
    target.touziliangdian = null;
  }
}
