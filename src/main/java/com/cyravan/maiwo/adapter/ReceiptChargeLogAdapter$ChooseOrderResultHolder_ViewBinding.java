/*
 * Connects a ReceiptChargeLogAdapter.ChooseOrderResultHolder to its checkbox and three text views.
 * The constructor finds each view by ID in the source view, and unbind nulls the fields. The
 * binding keeps a reference to the holder until unbind, and unbind throws if the references were
 * already cleared.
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

public class ReceiptChargeLogAdapter$ChooseOrderResultHolder_ViewBinding implements Unbinder {
  private ReceiptChargeLogAdapter.ChooseOrderResultHolder target;

  @UiThread
  public ReceiptChargeLogAdapter$ChooseOrderResultHolder_ViewBinding(
      ReceiptChargeLogAdapter.ChooseOrderResultHolder target, View source) {
    this.target = target;

    // All four views are required. A layout that lacks one of these IDs, or holds a view of
    // another type, fails at construction with an exception naming the field.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvDownPayment, "field 'tvDownPayment'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptChargeLogAdapter.ChooseOrderResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvOrderNumber = null;
    target.tvDownPayment = null;
    target.tvOrderDate = null;
  }
}
