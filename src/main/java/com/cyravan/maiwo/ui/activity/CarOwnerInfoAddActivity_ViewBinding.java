/*
 * Looks up each view of the car-owner form in a source view tree, stores it in the matching field
 * of a CarOwnerInfoAddActivity, and sends taps on seven of those views to the activity's
 * onViewClicked(View). The constructor does all the binding in one pass. unbind later nulls the
 * activity's fields and detaches every listener set here, so the two must be called in that order,
 * and unbind only once. Each clickable view is also kept in a field of this class, because unbind
 * needs it to clear the listener after the activity's own fields are already null.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarOwnerInfoAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets this to null, and the null also marks
   * that the bindings have been cleared.
   */
  private CarOwnerInfoAddActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener. The other View fields below do
   * the same for their clickable views.
   */
  private View viewBack;

  private View viewCarOwnerTypeLayout;

  private View viewCarOwnerNumber;

  private View viewCardCameraLayout;

  private View viewDrivingLicenseCameraLayout;

  private View viewCertificateCameraLayout;

  private View viewApplyIdentity;

  /**
   * Binds against the activity's whole window decor view, so every id used below must be somewhere
   * in the activity's layout.
   */
  @UiThread
  public CarOwnerInfoAddActivity_ViewBinding(CarOwnerInfoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception if the id is missing from source or the view has another type.
   * The message includes the quoted field description, so a layout change that drops or retypes
   * one of these ids breaks binding when the screen opens. Clickable views are found once, cast,
   * kept in a local and then wired. Views that only need a field use findRequiredViewAsType.
   */
  @UiThread
  public CarOwnerInfoAddActivity_ViewBinding(final CarOwnerInfoAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a rapid repeat tap. It passes the tapped view on, so
    // onViewClicked can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get a field and no listener, so unbind only nulls
    // them and has nothing to detach.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCarOwnerName = Utils.findRequiredViewAsType(source, R.id.car_owner_name, "field 'mCarOwnerName'", EditText.class);
    target.mCarOwnerPhone = Utils.findRequiredViewAsType(source, R.id.car_owner_phone, "field 'mCarOwnerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_owner_type_layout, "field 'mCarOwnerTypeLayout' and method 'onViewClicked'");
    target.mCarOwnerTypeLayout = Utils.castView(view, R.id.car_owner_type_layout, "field 'mCarOwnerTypeLayout'", LinearLayout.class);
    viewCarOwnerTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_owner_number, "field 'mCarOwnerNumber' and method 'onViewClicked'");
    target.mCarOwnerNumber = Utils.castView(view, R.id.car_owner_number, "field 'mCarOwnerNumber'", TextView.class);
    viewCarOwnerNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCardCamera = Utils.findRequiredViewAsType(source, R.id.tv_card_camera, "field 'mTvCardCamera'", TextView.class);
    target.mCardCamera = Utils.findRequiredViewAsType(source, R.id.card_camera, "field 'mCardCamera'", ImageView.class);
    // Cast to TextView, so the layout element with this id must be a TextView or a subclass of it.
    target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_camera_layout, "field 'mCardCameraLayout' and method 'onViewClicked'");
    target.mCardCameraLayout = Utils.castView(view, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
    viewCardCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDrivingLicenseCamera = Utils.findRequiredViewAsType(source, R.id.driving_license_camera, "field 'mDrivingLicenseCamera'", ImageView.class);
    target.mDrivingLicenseCameraTip = Utils.findRequiredViewAsType(source, R.id.driving_license_camera_tip, "field 'mDrivingLicenseCameraTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.driving_license_camera_layout, "field 'mDrivingLicenseCameraLayout' and method 'onViewClicked'");
    target.mDrivingLicenseCameraLayout = Utils.castView(view, R.id.driving_license_camera_layout, "field 'mDrivingLicenseCameraLayout'", RelativeLayout.class);
    viewDrivingLicenseCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCertificateCamera = Utils.findRequiredViewAsType(source, R.id.certificate_camera, "field 'mCertificateCamera'", ImageView.class);
    target.mCertificateCameraTip = Utils.findRequiredViewAsType(source, R.id.certificate_camera_tip, "field 'mCertificateCameraTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificate_camera_layout, "field 'mCertificateCameraLayout' and method 'onViewClicked'");
    target.mCertificateCameraLayout = Utils.castView(view, R.id.certificate_camera_layout, "field 'mCertificateCameraLayout'", RelativeLayout.class);
    viewCertificateCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The apply button is the last clickable view. Like the others, it calls the shared
    // onViewClicked(View), and the activity branches on the view's id.
    view = Utils.findRequiredView(source, R.id.apply_identity, "field 'mApplyIdentity' and method 'onViewClicked'");
    target.mApplyIdentity = Utils.castView(view, R.id.apply_identity, "field 'mApplyIdentity'", Button.class);
    viewApplyIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, "field 'tvCarModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing this.target, so the field nulling below still
    // has a reference. A second call finds null and throws.
    CarOwnerInfoAddActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls all eighteen view fields of the activity, so after unbind the activity no longer
    // reaches these views through its fields.
    target.mBack = null;
    target.mTitle = null;
    target.mCarOwnerName = null;
    target.mCarOwnerPhone = null;
    target.mCarOwnerTypeLayout = null;
    target.mCarOwnerNumber = null;
    target.mTvCardCamera = null;
    target.mCardCamera = null;
    target.mIvCardCameraTip = null;
    target.mCardCameraLayout = null;
    target.mDrivingLicenseCamera = null;
    target.mDrivingLicenseCameraTip = null;
    target.mDrivingLicenseCameraLayout = null;
    target.mCertificateCamera = null;
    target.mCertificateCameraTip = null;
    target.mCertificateCameraLayout = null;
    target.mApplyIdentity = null;
    target.tvCarModel = null;

    // Listeners are cleared through the views held here, because the activity's fields are already
    // null at this point. Removing each listener also drops the anonymous listener object, which
    // captures the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCarOwnerTypeLayout.setOnClickListener(null);
    viewCarOwnerTypeLayout = null;
    viewCarOwnerNumber.setOnClickListener(null);
    viewCarOwnerNumber = null;
    viewCardCameraLayout.setOnClickListener(null);
    viewCardCameraLayout = null;
    viewDrivingLicenseCameraLayout.setOnClickListener(null);
    viewDrivingLicenseCameraLayout = null;
    viewCertificateCameraLayout.setOnClickListener(null);
    viewCertificateCameraLayout = null;
    viewApplyIdentity.setOnClickListener(null);
    viewApplyIdentity = null;
  }
}
