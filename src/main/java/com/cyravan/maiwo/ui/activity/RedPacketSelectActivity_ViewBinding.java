/*
 * Connects RedPacketSelectActivity's annotated fields and click handler to the views of its
 * layout. The constructor finds each required view by id in the source view, casts it to the
 * field's type and stores it on the activity. The four clickable views (back, QR image, exchange
 * button, unUse) get a DebouncingOnClickListener that forwards to onViewClicked. unbind() may run
 * only once; it nulls the activity's fields and removes the listeners from the views kept for that
 * purpose.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class RedPacketSelectActivity_ViewBinding implements Unbinder {
  /**
   * unbind() clears this field, and a null here marks the bindings as already released.
   */
  private RedPacketSelectActivity target;

  /**
   * Clickable views are held separately so unbind() can still remove their listeners after the
   * activity fields are nulled.
   */
  private View viewTvBack;

  private View viewIvTwoBarCode;

  private View viewBtnExchange;

  private View viewUnUse;

  @UiThread
  public RedPacketSelectActivity_ViewBinding(RedPacketSelectActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketSelectActivity_ViewBinding(final RedPacketSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // Each click passes DebouncingOnClickListener before reaching onViewClicked, which applies its
    // own ClickGuard check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    view = Utils.findRequiredView(source, R.id.ivTwoBarCode, "field 'ivTwoBarCode' and method 'onViewClicked'");
    target.ivTwoBarCode = Utils.castView(view, R.id.ivTwoBarCode, "field 'ivTwoBarCode'", ImageView.class);
    viewIvTwoBarCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etExchange = Utils.findRequiredViewAsType(source, R.id.etExchange, "field 'etExchange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnExchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btnExchange, "field 'btnExchange'", Button.class);
    viewBtnExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScanTwoBarCode = Utils.findRequiredViewAsType(source, R.id.llScanTwoBarCode, "field 'llScanTwoBarCode'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.llExchange, "field 'llExchange'", LinearLayout.class);
    target.redPacketList = Utils.findRequiredViewAsType(source, R.id.redPacketList, "field 'redPacketList'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.unUse, "field 'unUse' and method 'onViewClicked'");
    target.unUse = Utils.castView(view, R.id.unUse, "field 'unUse'", TextView.class);
    viewUnUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketSelectActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnPhone = null;
    target.ivTwoBarCode = null;
    target.etExchange = null;
    target.btnExchange = null;
    target.llScanTwoBarCode = null;
    target.llExchange = null;
    target.redPacketList = null;
    target.unUse = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvTwoBarCode.setOnClickListener(null);
    viewIvTwoBarCode = null;
    viewBtnExchange.setOnClickListener(null);
    viewBtnExchange = null;
    viewUnUse.setOnClickListener(null);
    viewUnUse = null;
  }
}
