/*
 * Binds the single image field of GroupBuyPayTipDialog to its layout view by id and clears that
 * field again in unbind. It registers no click listener, because the dialog attaches its own tap
 * handler.
 */
package com.cyravan.maiwo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class GroupBuyPayTipDialog_ViewBinding implements Unbinder {
  private GroupBuyPayTipDialog target;

  @UiThread
  public GroupBuyPayTipDialog_ViewBinding(GroupBuyPayTipDialog target) {
    // Searches under the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyPayTipDialog_ViewBinding(GroupBuyPayTipDialog target, View source) {
    this.target = target;

    target.mGroupBuyTip = Utils.findRequiredViewAsType(source, R.id.group_buy_tip, "field 'mGroupBuyTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyPayTipDialog target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupBuyTip = null;
  }
}
