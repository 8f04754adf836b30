/*
 * Connects GATActivity to its layout: it looks up the seven views the activity declares, storing
 * each in its field. Clicks on the birthday text and the next button are sent to onViewClicked.
 * The one-argument constructor searches from the window's decor view. unbind clears every field
 * and both listeners and may run only once, since target is cleared on the first call.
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

public class GATActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null on the first unbind call, so any later call throws.
     */
    private GATActivity target;
    /**
     * Kept so unbind can remove the listener; the next button has no activity field of its own.
     */
    private View tvBirthdayView;
    private View btnGatNextView;

    @UiThread
    public GATActivity_ViewBinding(GATActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GATActivity_ViewBinding(final GATActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_gat_name, "field 'etName'", EditText.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_gat_sex, "field 'rgSex'", RadioGroup.class);
        // The view is fetched as a plain View first because it is both a field and a click source;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_gat_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_gat_birthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayView = view;
        // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each findRequiredViewAsType throws if the id is missing from the layout or has another
        // type, so a mismatch shows up when the activity is bound, not later when goNext runs.
        target.rgArea = Utils.findRequiredViewAsType(source, R.id.rg_gat_area, "field 'rgArea'", RadioGroup.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_gat_card_num, "field 'etCardNum'", EditText.class);
        target.rgCardType = Utils.findRequiredViewAsType(source, R.id.rg_gat_card_type, "field 'rgCardType'", RadioGroup.class);
        target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_gat_id_card_num, "field 'etIdCardNum'", EditText.class);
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
        GATActivity target = this.target;
        // A second unbind call throws instead of failing on listener views that have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.rgSex = null;
        target.tvBirthday = null;
        target.rgArea = null;
        target.etCardNum = null;
        target.rgCardType = null;
        target.etIdCardNum = null;

        // Removes the listeners before dropping the references, so the views no longer call back
        // into the activity.
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        btnGatNextView.setOnClickListener(null);
        btnGatNextView = null;

        // The base class is unbound last, after every binding this class made has been undone.
        super.unbind();
    }
}
