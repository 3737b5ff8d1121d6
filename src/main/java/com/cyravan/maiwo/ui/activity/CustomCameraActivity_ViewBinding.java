/*
 * ButterKnife binding for CustomCameraActivity. It fills the activity's view fields from the
 * source view and attaches debouncing click listeners to the shutter and cancel views, both
 * forwarding to onViewClicked. The two clickable views are kept in fields, so unbind can detach
 * their listeners after clearing the activity's references.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.google.android.cameraview.CameraView;

public class CustomCameraActivity_ViewBinding implements Unbinder {
  private CustomCameraActivity target;

  /**
   * Kept only so unbind can remove the listeners; they are the same views stored in the activity's
   * fields.
   */
  private View takePictureView;

  private View cancelView;

  @UiThread
  public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCameraActivity_ViewBinding(final CustomCameraActivity target, View source) {
    this.target = target;

    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    View view;
    // findRequiredView followed by castView keeps the uncast view for the listener; a missing id
    // or a wrong type throws with the quoted names.
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'mTakePicture' and method 'onViewClicked'");
    target.mTakePicture = Utils.castView(view, R.id.take_picture, "field 'mTakePicture'", ImageView.class);
    takePictureView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view6) {
        target.onViewClicked(view6);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mCameraBgShape = Utils.findRequiredViewAsType(source, R.id.camera_bg_shape, "field 'mCameraBgShape'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view6) {
        target.onViewClicked(view6);
      }
    });
  }

  /**
   * A second call throws IllegalStateException; the listeners are removed through the views kept
   * here, after the activity's fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mTakePicture = null;
    target.mRoot = null;
    target.mCameraBgShape = null;
    target.mCancel = null;

    takePictureView.setOnClickListener(null);
    takePictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
