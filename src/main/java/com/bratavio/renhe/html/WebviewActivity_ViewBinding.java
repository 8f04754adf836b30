/*
 * Binds WebviewActivity's llWeb field to the R.id.llWeb view and releases it on unbind, after the
 * superclass handles the BaseActivity bindings.
 */
package com.bratavio.renhe.html;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity_ViewBinding;

public class WebviewActivity_ViewBinding extends BaseActivity_ViewBinding {

    private WebviewActivity target;

    @UiThread
    public WebviewActivity_ViewBinding(WebviewActivity target) {
        // Uses the window's decor view as the search root, so llWeb is found anywhere in the
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        super(target, source);
        this.target = target;
        target.llWeb = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'llWeb'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llWeb = null;
        super.unbind();
    }
}
