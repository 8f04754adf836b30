/*
 * Binds the four views of a QitafuwuAdapter row holder by id and releases them: the constructor
 * stores each looked-up view in the holder, and unbind nulls them once.
 */
package com.bratavio.renhe.model.touzi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class QitafuwuAdapter$ChanpinallViewHolder_ViewBinding implements Unbinder {
  private QitafuwuAdapter.ChanpinallViewHolder target;

  @UiThread
  public QitafuwuAdapter$ChanpinallViewHolder_ViewBinding(QitafuwuAdapter.ChanpinallViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QitafuwuAdapter.ChanpinallViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.img = null;
    target.type = null;
  }
}
