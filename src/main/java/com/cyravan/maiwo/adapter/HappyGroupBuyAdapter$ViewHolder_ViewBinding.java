/*
 * Looks up the GroupHappyBuyItemView for HappyGroupBuyAdapter.ViewHolder in the inflated row and
 * releases it on unbind, which may be called only once per binding.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.GroupHappyBuyItemView;

public class HappyGroupBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyGroupBuyAdapter.ViewHolder target;

  @UiThread
  public HappyGroupBuyAdapter$ViewHolder_ViewBinding(HappyGroupBuyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if groupHappyBuyItemView is missing or of another type.
    target.mGroupHappyBuyItemView = Utils.findRequiredViewAsType(source, R.id.groupHappyBuyItemView, "field 'mGroupHappyBuyItemView'", GroupHappyBuyItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyGroupBuyAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupHappyBuyItemView = null;
  }
}
