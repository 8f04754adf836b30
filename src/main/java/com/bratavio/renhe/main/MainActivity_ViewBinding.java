package com.bratavio.renhe.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

/**
 * Butter Knife binding for MainActivity. It sets the four tab fields and routes their clicks to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each field keeps one bound tab view so unbind can detach its listener.
   */
  private View view2131296947;
  private View view2131296948;
  private View view2131296949;
  private View view2131296950;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The message names the field and method.
    view = Utils.findRequiredView(source, R.id.txt_1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt_1, "field 'txt1'", TextView.class);
    view2131296947 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_2, "field 'txt2' and method 'onViewClicked'");
    target.txt2 = Utils.castView(view, R.id.txt_2, "field 'txt2'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_3, "field 'txt3' and method 'onViewClicked'");
    target.txt3 = Utils.castView(view, R.id.txt_3, "field 'txt3'", TextView.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_4, "field 'txt4' and method 'onViewClicked'");
    target.txt4 = Utils.castView(view, R.id.txt_4, "field 'txt4'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws. Otherwise it clears the target's fields and detaches every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;

    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
