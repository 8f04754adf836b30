/*
 * Looks up the title, date and content TextViews of MessageDetailActivity under a root view and
 * assigns them to its fields, then nulls them on unbind; the base activity's views are handled by
 * the parent binding.
 */
package com.bratavio.renhe.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;

public class MessageDetailActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The message row layout uses these same ids, but the lookup only searches under source, so it
    // finds this screen's views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;

    super.unbind();
  }
}
