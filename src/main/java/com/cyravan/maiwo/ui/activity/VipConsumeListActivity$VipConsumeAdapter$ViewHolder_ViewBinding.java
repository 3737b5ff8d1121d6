/*
 * Fills one consume-list row holder's five view fields from its inflated item view, and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind with that item view, which is
 * the source searched here. There is no window-based constructor because the target is a row
 * holder, not an activity.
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

public class VipConsumeListActivity$VipConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipConsumeListActivity.VipConsumeAdapter.ViewHolder target;

  @UiThread
  public VipConsumeListActivity$VipConsumeAdapter$ViewHolder_ViewBinding(
      VipConsumeListActivity.VipConsumeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row layout missing any of these ids throws IllegalStateException while the holder is being
    // created.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipConsumeListActivity.VipConsumeAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mTime = null;
    target.mTotalMoney = null;
    target.mMoney = null;
    target.mRootLayout = null;
  }
}
