/*
 * Connects FuturesMemberActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout, and removes that link on unbind. The constructor looks up each id in the source
 * view and stores the views in the activity's fields. It gives the five clickable views a
 * debouncing listener that forwards to onViewClicked, and keeps its own references to those five
 * so unbind can remove the listeners. unbind may run only once, after construction; a second call
 * throws because the target is already cleared.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class FuturesMemberActivity_ViewBinding implements Unbinder {
  private FuturesMemberActivity target;

  private View viewBack;

  private View viewPhoneNumber;

  private View viewContract;

  private View viewApplyReceipt;

  private View viewDetail;

  @UiThread
  public FuturesMemberActivity_ViewBinding(FuturesMemberActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuturesMemberActivity_ViewBinding(final FuturesMemberActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type;
    // the quoted field name appears in the error message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mAccountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'mAccountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops further clicks until the next frame, so a quick double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarUserToolBar = Utils.findRequiredViewAsType(source, R.id.car_user_tool_bar, "field 'mCarUserToolBar'", RelativeLayout.class);
    target.mRedLayout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'mRedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber' and method 'onViewClicked'");
    target.mPhoneNumber = Utils.castView(view, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
    viewPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "field 'mContract' and method 'onViewClicked'");
    target.mContract = Utils.castView(view, R.id.contract, "field 'mContract'", TextView.class);
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // apply_receipt and detail have no field in the activity, so only their listener and this
    // binding's reference are kept.
    view = Utils.findRequiredView(source, R.id.apply_receipt, "method 'onViewClicked'");
    viewApplyReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    viewDetail = view;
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
    FuturesMemberActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mAccountMoney = null;
    target.mBack = null;
    target.mCarUserToolBar = null;
    target.mRedLayout = null;
    target.mPhoneNumber = null;
    target.mContract = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoneNumber.setOnClickListener(null);
    viewPhoneNumber = null;
    viewContract.setOnClickListener(null);
    viewContract = null;
    viewApplyReceipt.setOnClickListener(null);
    viewApplyReceipt = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
