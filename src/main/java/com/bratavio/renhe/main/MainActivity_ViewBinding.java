/*
 * Binds MainActivity's four tab TextViews by id and sends clicks on each to onViewClicked through
 * a debouncing listener. With no source view, lookups use the window's decor view. A missing or
 * wrongly typed view fails at bind time with the quoted field description. unbind clears the
 * fields and listeners and may run only once.
 */
package com.bratavio.renhe.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields are nulled.
   */
  private View txt1View;
  private View txt2View;
  private View txt3View;
  private View txt4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view must already hold the content, so setContentView has to run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt_1, "field 'txt1'", TextView.class);
    txt1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_2, "field 'txt2' and method 'onViewClicked'");
    target.txt2 = Utils.castView(view, R.id.txt_2, "field 'txt2'", TextView.class);
    txt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_3, "field 'txt3' and method 'onViewClicked'");
    target.txt3 = Utils.castView(view, R.id.txt_3, "field 'txt3'", TextView.class);
    txt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_4, "field 'txt4' and method 'onViewClicked'");
    target.txt4 = Utils.castView(view, R.id.txt_4, "field 'txt4'", TextView.class);
    txt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;

    // Detaching the listeners stops later clicks from reaching an activity whose views are no
    // longer bound.
    txt1View.setOnClickListener(null);
    txt1View = null;
    txt2View.setOnClickListener(null);
    txt2View = null;
    txt3View.setOnClickListener(null);
    txt3View = null;
    txt4View.setOnClickListener(null);
    txt4View = null;
  }
}
