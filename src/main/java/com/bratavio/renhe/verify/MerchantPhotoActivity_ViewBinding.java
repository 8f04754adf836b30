/*
 * Connects a MerchantPhotoActivity to its layout: the constructor looks up three image views and
 * one button by id, stores the images in the activity's fields, and routes clicks on all four to
 * the activity's single onViewClicked handler through debouncing listeners. The binding keeps its
 * own references to the four clicked views so unbind can detach their listeners later. unbind
 * works once; a second call throws, and the first clears the activity's fields before handing over
 * to the base binding.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;

public class MerchantPhotoActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private MerchantPhotoActivity target;

  private View ivGatCardPhotoView;

  private View ivGatCardPhotoFrontView;

  private View ivGatCardPhotoBackView;

  private View btnGatPhotoNextView;

  @UiThread
  public MerchantPhotoActivity_ViewBinding(MerchantPhotoActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set
    // when this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantPhotoActivity_ViewBinding(final MerchantPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must keep every bound id; the
    // quoted text is only used to describe the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_gat_card_photo, "field 'ivMerchantPhoto' and method 'onViewClicked'");
    target.ivMerchantPhoto = Utils.castView(view, R.id.iv_gat_card_photo, "field 'ivMerchantPhoto'", ImageView.class);
    ivGatCardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gat_card_photo_front, "field 'ivFrontPhoto' and method 'onViewClicked'");
    target.ivFrontPhoto = Utils.castView(view, R.id.iv_gat_card_photo_front, "field 'ivFrontPhoto'", ImageView.class);
    ivGatCardPhotoFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gat_card_photo_back, "field 'ivBackPhoto' and method 'onViewClicked'");
    target.ivBackPhoto = Utils.castView(view, R.id.iv_gat_card_photo_back, "field 'ivBackPhoto'", ImageView.class);
    ivGatCardPhotoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The button is bound for clicks only, so the activity has no field for it and unbind below
    // nulls just the three image fields.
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
    MerchantPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchantPhoto = null;
    target.ivFrontPhoto = null;
    target.ivBackPhoto = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // call back into the activity.
    ivGatCardPhotoView.setOnClickListener(null);
    ivGatCardPhotoView = null;
    ivGatCardPhotoFrontView.setOnClickListener(null);
    ivGatCardPhotoFrontView = null;
    ivGatCardPhotoBackView.setOnClickListener(null);
    ivGatCardPhotoBackView = null;
    btnGatPhotoNextView.setOnClickListener(null);
    btnGatPhotoNextView = null;

    super.unbind();
  }
}
