/*
 * Binds the quote price detail screen's views to the activity's fields by looking each one up by
 * id inside a source view. It also wires eight of them (back, call, message, send guarantee, order
 * price, car time, buyer company name, car color) to the activity's onViewClicked through
 * debouncing click listeners. The constructor must run after the activity's layout is in place,
 * because every lookup is required and fails when the id is missing or the view has the wrong
 * type. The eight clickable views are kept in fields only so that unbind can detach their
 * listeners. unbind may be called once and leaves every bound field null.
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
import com.cyravan.maiwo.ui.view.CarUserInfoLayout;

public class QuotePriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private QuotePriceDetailActivity target;

  /**
   * Back button view kept so unbind can clear its click listener; the other view fields below
   * serve the same purpose for their own ids.
   */
  private View viewBack;

  private View viewCarSourceCall;

  private View viewCarSourceMsg;

  private View viewSendGuaranteeBusiness;

  private View viewOrderCarPrice;

  private View viewBusinessCarTime;

  private View viewBusinessBuyCompanyName;

  private View viewBusinessCarColor;

  /**
   * Searches the window's decor view, so the whole activity hierarchy is covered; called before
   * the content view is set, the ids are not found and the first required lookup throws.
   */
  @UiThread
  public QuotePriceDetailActivity_ViewBinding(QuotePriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every bound id under source and writes the result straight into the activity's
   * package-visible fields; the description strings only appear in the exception raised when a
   * view is absent or not of the requested class.
   */
  @UiThread
  public QuotePriceDetailActivity_ViewBinding(final QuotePriceDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so the same instance can be
    // cast into the field, remembered for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, and the anonymous class captures target,
    // which is why unbind has to remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward the clicked view to this same handler, so the activity has
        // to tell the buttons apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step because they need no listener and no
    // saved reference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'mTvCarType'", TextView.class);
    target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'mTvCarColor'", TextView.class);
    target.mTvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tvGuidePrice, "field 'mTvGuidePrice'", TextView.class);
    target.mMyReportPrice = Utils.findRequiredViewAsType(source, R.id.my_report_price, "field 'mMyReportPrice'", TextView.class);
    target.mItemCarInfo = Utils.findRequiredViewAsType(source, R.id.item_car_info, "field 'mItemCarInfo'", LinearLayout.class);
    target.mCarSourceOutside = Utils.findRequiredViewAsType(source, R.id.car_source_outside, "field 'mCarSourceOutside'", TextView.class);
    target.mExpdateLimit = Utils.findRequiredViewAsType(source, R.id.car_source_city, "field 'mExpdateLimit'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.car_source_sell_area, "field 'mRemark'", TextView.class);
    target.mCarSourceSellAreaLayout = Utils.findRequiredViewAsType(source, R.id.car_source_sell_area_layout, "field 'mCarSourceSellAreaLayout'", LinearLayout.class);
    target.mCarDetailLayout = Utils.findRequiredViewAsType(source, R.id.car_detail_layout, "field 'mCarDetailLayout'", LinearLayout.class);
    target.mCarUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.carUserInfoLayout, "field 'mCarUserInfoLayout'", CarUserInfoLayout.class);
    view = Utils.findRequiredView(source, R.id.car_source_call, "field 'mCarSourceCall' and method 'onViewClicked'");
    target.mCarSourceCall = Utils.castView(view, R.id.car_source_call, "field 'mCarSourceCall'", TextView.class);
    viewCarSourceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_source_msg, "field 'mCarSourceMsg' and method 'onViewClicked'");
    target.mCarSourceMsg = Utils.castView(view, R.id.car_source_msg, "field 'mCarSourceMsg'", TextView.class);
    viewCarSourceMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_guarantee_business, "field 'mSendGuaranteeBusiness' and method 'onViewClicked'");
    target.mSendGuaranteeBusiness = Utils.castView(view, R.id.send_guarantee_business, "field 'mSendGuaranteeBusiness'", TextView.class);
    viewSendGuaranteeBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBuyCarContact = Utils.findRequiredViewAsType(source, R.id.llBuyCarContact, "field 'mLlBuyCarContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_car_price, "field 'mOrderCarPrice' and method 'onViewClicked'");
    target.mOrderCarPrice = Utils.castView(view, R.id.order_car_price, "field 'mOrderCarPrice'", TextView.class);
    viewOrderCarPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_car_time, "field 'mBusinessCarTime' and method 'onViewClicked'");
    target.mBusinessCarTime = Utils.castView(view, R.id.business_car_time, "field 'mBusinessCarTime'", TextView.class);
    viewBusinessCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBusinessCarTimeLayout = Utils.findRequiredViewAsType(source, R.id.business_car_time_layout, "field 'mBusinessCarTimeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.business_buy_company_name, "field 'mBusinessBuyCompanyName' and method 'onViewClicked'");
    target.mBusinessBuyCompanyName = Utils.castView(view, R.id.business_buy_company_name, "field 'mBusinessBuyCompanyName'", TextView.class);
    viewBusinessBuyCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBusinessBuyCompanyNameLayout = Utils.findRequiredViewAsType(source, R.id.business_buy_company_name_layout, "field 'mBusinessBuyCompanyNameLayout'", RelativeLayout.class);
    target.mBusinessBuyName = Utils.findRequiredViewAsType(source, R.id.business_buy_name, "field 'mBusinessBuyName'", TextView.class);
    target.mBusinessBuyPhone = Utils.findRequiredViewAsType(source, R.id.business_buy_phone, "field 'mBusinessBuyPhone'", TextView.class);
    target.mBusinessSellCompanyName = Utils.findRequiredViewAsType(source, R.id.business_sell_company_name, "field 'mBusinessSellCompanyName'", TextView.class);
    target.mBusinessSellName = Utils.findRequiredViewAsType(source, R.id.business_sell_name, "field 'mBusinessSellName'", TextView.class);
    target.mBusinessSellPhone = Utils.findRequiredViewAsType(source, R.id.business_sell_phone, "field 'mBusinessSellPhone'", TextView.class);
    target.mBusinessCarName = Utils.findRequiredViewAsType(source, R.id.business_car_name, "field 'mBusinessCarName'", TextView.class);
    target.mBusinessGuidePrice = Utils.findRequiredViewAsType(source, R.id.business_guide_price, "field 'mBusinessGuidePrice'", TextView.class);
    target.mBusinessGuidePriceContainer = Utils.findRequiredViewAsType(source, R.id.business_guide_price_container, "field 'mBusinessGuidePriceContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.business_car_color, "field 'mBusinessCarColor' and method 'onViewClicked'");
    target.mBusinessCarColor = Utils.castView(view, R.id.business_car_color, "field 'mBusinessCarColor'", TextView.class);
    viewBusinessCarColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTradeInfo = Utils.findRequiredViewAsType(source, R.id.llTradeInfo, "field 'mLlTradeInfo'", LinearLayout.class);
  }

  /**
   * Reads and clears the target first, so a second call finds null and throws instead of touching
   * the views twice; because of CallSuper, subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuotePriceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding; code that
    // reads these fields afterwards gets null.
    target.mBack = null;
    target.mTitle = null;
    target.mTvCarType = null;
    target.mTvCarColor = null;
    target.mTvGuidePrice = null;
    target.mMyReportPrice = null;
    target.mItemCarInfo = null;
    target.mCarSourceOutside = null;
    target.mExpdateLimit = null;
    target.mRemark = null;
    target.mCarSourceSellAreaLayout = null;
    target.mCarDetailLayout = null;
    target.mCarUserInfoLayout = null;
    target.mCarSourceCall = null;
    target.mCarSourceMsg = null;
    target.mSendGuaranteeBusiness = null;
    target.mLlBuyCarContact = null;
    target.mOrderCarPrice = null;
    target.mBusinessCarTime = null;
    target.mBusinessCarTimeLayout = null;
    target.mBusinessBuyCompanyName = null;
    target.mBusinessBuyCompanyNameLayout = null;
    target.mBusinessBuyName = null;
    target.mBusinessBuyPhone = null;
    target.mBusinessSellCompanyName = null;
    target.mBusinessSellName = null;
    target.mBusinessSellPhone = null;
    target.mBusinessCarName = null;
    target.mBusinessGuidePrice = null;
    target.mBusinessGuidePriceContainer = null;
    target.mBusinessCarColor = null;
    target.mLlTradeInfo = null;

    // Removing each listener drops the view's path back to the activity through the captured
    // target, and the view field is then cleared as well.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCarSourceCall.setOnClickListener(null);
    viewCarSourceCall = null;
    viewCarSourceMsg.setOnClickListener(null);
    viewCarSourceMsg = null;
    viewSendGuaranteeBusiness.setOnClickListener(null);
    viewSendGuaranteeBusiness = null;
    viewOrderCarPrice.setOnClickListener(null);
    viewOrderCarPrice = null;
    viewBusinessCarTime.setOnClickListener(null);
    viewBusinessCarTime = null;
    viewBusinessBuyCompanyName.setOnClickListener(null);
    viewBusinessBuyCompanyName = null;
    viewBusinessCarColor.setOnClickListener(null);
    viewBusinessCarColor = null;
  }
}
