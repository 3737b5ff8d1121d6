/*
 * Connects IdentityCenterActivity's annotated fields and click handler to its layout. The
 * constructor looks up each of the five views by id under the source view, assigns it to the
 * matching activity field, and keeps its own reference. It then installs a debouncing listener
 * that forwards the tap to onViewClicked. unbind reverses this: it nulls the activity's fields,
 * removes each listener and drops its own references, and it may run only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class IdentityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private IdentityCenterActivity target;
  /**
   * Own references let unbind still reach the views after the activity's fields have been cleared.
   */
  private View backView;
  private View contactUsImageView;
  private View nameIdentityView;
  private View companyIdentityView;
  private View seniorCompanyIdentityView;

  @UiThread
  public IdentityCenterActivity_ViewBinding(IdentityCenterActivity target) {
    // Defaults the lookup root to the decor view, the top of the whole window, so every view in
    // the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCenterActivity_ViewBinding(final IdentityCenterActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not in the layout; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before it is assigned to the field.
    target.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat taps that arrive before the current one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_image, "field 'mContactUsImage' and method 'onViewClicked'");
    target.mContactUsImage = Utils.findRequiredViewAsType(view, R.id.contact_us_image, "field 'mContactUsImage'", ImageView.class);
    contactUsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_identity, "field 'mNameIdentity' and method 'onViewClicked'");
    target.mNameIdentity = Utils.findRequiredViewAsType(view, R.id.name_identity, "field 'mNameIdentity'", TextView.class);
    nameIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_identity, "field 'mCompanyIdentity' and method 'onViewClicked'");
    target.mCompanyIdentity = Utils.findRequiredViewAsType(view, R.id.company_identity, "field 'mCompanyIdentity'", TextView.class);
    companyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.senior_company_identity, "field 'mSeniorCompanyIdentity' and method 'onViewClicked'");
    target.mSeniorCompanyIdentity = Utils.findRequiredViewAsType(view, R.id.senior_company_identity, "field 'mSeniorCompanyIdentity'", TextView.class);
    seniorCompanyIdentityView = view;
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
    IdentityCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use its view fields, because each one is null.
    target.mBack = null;
    target.mContactUsImage = null;
    target.mNameIdentity = null;
    target.mCompanyIdentity = null;
    target.mSeniorCompanyIdentity = null;

    // Removing the listeners ends the views' references to the activity, which each forwarding
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
    contactUsImageView.setOnClickListener(null);
    contactUsImageView = null;
    nameIdentityView.setOnClickListener(null);
    nameIdentityView = null;
    companyIdentityView.setOnClickListener(null);
    companyIdentityView = null;
    seniorCompanyIdentityView.setOnClickListener(null);
    seniorCompanyIdentityView = null;
  }
}
