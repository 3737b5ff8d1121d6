/*
 * Binds the tip image and close view fields of GroupBuyTipDialog to the views with matching ids,
 * and nulls both fields in unbind. It sets no listeners, because the dialog attaches the close
 * handler itself after binding.
 */
package com.cyravan.maiwo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class GroupBuyTipDialog_ViewBinding implements Unbinder {
  private GroupBuyTipDialog target;

  @UiThread
  public GroupBuyTipDialog_ViewBinding(GroupBuyTipDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyTipDialog_ViewBinding(GroupBuyTipDialog target, View source) {
    this.target = target;

    target.mGroupBuyTip = Utils.findRequiredViewAsType(source, R.id.group_buy_tip, "field 'mGroupBuyTip'", ImageView.class);
    // Throws if the close view is missing from the layout or is not an ImageView.
    target.mGroupBuyDetailClose = Utils.findRequiredViewAsType(source, R.id.group_buy_detail_close, "field 'mGroupBuyDetailClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyTipDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupBuyTip = null;
    target.mGroupBuyDetailClose = null;
  }
}
