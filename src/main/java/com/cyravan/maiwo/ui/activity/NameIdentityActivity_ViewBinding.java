/*
 * Connects NameIdentityActivity's annotated fields to views in its layout and routes six clickable
 * views to onViewClicked; unbind undoes both. The one-argument constructor uses the window's decor
 * view as the lookup root, so the activity's content must be set before it runs. A lookup fails
 * with an exception naming the field if the id is missing or the view has another type. The six
 * clickable views are kept in fields so unbind can remove their listeners.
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

public class NameIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as released.
   */
  private NameIdentityActivity target;

  /**
   * The six views with click listeners, kept only so unbind can remove those listeners.
   */
  private View viewBack;

  private View viewBusinessCardLayout;

  private View viewApplyPeopleIdentity;

  private View viewApplyIdentity;

  private View viewCardCameraLayout;

  private View viewCardCameraReverseLayout;

  @UiThread
  public NameIdentityActivity_ViewBinding(NameIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameIdentityActivity_ViewBinding(final NameIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent;
    // castView then checks the type and throws if it does not match.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", LinearLayout.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", EditText.class);
    target.mCardNumberEdit = Utils.findRequiredViewAsType(source, R.id.card_number_edit, "field 'mCardNumberEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_camera_layout, "field 'mCardCameraLayout' and method 'onViewClicked'");
    target.mCardCameraLayout = Utils.castView(view, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
    viewCardCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout' and method 'onViewClicked'");
    target.mCardCameraReverseLayout = Utils.castView(view, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout'", RelativeLayout.class);
    viewCardCameraReverseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_identity, "field 'mApplyIdentity' and method 'onViewClicked'");
    target.mApplyIdentity = Utils.castView(view, R.id.apply_identity, "field 'mApplyIdentity'", Button.class);
    viewApplyIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mApplyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'mApplyLayout'", LinearLayout.class);
    target.mCardCamera = Utils.findRequiredViewAsType(source, R.id.card_camera, "field 'mCardCamera'", ImageView.class);
    target.mCardCameraReverse = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse, "field 'mCardCameraReverse'", ImageView.class);
    target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
    target.mIvCardCameraReverseTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_reverse_tip, "field 'mIvCardCameraReverseTip'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIdentificationStatus = Utils.findRequiredViewAsType(source, R.id.identification_status, "field 'mIdentificationStatus'", TextView.class);
    target.mIdentificationStatusTip = Utils.findRequiredViewAsType(source, R.id.identification_status_tip, "field 'mIdentificationStatusTip'", TextView.class);
    target.mIdentificationInfoLayout = Utils.findRequiredViewAsType(source, R.id.identification_info_layout, "field 'mIdentificationInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_people_identity, "field 'mApplyPeopleIdentity' and method 'onViewClicked'");
    target.mApplyPeopleIdentity = Utils.castView(view, R.id.apply_people_identity, "field 'mApplyPeopleIdentity'", Button.class);
    viewApplyPeopleIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBusinessCardImage = Utils.findRequiredViewAsType(source, R.id.business_card_image, "field 'mBusinessCardImage'", ImageView.class);
    target.mIvBusinessCardTip = Utils.findRequiredViewAsType(source, R.id.iv_business_card_tip, "field 'mIvBusinessCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_card_layout, "field 'mBusinessCardLayout' and method 'onViewClicked'");
    target.mBusinessCardLayout = Utils.castView(view, R.id.business_card_layout, "field 'mBusinessCardLayout'", RelativeLayout.class);
    viewBusinessCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameIdentityActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.mBack = null;
    target.mName = null;
    target.mCardNumber = null;
    target.mStatusLayout = null;
    target.mRealName = null;
    target.mCardNumberEdit = null;
    target.mCardCameraLayout = null;
    target.mCardCameraReverseLayout = null;
    target.mApplyIdentity = null;
    target.mApplyLayout = null;
    target.mCardCamera = null;
    target.mCardCameraReverse = null;
    target.mIvCardCameraTip = null;
    target.mIvCardCameraReverseTip = null;
    target.mTitle = null;
    target.mIdentificationStatus = null;
    target.mIdentificationStatusTip = null;
    target.mIdentificationInfoLayout = null;
    target.mApplyPeopleIdentity = null;
    target.mBusinessCardImage = null;
    target.mIvBusinessCardTip = null;
    target.mBusinessCardLayout = null;

    // Listeners are removed too; each anonymous listener holds the activity, so a view outliving
    // it would otherwise keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCardCameraLayout.setOnClickListener(null);
    viewCardCameraLayout = null;
    viewCardCameraReverseLayout.setOnClickListener(null);
    viewCardCameraReverseLayout = null;
    viewApplyIdentity.setOnClickListener(null);
    viewApplyIdentity = null;
    viewApplyPeopleIdentity.setOnClickListener(null);
    viewApplyPeopleIdentity = null;
    viewBusinessCardLayout.setOnClickListener(null);
    viewBusinessCardLayout = null;
  }
}
