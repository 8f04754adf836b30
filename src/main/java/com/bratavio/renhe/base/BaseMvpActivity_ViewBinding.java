/*
 * Finds the toolbar, title and right-title views that BaseMvpActivity marks with BindView and
 * assigns them into its fields, and nulls them in unbind. Lookups use the decor view unless
 * another root is given, and each must find a view of the right class. unbind may run only once.
 */
package com.bratavio.renhe.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class BaseMvpActivity_ViewBinding implements Unbinder {

    private BaseMvpActivity target;

    @UiThread
    public BaseMvpActivity_ViewBinding(BaseMvpActivity target) {
        // The decor view contains activity_base once setContentView has run, which is why binding
        // follows it in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseMvpActivity_ViewBinding(BaseMvpActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_right_title, "field 'tvRightTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMvpActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
    }
}
