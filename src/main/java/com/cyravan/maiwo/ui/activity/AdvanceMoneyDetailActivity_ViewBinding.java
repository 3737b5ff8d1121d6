/*
 * Connects the view fields of AdvanceMoneyDetailActivity to the widgets of its layout, and later
 * disconnects them. A constructor looks up each view by its R.id under a root view and stores it
 * straight into the matching field of the activity, so the activity's content must already be
 * inflated. The binding keeps the activity in its target field until unbind runs. Unbind nulls
 * every field the constructor set and refuses a second call. Both steps are meant for the UI
 * thread, as the UiThread annotations mark.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so callers can hold this object by that interface and call
 * unbind once the activity's views are no longer needed.
 */
public class AdvanceMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value as the sign that
   * the bindings are already gone.
   */
  private AdvanceMoneyDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found; calling it before setContentView leaves the required ids absent, and the first lookup
   * fails.
   */
  @UiThread
  public AdvanceMoneyDetailActivity_ViewBinding(AdvanceMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, which limits the lookups to one subtree; any view not under source is
   * treated as missing.
   */
  @UiThread
  public AdvanceMoneyDetailActivity_ViewBinding(AdvanceMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the id is
    // absent or the view has another type, ButterKnife raises an IllegalStateException whose
    // message uses the quoted field description. Lookups run top to bottom, so a failure here
    // leaves every later field unassigned.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tvApplyState, "field 'tvApplyState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tvStateTime, "field 'tvStateTime'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.tvApplyProcess = Utils.findRequiredViewAsType(source, R.id.tvApplyProcess, "field 'tvApplyProcess'", TextView.class);
    target.tvExamMoney = Utils.findRequiredViewAsType(source, R.id.tvExamMoney, "field 'tvExamMoney'", TextView.class);
    target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tvGiveMoney, "field 'tvGiveMoney'", TextView.class);
    target.tvMoneyRate = Utils.findRequiredViewAsType(source, R.id.tvMoneyRate, "field 'tvMoneyRate'", TextView.class);
    target.tvNeedGiveMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedGiveMoney, "field 'tvNeedGiveMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tvGuidePrice, "field 'tvGuidePrice'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'tvCarPrice'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tvBuyCount, "field 'tvBuyCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvEarnPrice = Utils.findRequiredViewAsType(source, R.id.tvEarnPrice, "field 'tvEarnPrice'", TextView.class);
    target.tvGiveCarTime = Utils.findRequiredViewAsType(source, R.id.tvGiveCarTime, "field 'tvGiveCarTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPlaceTime = Utils.findRequiredViewAsType(source, R.id.tvPlaceTime, "field 'tvPlaceTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tvPayNumber, "field 'tvPayNumber'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The car image must be a CircleImageView from the hdodenhof library; a plain ImageView with
    // this id in the layout would fail the type check.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", CircleImageView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.llCarInfo, "field 'llCarInfo'", LinearLayout.class);
    target.tvTakeCarPersonInfo = Utils.findRequiredViewAsType(source, R.id.tvTakeCarPersonInfo, "field 'tvTakeCarPersonInfo'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tvApplyName, "field 'tvApplyName'", TextView.class);
    target.tvApplyID = Utils.findRequiredViewAsType(source, R.id.tvApplyID, "field 'tvApplyID'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.rlTakeCarPersonInfo = Utils.findRequiredViewAsType(source, R.id.rlTakeCarPersonInfo, "field 'rlTakeCarPersonInfo'", RelativeLayout.class);
    target.llGiveMoney = Utils.findRequiredViewAsType(source, R.id.llGiveMoney, "field 'llGiveMoney'", LinearLayout.class);
    target.llMoneyRate = Utils.findRequiredViewAsType(source, R.id.llMoneyRate, "field 'llMoneyRate'", LinearLayout.class);
    target.llNeedGiveMoney = Utils.findRequiredViewAsType(source, R.id.llNeedGiveMoney, "field 'llNeedGiveMoney'", LinearLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvCarInfoOne = Utils.findRequiredViewAsType(source, R.id.tvCarInfoOne, "field 'tvCarInfoOne'", TextView.class);
    target.tvCarInfoTwo = Utils.findRequiredViewAsType(source, R.id.tvCarInfoTwo, "field 'tvCarInfoTwo'", TextView.class);
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tvRemarkTitle, "field 'tvRemarkTitle'", TextView.class);
    // This view alone is found without a target class, since the field takes a plain View and
    // needs no narrower type.
    target.viewRemarkLine = Utils.findRequiredView(source, R.id.viewRemarkLine, "field 'viewRemarkLine'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.llFee, "field 'llFee'", LinearLayout.class);
    target.tvLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMoney, "field 'tvLogisticsMoney'", TextView.class);
    target.llLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.llLogisticsMoney, "field 'llLogisticsMoney'", LinearLayout.class);
    target.tvNoFeeTime = Utils.findRequiredViewAsType(source, R.id.tvNoFeeTime, "field 'tvNoFeeTime'", TextView.class);
    target.llNoFeeTime = Utils.findRequiredViewAsType(source, R.id.llNoFeeTime, "field 'llNoFeeTime'", LinearLayout.class);
    target.tvGiveMoneyTime = Utils.findRequiredViewAsType(source, R.id.tvGiveMoneyTime, "field 'tvGiveMoneyTime'", TextView.class);
    target.llGiveMoneyTime = Utils.findRequiredViewAsType(source, R.id.llGiveMoneyTime, "field 'llGiveMoneyTime'", LinearLayout.class);
    target.tvReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.tvReturnMoneyTime, "field 'tvReturnMoneyTime'", TextView.class);
    target.llReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.llReturnMoneyTime, "field 'llReturnMoneyTime'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, or the fields set
   * here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the resets below can still reach
    // the activity.
    AdvanceMoneyDetailActivity target = this.target;
    // A second call finds target already null and throws; for example, calling unbind twice in a
    // row fails on the second call with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that once unbind returns this binding no longer references the activity
    // and any later call hits the check above.
    this.target = null;

    // Drops each view reference the constructor stored, in the same order. After unbind the
    // activity no longer holds its views through these fields, and any later use of them sees
    // null.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvApplyState = null;
    target.tvStateTime = null;
    target.llState = null;
    target.tvApplyProcess = null;
    target.tvExamMoney = null;
    target.tvGiveMoney = null;
    target.tvMoneyRate = null;
    target.tvNeedGiveMoney = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPhoneNumber = null;
    target.tvCarType = null;
    target.tvCarColor = null;
    target.tvGuidePrice = null;
    target.tvCarPrice = null;
    target.tvBuyCount = null;
    target.tvOrderPrice = null;
    target.tvEarnPrice = null;
    target.tvGiveCarTime = null;
    target.tvRemark = null;
    target.tvPlaceTime = null;
    target.tvOrderNumber = null;
    target.tvPayNumber = null;
    target.tvCancel = null;
    target.ivCar = null;
    target.tvCarInfo = null;
    target.llCarInfo = null;
    target.tvTakeCarPersonInfo = null;
    target.llLeft = null;
    target.tvApplyName = null;
    target.tvApplyID = null;
    target.tvPhone = null;
    target.rlTakeCarPersonInfo = null;
    target.llGiveMoney = null;
    target.llMoneyRate = null;
    target.llNeedGiveMoney = null;
    target.tvSure = null;
    target.tvCarInfoOne = null;
    target.tvCarInfoTwo = null;
    target.tvRemarkTitle = null;
    target.viewRemarkLine = null;
    target.llBottom = null;
    target.tvFee = null;
    target.llFee = null;
    target.tvLogisticsMoney = null;
    target.llLogisticsMoney = null;
    target.tvNoFeeTime = null;
    target.llNoFeeTime = null;
    target.tvGiveMoneyTime = null;
    target.llGiveMoneyTime = null;
    target.tvReturnMoneyTime = null;
    // Last of the resets. Any field added to the constructor needs a matching line here, or it
    // keeps its view after unbind.
    target.llReturnMoneyTime = null;
  }
}
