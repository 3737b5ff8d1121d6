/*
 * Binds RVMyRedPacketAdapter.ViewUsedHolder the same way. The constructor finds all eight views by
 * id in the source and casts each one to its field's type. unbind clears the target reference
 * before nulling every field. Utils.findRequiredViewAsType throws when a view is missing or has
 * another type. So the item_red_packet_used layout, which the adapter inflates for this holder,
 * needs all eight ids.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class RVMyRedPacketAdapter$ViewUsedHolder_ViewBinding implements Unbinder {
  private RVMyRedPacketAdapter.ViewUsedHolder target;

  /**
   * Runs on the UI thread and assigns every field before the holder is used.
   */
  @UiThread
  public RVMyRedPacketAdapter$ViewUsedHolder_ViewBinding(RVMyRedPacketAdapter.ViewUsedHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.btnUse = Utils.findRequiredViewAsType(source, R.id.btnUse, "field 'btnUse'", Button.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivChop = Utils.findRequiredViewAsType(source, R.id.ivChop, "field 'ivChop'", ImageView.class);
    target.rlRedPacketItem = Utils.findRequiredViewAsType(source, R.id.rlRedPacketItem, "field 'rlRedPacketItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVMyRedPacketAdapter.ViewUsedHolder target = this.target;
    // A second unbind finds a null target and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvDes = null;
    target.tvTime = null;
    target.btnUse = null;
    target.tvRemark = null;
    target.tvType = null;
    target.ivChop = null;
    target.rlRedPacketItem = null;
  }
}
