/*
 * Generated ButterKnife binding that finds the toolbar, select-all checkbox, total label and list
 * in the activity's view tree and assigns them to its fields; unbind clears them. Each lookup
 * throws if the id is absent or the view has another type.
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

public class ChooseOrderActivity_ViewBinding implements Unbinder {
  private ChooseOrderActivity target;

  @UiThread
  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target) {
    // Delegates with the window's decor view as root, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target, View source) {
    this.target = target;

    target.customerToolbar = Utils.findRequiredViewAsType(source, R.id.customerToolbar, "field 'customerToolbar'", CustomerToolbar.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerToolbar = null;
    target.cbSelectAll = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
  }
}
