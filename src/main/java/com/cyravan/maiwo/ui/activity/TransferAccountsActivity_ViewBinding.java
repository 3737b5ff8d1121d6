/*
 * Binds the transfer-accounts screen's views into the activity's fields and routes clicks on three
 * views to one handler. The three are the back icon, the apply button and the add-photo area, and
 * the handler is the activity's onViewClicked(View), which tells them apart by the view passed in.
 * The constructor finds each view under a root, casts it, stores it and attaches a debouncing
 * click listener. unbind() reverses this by clearing the fields and detaching the listeners, and
 * may run only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  private TransferAccountsActivity target;

  /**
   * Kept only so unbind() can detach this view's click listener; the other two view fields serve
   * the same role.
   */
  private View viewBack;

  private View viewAddPhotoLayout;

  private View viewApplyBtn;

  @UiThread
  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
    target.mCardCameraLayout = Utils.findRequiredViewAsType(source, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'mApplyBtn' and method 'onViewClicked'");
    target.mApplyBtn = Utils.castView(view, R.id.apply_btn, "field 'mApplyBtn'", Button.class);
    viewApplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-photo area has no field in the activity; it is looked up only so it can receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.add_photo_layout, "method 'onViewClicked'");
    viewAddPhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountsActivity target = this.target;
    // target is cleared on the first call, so a second unbind() fails here instead of touching the
    // activity again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.imageView = null;
    target.mIvCardCameraTip = null;
    target.mCardCameraLayout = null;
    target.mApplyBtn = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
    viewAddPhotoLayout.setOnClickListener(null);
    viewAddPhotoLayout = null;
  }
}
