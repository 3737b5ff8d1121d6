/*
 * Binds the charge log screen's toolbar, select-all box, total label and list to the activity's
 * fields by id; none of them gets a click listener, so unbind only has to null the fields.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CustomerToolbar;

public class ReceiptChargeLogActivity_ViewBinding implements Unbinder {
  private ReceiptChargeLogActivity target;

  @UiThread
  public ReceiptChargeLogActivity_ViewBinding(ReceiptChargeLogActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptChargeLogActivity_ViewBinding(ReceiptChargeLogActivity target, View source) {
    this.target = target;

    target.customerToolbar = Utils.findRequiredViewAsType(source, R.id.customerToolbar, "field 'customerToolbar'", CustomerToolbar.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptChargeLogActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerToolbar = null;
    target.cbSelectAll = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
  }
}
