/*
 * Binds the city-name text view and the clickable row layout of one city list row onto its holder,
 * and clears both references again on unbind.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CitySelectActivity$CarPriceSearchAdapter$CarPriceViewHolder_ViewBinding implements Unbinder {
  private CitySelectActivity.CarPriceSearchAdapter.CarPriceViewHolder target;

  @UiThread
  public CitySelectActivity$CarPriceSearchAdapter$CarPriceViewHolder_ViewBinding(CitySelectActivity.CarPriceSearchAdapter.CarPriceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a row
    // layout lacking either view fails here rather than later in bind.
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.mCarRootView = Utils.findRequiredViewAsType(source, R.id.car_root_view, "field 'mCarRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity.CarPriceSearchAdapter.CarPriceViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;
    target.mCarRootView = null;
  }
}
