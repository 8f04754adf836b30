/*
 * Binds WebFragment's llWeb field to the R.id.llWeb view under the fragment's root view and clears
 * it again on unbind, after the superclass handles the BaseFragment bindings.
 */
package com.bratavio.renhe.html;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseFragment_ViewBinding;

public class WebFragment_ViewBinding extends BaseFragment_ViewBinding {

    private WebFragment target;

    @UiThread
    public WebFragment_ViewBinding(WebFragment target, View source) {
        super(target, source);
        this.target = target;
        target.llWeb = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'llWeb'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llWeb = null;
        super.unbind();
    }
}
