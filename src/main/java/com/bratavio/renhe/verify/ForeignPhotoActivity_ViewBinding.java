/*
 * Connects ForeignPhotoActivity to its layout: the passport image is stored as a field, and it and
 * the next button both send their clicks to onViewClicked. The one-argument constructor searches
 * from the window's decor view. unbind clears the field and both listeners and may run only once.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;

public class ForeignPhotoActivity_ViewBinding extends BaseMvpActivity_ViewBinding {

    /**
     * Set to null on the first unbind call, so any later call throws.
     */
    private ForeignPhotoActivity target;
    private View ivPassportPhotoView;
    private View btnGatPhotoNextView;

    @UiThread
    public ForeignPhotoActivity_ViewBinding(ForeignPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForeignPhotoActivity_ViewBinding(final ForeignPhotoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The image is fetched as a plain View because it is both a field and a click source;
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_gat_card_photo, "field 'ivPassportPhoto' and method 'onViewClicked'");
        target.ivPassportPhoto = Utils.castView(view, R.id.iv_gat_card_photo, "field 'ivPassportPhoto'", ImageView.class);
        ivPassportPhotoView = view;
        // The debouncing listener keeps a rapid double tap from opening the album twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The next button has only a method binding, so only its listener is stored.
        view = Utils.findRequiredView(source, R.id.btn_gat_photo_next, "method 'onViewClicked'");
        btnGatPhotoNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ForeignPhotoActivity target = this.target;
        // A second unbind call throws instead of failing on listener views that have already been
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPassportPhoto = null;

        // Removes the listeners before dropping the references, so the views no longer call back
        // into the activity.
        ivPassportPhotoView.setOnClickListener(null);
        ivPassportPhotoView = null;
        btnGatPhotoNextView.setOnClickListener(null);
        btnGatPhotoNextView = null;

        super.unbind();
    }
}
