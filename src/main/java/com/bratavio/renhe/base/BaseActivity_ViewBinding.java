/*
 * Finds the four toolbar views that BaseActivity marks with BindView and assigns them into its
 * fields, and nulls them again in unbind. Each lookup must find a view of the expected class under
 * the given root, or the lookup fails. The binding keeps its target until unbind, and unbind may
 * run only once.
 */
package com.bratavio.renhe.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;

public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // The default root is the window's decor view, which contains the inflated activity_base
        // layout with the toolbar once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // Clearing target before the fields are nulled makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivRight = null;
    }
}
