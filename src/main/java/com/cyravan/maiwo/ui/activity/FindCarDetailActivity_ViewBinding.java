/*
 * Binds the views of the find-car detail layout to fields of FindCarDetailActivity, and sends taps
 * on five of those views to its onViewClicked(View). The constructor looks up each view by id
 * under a source view, checks its class and stores it on the activity. For the five clickable
 * views it also keeps its own reference, so their listeners can be detached later. unbind reverses
 * this once: it nulls the activity's fields, detaches the listeners and forgets the activity, and
 * a second call throws. Both constructors are marked to run on the UI thread.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CustomerToolbar;

public class FindCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that the bindings were
   * already cleared.
   */
  private FindCarDetailActivity target;

  /**
   * Held apart from the activity's flShowMore field so that unbind can still remove the listener
   * after that field has been nulled. The next four fields do the same for their views.
   */
  private View flShowMoreView;

  private View rlCallView;

  private View tvQuotePriceView;

  private View rlSendMessageView;

  private View cancelQuoteView;

  @UiThread
  public FindCarDetailActivity_ViewBinding(FindCarDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarDetailActivity_ViewBinding(final FindCarDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found or the view has another class, and the
    // quoted text names the field in that error.
    target.customerToolbar = Utils.findRequiredViewAsType(source, R.id.customerToolbar, "field 'customerToolbar'", CustomerToolbar.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvTimeCounter = Utils.findRequiredViewAsType(source, R.id.tv_time_counter, "field 'tvTimeCounter'", TextView.class);
    target.tvNumberPlateCityContent = Utils.findRequiredViewAsType(source, R.id.tv_number_plate_city_content, "field 'tvNumberPlateCityContent'", TextView.class);
    target.tvTimeProductContent = Utils.findRequiredViewAsType(source, R.id.tv_time_product_content, "field 'tvTimeProductContent'", TextView.class);
    target.tvTradeTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_trade_time_content, "field 'tvTradeTimeContent'", TextView.class);
    target.tvTimeLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_content, "field 'tvTimeLimitContent'", TextView.class);
    target.tvTradeAreaContent = Utils.findRequiredViewAsType(source, R.id.tv_trade_area_content, "field 'tvTradeAreaContent'", TextView.class);
    target.tvOtherRequirementContent = Utils.findRequiredViewAsType(source, R.id.tv_other_requirement_content, "field 'tvOtherRequirementContent'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    // The description names both the field and the handler because this one view feeds both. The
    // view is fetched untyped first so the same instance can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.fl_show_more, "field 'flShowMore' and method 'onViewClicked'");
    target.flShowMore = Utils.castView(view, R.id.fl_show_more, "field 'flShowMore'", FrameLayout.class);
    flShowMoreView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the current
    // one, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views reach this same handler, so the activity has to branch on the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.tvMyQuotePrice = Utils.findRequiredViewAsType(source, R.id.tv_my_quote_price, "field 'tvMyQuotePrice'", TextView.class);
    target.tvGuidePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_price2, "field 'tvGuidePrice2'", TextView.class);
    target.tvCarCityPayment = Utils.findRequiredViewAsType(source, R.id.tv_car_city_payment, "field 'tvCarCityPayment'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.llMyQuote = Utils.findRequiredViewAsType(source, R.id.ll_my_quote, "field 'llMyQuote'", LinearLayout.class);
    target.tvCarSourceCount = Utils.findRequiredViewAsType(source, R.id.tv_car_source_count, "field 'tvCarSourceCount'", TextView.class);
    target.llAgencyQuote = Utils.findRequiredViewAsType(source, R.id.ll_agency_quote, "field 'llAgencyQuote'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quote_price, "field 'tvQuotePrice' and method 'onViewClicked'");
    target.tvQuotePrice = Utils.castView(view, R.id.tv_quote_price, "field 'tvQuotePrice'", TextView.class);
    tvQuotePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_message, "field 'rlSendMessage' and method 'onViewClicked'");
    target.rlSendMessage = Utils.castView(view, R.id.rl_send_message, "field 'rlSendMessage'", RelativeLayout.class);
    rlSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgencyQuotePrice = Utils.findRequiredViewAsType(source, R.id.ll_agency_quote_price, "field 'llAgencyQuotePrice'", LinearLayout.class);
    target.llCanHideLayout = Utils.findRequiredViewAsType(source, R.id.ll_can_hide_layout, "field 'llCanHideLayout'", LinearLayout.class);
    // The field name and the layout id differ here (mBottomLayout versus bottom_layout), so
    // renaming either side needs this lookup changed to match.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The reference kept for this view is named cancelQuoteView rather than after its field, and
    // unbind must use that name to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_quote, "field 'mTvCancelQuote' and method 'onViewClicked'");
    target.mTvCancelQuote = Utils.castView(view, R.id.tv_cancel_quote, "field 'mTvCancelQuote'", TextView.class);
    cancelQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the views held by the activity. It can be called only once, since the first call
   * clears target and the check below then throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is copied into a local first, so its fields can still be nulled through that
    // local after this reference is gone.
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views; activity
    // code that touches them afterwards gets a NullPointerException.
    target.customerToolbar = null;
    target.tvCarModel = null;
    target.tvCarColor = null;
    target.tvGuidePrice = null;
    target.tvDownPayment = null;
    target.tvTimeCounter = null;
    target.tvNumberPlateCityContent = null;
    target.tvTimeProductContent = null;
    target.tvTradeTimeContent = null;
    target.tvTimeLimitContent = null;
    target.tvTradeAreaContent = null;
    target.tvOtherRequirementContent = null;
    target.ivArrow = null;
    target.flShowMore = null;
    target.tvMyQuotePrice = null;
    target.tvGuidePrice2 = null;
    target.tvCarCityPayment = null;
    target.tvTimeLimit = null;
    target.llMyQuote = null;
    target.tvCarSourceCount = null;
    target.llAgencyQuote = null;
    target.rlCall = null;
    target.tvQuotePrice = null;
    target.rlSendMessage = null;
    target.llAgencyQuotePrice = null;
    target.llCanHideLayout = null;
    target.mBottomLayout = null;
    target.mTvCancelQuote = null;

    // Listeners are removed through the kept references because the activity fields above are
    // already null, and each reference is then dropped too.
    flShowMoreView.setOnClickListener(null);
    flShowMoreView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
    tvQuotePriceView.setOnClickListener(null);
    tvQuotePriceView = null;
    rlSendMessageView.setOnClickListener(null);
    rlSendMessageView = null;
    cancelQuoteView.setOnClickListener(null);
    cancelQuoteView = null;
  }
}
