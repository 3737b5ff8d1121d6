/*
 * Binds a RedPacketSelectedListAdapter.UnUseableViewHolder to the ten views of its row, from the
 * section title to the enclosing RelativeLayout. The constructor finds each view by ID in the
 * source view and stores it on the holder. Unbind nulls all ten fields and drops the holder
 * reference.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class RedPacketSelectedListAdapter$UnUseableViewHolder_ViewBinding implements Unbinder {
  private RedPacketSelectedListAdapter.UnUseableViewHolder target;

  @UiThread
  public RedPacketSelectedListAdapter$UnUseableViewHolder_ViewBinding(
      RedPacketSelectedListAdapter.UnUseableViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so this holder's layout must provide all ten IDs with matching
    // view types. Otherwise construction throws an exception naming the field.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.unUse = Utils.findRequiredViewAsType(source, R.id.unUse, "field 'unUse'", TextView.class);
    target.iconMoney = Utils.findRequiredViewAsType(source, R.id.iconMoney, "field 'iconMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.ivChop = Utils.findRequiredViewAsType(source, R.id.ivChop, "field 'ivChop'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.rlRedPacketItem = Utils.findRequiredViewAsType(source, R.id.rlRedPacketItem, "field 'rlRedPacketItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketSelectedListAdapter.UnUseableViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.unUse = null;
    target.iconMoney = null;
    target.tvMoney = null;
    target.tvDes = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.ivChop = null;
    target.tvType = null;
    target.rlRedPacketItem = null;
  }
}
