/*
 * The constructor looks each id up in the source view and assigns it to the activity's field, and
 * it keeps the button so that unbind can detach its listener. unbind clears target first, so the
 * binding can be undone only once.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

/**
 * Wires MerchantActivity's two fields and its next button. unbind() undoes exactly what the
 * constructor set up.
 */
public class MerchantActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MerchantActivity target;
    /**
     * Kept only so that unbind can remove the listener that the constructor set.
     */
    private View btnGatNextView;

    @UiThread
    public MerchantActivity_ViewBinding(MerchantActivity target) {
        // When no source view is given, ids are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not an EditText; the
        // quoted name appears in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_gat_name, "field 'etName'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_gat_card_num, "field 'etCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_gat_next, "method 'onViewClicked'");
        btnGatNextView = view;
        // The debouncing listener ignores a second click that arrives in the same frame, so
        // onViewClicked does not run twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etCardNum = null;

        btnGatNextView.setOnClickListener(null);
        btnGatNextView = null;

        super.unbind();
    }
}
