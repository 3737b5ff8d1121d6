/*
 * Wires a CarModelViewHolder to its item layout: the constructor finds four required TextViews in
 * the source view and stores them in the holder's fields. unbind clears those fields and drops the
 * holder, so the holder no longer references the views; a binding can be unbound only once.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class RVChooseCarModelAdapter$CarModelViewHolder_ViewBinding implements Unbinder {
  private RVChooseCarModelAdapter.CarModelViewHolder target;

  @UiThread
  public RVChooseCarModelAdapter$CarModelViewHolder_ViewBinding(RVChooseCarModelAdapter.CarModelViewHolder target, View source) {
    this.target = target;

    // Each lookup throws during construction if the id is absent from source or is not a TextView;
    // the quoted field name is what that error reports.
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, "field 'tvCarModel'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'tvCarPrice'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
    target.tvCarSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvCarSerialNumber, "field 'tvCarSerialNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVChooseCarModelAdapter.CarModelViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarModel = null;
    target.tvCarPrice = null;
    target.tvCarColor = null;
    target.tvCarSerialNumber = null;
  }
}
