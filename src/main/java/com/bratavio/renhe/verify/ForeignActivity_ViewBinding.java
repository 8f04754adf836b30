/*
 * Connects ForeignActivity to its layout: it looks up each view by id, stores it in the activity's
 * fields, and sends clicks on the birthday text and the next button to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root to search. unbind reverses
 * every step and may run only once, because target is cleared on the first call.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class ForeignActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null in unbind, which makes a second unbind call detectable.
     */
    private ForeignActivity target;
    /**
     * Kept so unbind can remove the click listener; the next button has no activity field of its
     * own.
     */
    private View tvBirthdayView;
    private View btnGatNextView;

    @UiThread
    public ForeignActivity_ViewBinding(ForeignActivity target) {
        // The decor view contains the whole window, so every id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForeignActivity_ViewBinding(final ForeignActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_gat_name, "field 'etName'", EditText.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_gat_sex, "field 'rgSex'", RadioGroup.class);
        // The view is fetched as a plain View first because it is both a field and a click source.
        // castView then checks that it really is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_gat_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_gat_birthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap opens one picker
        // or runs goNext once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_gat_card_num, "field 'etCardNum'", EditText.class);
        // Only a method is bound to the next button, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_gat_next, "method 'onViewClicked'");
        btnGatNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ForeignActivity target = this.target;
        // A second unbind call throws here instead of failing later on the listener views that
        // have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.rgSex = null;
        target.tvBirthday = null;
        target.etCardNum = null;

        // Removes the listeners before dropping the references, so the views no longer call back
        // into the activity.
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        btnGatNextView.setOnClickListener(null);
        btnGatNextView = null;

        // The base class is unbound last, after this class has cleared everything it set.
        super.unbind();
    }
}
