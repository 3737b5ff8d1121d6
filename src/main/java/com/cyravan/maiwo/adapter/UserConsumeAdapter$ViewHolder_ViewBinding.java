package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyravan.maiwo.R;

public class UserConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserConsumeAdapter.ViewHolder target;

  @UiThread
  public UserConsumeAdapter$ViewHolder_ViewBinding(UserConsumeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is found in source by its id, with the field name and expected type given for that
    // lookup.
    target.mType = butterknife.a.e_2.c(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = butterknife.a.e_2.c(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTotalMoney = butterknife.a.e_2.c(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mMoney = butterknife.a.e_2.c(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mRootLayout = butterknife.a.e_2.c(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConsumeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view reference held by the holder.
    target.mType = null;
    target.mTime = null;
    target.mTotalMoney = null;
    target.mMoney = null;
    target.mRootLayout = null;
  }
}
