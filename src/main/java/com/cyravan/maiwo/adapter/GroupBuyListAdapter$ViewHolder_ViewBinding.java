/*
 * Binds the single GroupGoodCarLayout field of GroupBuyListAdapter.ViewHolder from the row view
 * and nulls it on unbind. The constructor must run first, and unbind may run only once.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.GroupGoodCarLayout;

public class GroupBuyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupBuyListAdapter.ViewHolder target;

  @UiThread
  public GroupBuyListAdapter$ViewHolder_ViewBinding(GroupBuyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws immediately if userCollectCarLayout is absent or is not a GroupGoodCarLayout.
    target.mUserCollectCarLayout = Utils.findRequiredViewAsType(source, R.id.userCollectCarLayout, "field 'mUserCollectCarLayout'", GroupGoodCarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any repeated unbind hit the exception above.
    this.target = null;

    target.mUserCollectCarLayout = null;
  }
}
