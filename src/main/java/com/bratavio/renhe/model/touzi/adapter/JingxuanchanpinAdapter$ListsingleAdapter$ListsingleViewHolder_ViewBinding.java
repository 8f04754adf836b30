/*
 * Connects a ListsingleViewHolder to the ten views of one product row, and releases them again.
 * The constructor finds each id in the source view and stores the view in the holder field of the
 * same name; the view at R.id.linearlayout goes to ly. unbind nulls the target reference and every
 * field, so the holder's views can no longer be reached through these fields.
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

public class JingxuanchanpinAdapter$ListsingleAdapter$ListsingleViewHolder_ViewBinding implements Unbinder {
  private JingxuanchanpinAdapter.ListsingleAdapter.ListsingleViewHolder target;

  @UiThread
  public JingxuanchanpinAdapter$ListsingleAdapter$ListsingleViewHolder_ViewBinding(JingxuanchanpinAdapter.ListsingleAdapter.ListsingleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist in source with the given type, and the quoted field text
    // labels the failure if it does not. A layout missing any of these ids therefore fails here,
    // when the row is bound.
    target.touziliangdian = Utils.findRequiredViewAsType(source, R.id.touziliangdian, "field 'touziliangdian'", LinearLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'ly'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingxuanchanpinAdapter.ListsingleAdapter.ListsingleViewHolder target = this.target;
    // Only one unbind is allowed for each binding: the first call leaves target null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touziliangdian = null;
    target.ly = null;
    target.name = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text7 = null;
  }
}
