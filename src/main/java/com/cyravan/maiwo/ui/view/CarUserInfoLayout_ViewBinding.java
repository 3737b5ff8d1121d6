/*
 * Binder for CarUserInfoLayout. It looks up the name text view and the two badge text views by id,
 * assigns them to the layout's fields, and nulls those fields again on unbind.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarUserInfoLayout_ViewBinding implements Unbinder {
  private CarUserInfoLayout target;

  @UiThread
  public CarUserInfoLayout_ViewBinding(CarUserInfoLayout target) {
    // Uses the layout itself as the root view to search in.
    this(target, target);
  }

  @UiThread
  public CarUserInfoLayout_ViewBinding(CarUserInfoLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not a TextView.
    target.mCarSourceName = Utils.findRequiredViewAsType(source, R.id.car_source_name, "field 'mCarSourceName'", TextView.class);
    target.mCarSourceIdentification = Utils.findRequiredViewAsType(source, R.id.car_source_identification, "field 'mCarSourceIdentification'", TextView.class);
    target.mCarSourceCompanyIdentification = Utils.findRequiredViewAsType(source, R.id.car_source_company_identification, "field 'mCarSourceCompanyIdentification'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CarUserInfoLayout target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarSourceName = null;
    target.mCarSourceIdentification = null;
    target.mCarSourceCompanyIdentification = null;
  }
}
