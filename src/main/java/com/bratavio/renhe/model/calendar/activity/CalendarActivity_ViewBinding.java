/*
 * Connects CalendarActivity to its layout. Each bound field is looked up by id in the given root
 * view, which is the window's decor view by default, and cast to its type. Clicks on toback and
 * searchmore go through a debouncing listener to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.bratavio.renhe.model.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.view.MonthDateView;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View tobackView;

  private View searchmoreView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // With no root given, it searches the activity's whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and the method in the error message.
    view = Utils.findRequiredView(source, R.id.toback, "field 'toback' and method 'onViewClicked'");
    target.toback = Utils.castView(view, R.id.toback, "field 'toback'", ImageView.class);
    tobackView = view;
    // Both clickable views are routed into onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.monthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'monthDateView'", MonthDateView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchmore, "field 'searchmore' and method 'onViewClicked'");
    target.searchmore = Utils.castView(view, R.id.searchmore, "field 'searchmore'", TextView.class);
    searchmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yearmonth = Utils.findRequiredViewAsType(source, R.id.yearmonth, "field 'yearmonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toback = null;
    target.monthDateView = null;
    target.nothing = null;
    target.recyclerview = null;
    target.searchmore = null;
    target.yearmonth = null;

    // Removing the listeners stops the views from holding references to this binding and the
    // activity.
    tobackView.setOnClickListener(null);
    tobackView = null;
    searchmoreView.setOnClickListener(null);
    searchmoreView = null;
  }
}
