/*
 * Finds the five views a UserConsumeAdapter.ViewHolder uses in one inflated row and assigns them
 * to its fields. unbind nulls those fields and marks the binding as used. Every lookup throws if
 * its id is missing from item_user_consume_list or the view has the wrong type, so layout changes
 * must keep these ids and view classes.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class UserConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserConsumeAdapter.ViewHolder target;

  @UiThread
  public UserConsumeAdapter$ViewHolder_ViewBinding(UserConsumeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    // root_layout must be a RelativeLayout, or this cast check throws when the holder is built.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConsumeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated call reaches the check above.
    this.target = null;

    target.mType = null;
    target.mTime = null;
    target.mTotalMoney = null;
    target.mMoney = null;
    target.mRootLayout = null;
  }
}
