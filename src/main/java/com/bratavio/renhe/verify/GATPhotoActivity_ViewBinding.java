/*
 * Wires GATPhotoActivity's view fields and click handling to the inflated layout and undoes it in
 * unbind. The constructor looks up each view by id, stores the three captions and three photo
 * images in the activity's fields, and sends clicks from the three images and the next button to
 * onViewClicked. Each clickable view is also kept in a field here so unbind can still detach its
 * listener after the activity's references are cleared.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity_ViewBinding;

public class GATPhotoActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private GATPhotoActivity target;

  private View ivBackPhotoView;

  private View ivGATPhotoView;

  private View ivFrontPhotoView;

  private View btnGatPhotoNextView;

  @UiThread
  public GATPhotoActivity_ViewBinding(GATPhotoActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GATPhotoActivity_ViewBinding(final GATPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is absent or of
    // the wrong type, instead of leaving a null field.
    target.tvFrontTitle = Utils.findRequiredViewAsType(source, R.id.tv_gat_card_photo_front, "field 'tvFrontTitle'", TextView.class);
    target.tvFrontTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_gat_photo_title_2, "field 'tvFrontTitle2'", TextView.class);
    target.tvFrontTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_gat_photo_title_3, "field 'tvFrontTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gat_card_photo_back, "field 'ivBackPhoto' and method 'onViewClicked'");
    target.ivBackPhoto = Utils.castView(view, R.id.iv_gat_card_photo_back, "field 'ivBackPhoto'", ImageView.class);
    ivBackPhotoView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so one quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gat_card_photo, "field 'ivGATPhoto' and method 'onViewClicked'");
    target.ivGATPhoto = Utils.castView(view, R.id.iv_gat_card_photo, "field 'ivGATPhoto'", ImageView.class);
    ivGATPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gat_card_photo_front, "field 'ivFrontPhoto' and method 'onViewClicked'");
    target.ivFrontPhoto = Utils.castView(view, R.id.iv_gat_card_photo_front, "field 'ivFrontPhoto'", ImageView.class);
    ivFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next button has no activity field; it is kept here only for its listener.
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
    GATPhotoActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrontTitle = null;
    target.tvFrontTitle2 = null;
    target.tvFrontTitle3 = null;
    target.ivBackPhoto = null;
    target.ivGATPhoto = null;
    target.ivFrontPhoto = null;

    // Listeners are removed through the views held here because the activity fields were nulled
    // above, and the button never had one.
    ivBackPhotoView.setOnClickListener(null);
    ivBackPhotoView = null;
    ivGATPhotoView.setOnClickListener(null);
    ivGATPhotoView = null;
    ivFrontPhotoView.setOnClickListener(null);
    ivFrontPhotoView = null;
    btnGatPhotoNextView.setOnClickListener(null);
    btnGatPhotoNextView = null;

    super.unbind();
  }
}
