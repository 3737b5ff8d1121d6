/*
 * Binds a ProvinceAdapter.ContentVH to its name label and selection checkbox by finding both by ID
 * in the source view, and releases them in unbind. A second unbind throws because the target is
 * already null.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ProvinceAdapter$ContentVH_ViewBinding implements Unbinder {
  private ProvinceAdapter.ContentVH target;

  @UiThread
  public ProvinceAdapter$ContentVH_ViewBinding(ProvinceAdapter.ContentVH target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with an exception that names the field.
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.province_select = Utils.findRequiredViewAsType(source, R.id.province_select, "field 'province_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceAdapter.ContentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;
    target.province_select = null;
  }
}
