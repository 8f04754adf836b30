/*
 * Finds the toolbar, title and right-title views under the fragment's root and assigns them into
 * BaseMvpFragment's fields, and nulls them in unbind. Each view must exist with the expected
 * class, and unbind may run only once, because it clears target first.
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

public class BaseMvpFragment_ViewBinding implements Unbinder {

    private BaseMvpFragment target;

    @UiThread
    public BaseMvpFragment_ViewBinding(BaseMvpFragment target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_right_title, "field 'tvRightTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMvpFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
    }
}
