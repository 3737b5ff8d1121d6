/*
 * Wires MySellCarDetailActivity's view fields to views in its layout and clears them again,
 * following ButterKnife's Unbinder contract. A constructor looks up each view by resource id under
 * a root view and assigns it straight into the activity's package-visible fields, so the activity
 * can use them once the binding exists. unbind later nulls the same fields in the same order. The
 * two lists must stay in step: a field added to one and not the other either stays unset or keeps
 * its view after unbind. Construction must run on the UI thread and after the activity's layout is
 * set.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so a caller can release every view reference held by the activity with one
 * call.
 */
public class MySellCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; its null value is what marks the
   * bindings as already cleared.
   */
  private MySellCarDetailActivity target;

  /**
   * Form used for an activity: the window's decor view is the search root, so each id is found
   * anywhere in the window. This works only after setContentView has inflated the layout,
   * otherwise the first required lookup fails.
   */
  @UiThread
  public MySellCarDetailActivity_ViewBinding(MySellCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual lookups against source. Each required lookup throws an exception naming the
   * field (the quoted description) if the id is absent under source, so a layout missing any of
   * these ids stops construction at that field and leaves all later fields unset.
   */
  @UiThread
  public MySellCarDetailActivity_ViewBinding(MySellCarDetailActivity target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class, so a view of another
    // type under this id fails here at bind time rather than at first use.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tvApplyState, "field 'tvApplyState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tvStateTime, "field 'tvStateTime'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", RelativeLayout.class);
    // The car image must be a CircleImageView from the hdodenhof library in the layout; a plain
    // ImageView under this id would fail the cast.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.llCarInfo, "field 'llCarInfo'", LinearLayout.class);
    target.tvTakeCarPersonInfo = Utils.findRequiredViewAsType(source, R.id.tvTakeCarPersonInfo, "field 'tvTakeCarPersonInfo'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tvApplyName, "field 'tvApplyName'", TextView.class);
    target.tvApplyID = Utils.findRequiredViewAsType(source, R.id.tvApplyID, "field 'tvApplyID'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.rlTakeCarPersonInfo = Utils.findRequiredViewAsType(source, R.id.rlTakeCarPersonInfo, "field 'rlTakeCarPersonInfo'", RelativeLayout.class);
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
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvDriverCompany = Utils.findRequiredViewAsType(source, R.id.tvDriverCompany, "field 'tvDriverCompany'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tvDriverPhone, "field 'tvDriverPhone'", TextView.class);
    target.rlLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.rlLogisticsInfo, "field 'rlLogisticsInfo'", RelativeLayout.class);
    target.llLogisticsLeft = Utils.findRequiredViewAsType(source, R.id.llLogisticsLeft, "field 'llLogisticsLeft'", LinearLayout.class);
    // Field and id names differ here (mGetCarTime against get_car_time); the quoted text names the
    // field, so a lookup error points to the Java field, not to the id.
    target.mGetCarTime = Utils.findRequiredViewAsType(source, R.id.get_car_time, "field 'mGetCarTime'", TextView.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, R.id.noteLayout, "field 'noteLayout'", LinearLayout.class);
    target.mCarSendFrameNumber = Utils.findRequiredViewAsType(source, R.id.car_send_frame_number, "field 'mCarSendFrameNumber'", TextView.class);
    target.mTradeType = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'mTradeType'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tvPayNumber, "field 'tvPayNumber'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tvPayText, "field 'tvPayText'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPayTypeText = Utils.findRequiredViewAsType(source, R.id.tvPayTypeText, "field 'tvPayTypeText'", TextView.class);
    target.tvPayTimeText = Utils.findRequiredViewAsType(source, R.id.tvPayTimeText, "field 'tvPayTimeText'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvSellPayNumber = Utils.findRequiredViewAsType(source, R.id.tvSellPayNumber, "field 'tvSellPayNumber'", TextView.class);
    target.tvSellPayText = Utils.findRequiredViewAsType(source, R.id.tvSellPayText, "field 'tvSellPayText'", TextView.class);
    target.tvSellPayType = Utils.findRequiredViewAsType(source, R.id.tvSellPayType, "field 'tvSellPayType'", TextView.class);
    target.tvSellPayTypeText = Utils.findRequiredViewAsType(source, R.id.tvSellPayTypeText, "field 'tvSellPayTypeText'", TextView.class);
    target.tvSellPayTimeText = Utils.findRequiredViewAsType(source, R.id.tvSellPayTimeText, "field 'tvSellPayTimeText'", TextView.class);
    target.tvSellPayTime = Utils.findRequiredViewAsType(source, R.id.tvSellPayTime, "field 'tvSellPayTime'", TextView.class);
    target.tvOrderNumberCopy = Utils.findRequiredViewAsType(source, R.id.tvOrderNumberCopy, "field 'tvOrderNumberCopy'", TextView.class);
    target.screenCaptureText = Utils.findRequiredViewAsType(source, R.id.screen_capture_text, "field 'screenCaptureText'", TextView.class);
    // Plain findRequiredView does no cast, so the field receives the view as a View and any
    // element type in the layout is accepted under this id.
    target.redPacketMoneyLayout = Utils.findRequiredView(source, R.id.redPacketMoneyLayout, "field 'redPacketMoneyLayout'");
    target.redPacketMoney = Utils.findRequiredViewAsType(source, R.id.redPacketMoney, "field 'redPacketMoney'", TextView.class);
    target.realPayedMoneyLayout = Utils.findRequiredView(source, R.id.realPayedMoneyLayout, "field 'realPayedMoneyLayout'");
    target.realPayedMoney = Utils.findRequiredViewAsType(source, R.id.realPayedMoney, "field 'realPayedMoney'", TextView.class);
    target.remainingMoney = Utils.findRequiredViewAsType(source, R.id.remainingMoney, "field 'remainingMoney'", TextView.class);
    target.mScreenCapture = Utils.findRequiredViewAsType(source, R.id.screen_capture, "field 'mScreenCapture'", RelativeLayout.class);
    // Both dividers are bound without a type check, like the two money layouts above.
    target.redPacketMoneyDivider = Utils.findRequiredView(source, R.id.redPacketMoneyDivider, "field 'redPacketMoneyDivider'");
    target.realPayedMoneyDivider = Utils.findRequiredView(source, R.id.realPayedMoneyDivider, "field 'realPayedMoneyDivider'");
    // The cast requires a ScrollView, or a subclass of it, under this id in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Bound as an ImageView despite the group-like name; the class given here must match the
    // layout element.
    target.mOrderDetailGroup = Utils.findRequiredViewAsType(source, R.id.order_detail_group, "field 'mOrderDetailGroup'", ImageView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tvServiceCharge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvReceiveTimePromise = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimePromise, "field 'mTvReceiveTimePromise'", TextView.class);
    target.mTvReceiveTimePromiseMoney = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimePromiseMoney, "field 'mTvReceiveTimePromiseMoney'", TextView.class);
    target.mLlReceiveTimePromise = Utils.findRequiredViewAsType(source, R.id.llReceiveTimePromise, "field 'mLlReceiveTimePromise'", LinearLayout.class);
    target.mTvPricePromise = Utils.findRequiredViewAsType(source, R.id.tvPricePromise, "field 'mTvPricePromise'", TextView.class);
    target.mTvPricePromiseMoney = Utils.findRequiredViewAsType(source, R.id.tvPricePromiseMoney, "field 'mTvPricePromiseMoney'", TextView.class);
    target.mLlPricePromise = Utils.findRequiredViewAsType(source, R.id.llPricePromise, "field 'mLlPricePromise'", LinearLayout.class);
    target.mLl4SService = Utils.findRequiredViewAsType(source, R.id.ll4SService, "field 'mLl4SService'", LinearLayout.class);
    target.vipPayedMoney = Utils.findRequiredViewAsType(source, R.id.vipPayedMoney, "field 'vipPayedMoney'", TextView.class);
    target.line_pick_city = Utils.findRequiredView(source, R.id.line_pick_city, "field 'line_pick_city'");
    target.ll_pick_city = Utils.findRequiredViewAsType(source, R.id.ll_pick_city, "field 'll_pick_city'", LinearLayout.class);
    target.tv_pick_city = Utils.findRequiredViewAsType(source, R.id.tv_pick_city, "field 'tv_pick_city'", TextView.class);
    target.orderDepositLL = Utils.findRequiredViewAsType(source, R.id.orderDepositLL, "field 'orderDepositLL'", LinearLayout.class);
    target.orderDepositTv = Utils.findRequiredViewAsType(source, R.id.orderDepositTv, "field 'orderDepositTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity while the binding itself already reads as cleared.
    MySellCarDetailActivity target = this.target;
    // Calling unbind a second time throws here, since the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its view tree, so those views can
    // be collected even while the activity object is still referenced; code reading these fields
    // after unbind sees null.
    target.tvBack = null;
    target.tvTitle = null;
    target.btnPhone = null;
    target.tvApplyState = null;
    target.tvStateTime = null;
    target.llState = null;
    target.ivCar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPhone = null;
    target.tvCarInfo = null;
    target.llCarInfo = null;
    target.tvTakeCarPersonInfo = null;
    target.llLeft = null;
    target.tvApplyName = null;
    target.tvApplyID = null;
    target.tvPhoneNumber = null;
    target.rlTakeCarPersonInfo = null;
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
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.llBottom = null;
    target.tvLogisticsInfo = null;
    target.tvDriverName = null;
    target.tvDriverCompany = null;
    target.tvDriverPhone = null;
    target.rlLogisticsInfo = null;
    target.llLogisticsLeft = null;
    target.mGetCarTime = null;
    target.noteLayout = null;
    target.mCarSendFrameNumber = null;
    target.mTradeType = null;
    target.tvPayNumber = null;
    target.tvPayText = null;
    target.tvPayType = null;
    target.tvPayTypeText = null;
    target.tvPayTimeText = null;
    target.tvPayTime = null;
    target.tvSellPayNumber = null;
    target.tvSellPayText = null;
    target.tvSellPayType = null;
    target.tvSellPayTypeText = null;
    target.tvSellPayTimeText = null;
    target.tvSellPayTime = null;
    target.tvOrderNumberCopy = null;
    target.screenCaptureText = null;
    target.redPacketMoneyLayout = null;
    target.redPacketMoney = null;
    target.realPayedMoneyLayout = null;
    target.realPayedMoney = null;
    target.remainingMoney = null;
    target.mScreenCapture = null;
    target.redPacketMoneyDivider = null;
    target.realPayedMoneyDivider = null;
    target.scrollView = null;
    target.mOrderDetailGroup = null;
    target.mTvServiceCharge = null;
    target.mTvReceiveTimePromise = null;
    target.mTvReceiveTimePromiseMoney = null;
    target.mLlReceiveTimePromise = null;
    target.mTvPricePromise = null;
    target.mTvPricePromiseMoney = null;
    target.mLlPricePromise = null;
    target.mLl4SService = null;
    target.vipPayedMoney = null;
    target.line_pick_city = null;
    target.ll_pick_city = null;
    target.tv_pick_city = null;
    target.orderDepositLL = null;
    // Mirrors the final assignment in the constructor; a new binding there needs a matching line
    // here.
    target.orderDepositTv = null;
  }
}
