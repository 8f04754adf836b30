/*
 * Connects ProductFragment's annotated fields to views found in its inflated layout, and sends
 * taps on the phone fab and the phone text to onViewClicked. Lookups fail at once with a
 * descriptive message when a required id is absent or has the wrong type. unbind reverses
 * everything, clearing the fields and click listeners, and can run only once per binding.
 */
package com.bratavio.renhe.product;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private ProductFragment target;
    private View tvCallPhoneView;
    private View fabPhoneView;

    @UiThread
    public ProductFragment_ViewBinding(final ProductFragment target, View source) {
        // The parent binding handles the fields declared by BaseMvpFragment before this class
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        target.srlProduct = Utils.findRequiredViewAsType(source, R.id.srl_product, "field 'srlProduct'", SmartRefreshLayout.class);
        target.tlProduct = Utils.findRequiredViewAsType(source, R.id.tl_product, "field 'tlProduct'", TabLayout.class);
        target.rvServer = Utils.findRequiredViewAsType(source, R.id.rv_product_server, "field 'rvServer'", RecyclerView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.clCall = Utils.findRequiredViewAsType(source, R.id.cl_call, "field 'clCall'", ConstraintLayout.class);
        target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", TextView.class);
        // The phone text is both a field and a click source, so it is found once, cast for the
        // field and kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
        target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        tvCallPhoneView = view;
        // The debouncing listener drops a second click that arrives during the same click cycle,
        // so a double tap does not dial twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
        target.flProduct = Utils.findRequiredViewAsType(source, R.id.fl_product, "field 'flProduct'", FrameLayout.class);
        // The fab has no field and is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.fab_phone, "method 'onViewClicked'");
        fabPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductFragment target = this.target;
        // Nulling target below makes a second unbind fail here instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlProduct = null;
        target.tlProduct = null;
        target.rvServer = null;
        target.rvProduct = null;
        target.clCall = null;
        target.tvCallName = null;
        target.tvCallPhone = null;
        target.tvProductHint = null;
        target.flProduct = null;

        // Removing the listeners means the views no longer reference the fragment through these
        // callbacks after unbinding.
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
        fabPhoneView.setOnClickListener(null);
        fabPhoneView = null;

        super.unbind();
    }
}
