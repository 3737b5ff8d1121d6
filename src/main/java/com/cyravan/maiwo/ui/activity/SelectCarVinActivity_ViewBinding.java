/*
 * Binds SelectCarVinActivity's RecyclerView and toolbar fields to views found by id. The
 * one-argument constructor searches the window's decor view. unbind sets both fields to null and
 * throws if it is called a second time.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CustomerToolbar;

public class SelectCarVinActivity_ViewBinding implements Unbinder {
  private SelectCarVinActivity target;

  @UiThread
  public SelectCarVinActivity_ViewBinding(SelectCarVinActivity target) {
    // The decor view holds the whole window content, so both ids can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarVinActivity_ViewBinding(SelectCarVinActivity target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mCustomerToolbar = Utils.findRequiredViewAsType(view, R.id.customerToolbar, "field 'mCustomerToolbar'", CustomerToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarVinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mCustomerToolbar = null;
  }
}
