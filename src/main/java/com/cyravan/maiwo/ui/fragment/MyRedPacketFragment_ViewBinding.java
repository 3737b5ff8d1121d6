/*
 * Connects MyRedPacketFragment's annotated view fields to views in the inflated layout and
 * releases them again. The constructor looks up each view by id through findRequiredViewAsType,
 * which fails when the view is missing or has another type. unbind nulls every field, which is why
 * the fragment's network callbacks null-check views.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyRedPacketFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyRedPacketFragment target;

  @UiThread
  public MyRedPacketFragment_ViewBinding(MyRedPacketFragment target, View source) {
    this.target = target;

    target.ivTwoBarCode = Utils.findRequiredViewAsType(source, R.id.ivTwoBarCode, "field 'ivTwoBarCode'", ImageView.class);
    target.etExchange = Utils.findRequiredViewAsType(source, R.id.etExchange, "field 'etExchange'", EditText.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btnExchange, "field 'btnExchange'", Button.class);
    target.llScanTwoBarCode = Utils.findRequiredViewAsType(source, R.id.llScanTwoBarCode, "field 'llScanTwoBarCode'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.llExchange, "field 'llExchange'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.red_packet_balance_value = Utils.findRequiredViewAsType(source, R.id.red_packet_balance_value, "field 'red_packet_balance_value'", TextView.class);
    target.select_date_tv = Utils.findRequiredViewAsType(source, R.id.select_date_tv, "field 'select_date_tv'", TextView.class);
    target.use_red_packet_balance = Utils.findRequiredViewAsType(source, R.id.use_red_packet_balance, "field 'use_red_packet_balance'", TextView.class);
    target.use_red_packet_get = Utils.findRequiredViewAsType(source, R.id.use_red_packet_get, "field 'use_red_packet_get'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPacketFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields bound in the constructor are reset, so the fragment holds no view references
    // after unbinding.
    target.ivTwoBarCode = null;
    target.etExchange = null;
    target.btnExchange = null;
    target.llScanTwoBarCode = null;
    target.llExchange = null;
    target.mRecyclerView = null;
    target.red_packet_balance_value = null;
    target.select_date_tv = null;
    target.use_red_packet_balance = null;
    target.use_red_packet_get = null;
  }
}
