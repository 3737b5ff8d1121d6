/*
 * Looks up the views of CarSourceDetailActivity by layout id, stores them in the activity's
 * fields, and sends clicks on nineteen of them to the activity's single onViewClicked method. The
 * two-argument constructor does all the work against a root view. Each lookup needs its view to
 * exist, so the activity's layout must already be in place when a binding is built. For each
 * clickable view it also keeps its own reference, because unbind first nulls the activity's fields
 * and then still has to detach those listeners. unbind may run once; the target field doubles as
 * the "still bound" flag.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.cyravan.maiwo.ui.view.CarVideoPlayLayout;
import com.cyravan.maiwo.ui.view.SellCountDownView;

public class CarSourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and a second unbind call detects that
   * null and fails.
   */
  private CarSourceDetailActivity target;

  /**
   * Each of the nineteen View fields below holds a view that got a click listener. unbind nulls
   * the activity's own fields first, so these copies are the only way it can still reach the views
   * to remove their listeners.
   */
  private View sellerRlView;

  private View carVideoBackView;

  private View shouCangView;

  private View carSourceCallView;

  private View sendGuaranteeBusinessView;

  private View searchFindCarView;

  private View carSourceModifyView;

  private View carSourceDeleteView;

  private View carSourceUpDownView;

  private View carVideoEmptyBackView;

  private View shareView;

  private View carBaoZhangView;

  private View carSourceTipCloseView;

  private View chargeMoneyView;

  private View carVideoTvView;

  private View llParamView;

  private View depositTvView;

  /**
   * The policy and feedback views have no field on the activity at all, so these two references
   * are the only handles to them anywhere in the binding.
   */
  private View policyView;

  private View feedbackTvView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found. setContentView must already have run, or every required lookup below throws.
   */
  @UiThread
  public CarSourceDetailActivity_ViewBinding(CarSourceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one pass: plain fields get a typed lookup, and clickable views get a lookup, a cast
   * and a listener. The order of lookups does not affect the result. A missing id or a wrong
   * widget type stops construction with an exception, leaving the activity partly bound.
   */
  @UiThread
  public CarSourceDetailActivity_ViewBinding(CarSourceDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It carries the found view from its lookup
    // to its cast, to its saved field here, and to its listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text only names the field in that error message.
    target.mCarVideoLayout = Utils.findRequiredViewAsType(source, R.id.car_video_layout, "field 'mCarVideoLayout'", RelativeLayout.class);
    target.car_sub_name = Utils.findRequiredViewAsType(source, R.id.car_sub_name, "field 'car_sub_name'", TextView.class);
    target.mCarNowPrice = Utils.findRequiredViewAsType(source, R.id.car_now_price, "field 'mCarNowPrice'", TextView.class);
    target.mCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'mCarGuidePrice'", TextView.class);
    target.mCarSourceState = Utils.findRequiredViewAsType(source, R.id.car_source_state, "field 'mCarSourceState'", TextView.class);
    target.icon_now_car_tag = Utils.findRequiredViewAsType(source, R.id.icon_now_car_tag, "field 'icon_now_car_tag'", ImageView.class);
    target.icon_vip_car_tag = Utils.findRequiredViewAsType(source, R.id.icon_vip_car_tag, "field 'icon_vip_car_tag'", ImageView.class);
    target.mCarSourceOutside = Utils.findRequiredViewAsType(source, R.id.car_source_outside, "field 'mCarSourceOutside'", TextView.class);
    target.mCarSourceCity = Utils.findRequiredViewAsType(source, R.id.car_source_city, "field 'mCarSourceCity'", TextView.class);
    target.mCarSourceSellArea = Utils.findRequiredViewAsType(source, R.id.car_source_sell_area, "field 'mCarSourceSellArea'", TextView.class);
    target.mCarSourceProcess = Utils.findRequiredViewAsType(source, R.id.car_source_process, "field 'mCarSourceProcess'", TextView.class);
    target.mCarSourceNote = Utils.findRequiredViewAsType(source, R.id.car_source_note, "field 'mCarSourceNote'", TextView.class);
    // Clickable views are looked up untyped first and cast afterwards, so the same View object can
    // be cast into the typed field, kept in this binding and given a listener. The description
    // names both the field and the method, so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.seller_rl, "field 'seller_rl' and method 'onViewClicked'");
    target.seller_rl = Utils.castView(view, R.id.seller_rl, "field 'seller_rl'", ImageView.class);
    sellerRlView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset from an earlier click
    // has run on the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not this.target. Clearing
        // this.target in unbind alone would not stop these calls, which is why unbind also removes
        // each listener. Every clickable view passes itself as p0, so the activity tells them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mCarUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.carUserInfoLayout, "field 'mCarUserInfoLayout'", CarUserInfoLayout.class);
    view = Utils.findRequiredView(source, R.id.car_video_back, "field 'mCarVideoBack' and method 'onViewClicked'");
    target.mCarVideoBack = Utils.castView(view, R.id.car_video_back, "field 'mCarVideoBack'", ImageView.class);
    carVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shou_cang_tv, "field 'shou_cang_tv' and method 'onViewClicked'");
    target.shou_cang_tv = Utils.castView(view, R.id.shou_cang_tv, "field 'shou_cang_tv'", ImageView.class);
    shouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no listener. The toolbar is only stored for the activity's own use.
    target.mCarDetailToolBar = Utils.findRequiredViewAsType(source, R.id.car_detail_tool_bar, "field 'mCarDetailToolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_source_call_rl, "field 'car_source_call_rl' and method 'onViewClicked'");
    target.car_source_call_rl = Utils.castView(view, R.id.car_source_call_rl, "field 'car_source_call_rl'", RelativeLayout.class);
    carSourceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_guarantee_business_rl, "field 'send_guarantee_business_rl' and method 'onViewClicked'");
    target.send_guarantee_business_rl = Utils.castView(view, R.id.send_guarantee_business_rl, "field 'send_guarantee_business_rl'", RelativeLayout.class);
    sendGuaranteeBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarScrollView = Utils.findRequiredViewAsType(source, R.id.car_scrollView, "field 'mCarScrollView'", NestedScrollView.class);
    target.mContentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'mContentRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_find_car, "field 'mSearchFindCar' and method 'onViewClicked'");
    target.mSearchFindCar = Utils.castView(view, R.id.search_find_car, "field 'mSearchFindCar'", TextView.class);
    searchFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyCarSource = Utils.findRequiredViewAsType(source, R.id.empty_car_source, "field 'mEmptyCarSource'", RelativeLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyTip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'mEmptyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_source_modify, "field 'mCarSourceModify' and method 'onViewClicked'");
    target.mCarSourceModify = Utils.castView(view, R.id.car_source_modify, "field 'mCarSourceModify'", RelativeLayout.class);
    carSourceModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_source_delete, "field 'mCarSourceDelete' and method 'onViewClicked'");
    target.mCarSourceDelete = Utils.castView(view, R.id.car_source_delete, "field 'mCarSourceDelete'", RelativeLayout.class);
    carSourceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_source_up_down, "field 'mCarSourceUpDown' and method 'onViewClicked'");
    target.mCarSourceUpDown = Utils.castView(view, R.id.car_source_up_down, "field 'mCarSourceUpDown'", RelativeLayout.class);
    carSourceUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_video_empty_back, "field 'mCarVideoEmptyBack' and method 'onViewClicked'");
    target.mCarVideoEmptyBack = Utils.castView(view, R.id.car_video_empty_back, "field 'mCarVideoEmptyBack'", ImageView.class);
    carVideoEmptyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This stretch of plain lookups fills layout containers and text fields the activity updates
    // later. None of them gets a click handler or a binding-side reference.
    target.business_bottom_seller_rl = Utils.findRequiredViewAsType(source, R.id.business_bottom_seller_rl, "field 'business_bottom_seller_rl'", RelativeLayout.class);
    target.mSelfUserAction = Utils.findRequiredViewAsType(source, R.id.self_user_action, "field 'mSelfUserAction'", LinearLayout.class);
    target.mCarSourceUpDownTxt = Utils.findRequiredViewAsType(source, R.id.car_source_up_down_txt, "field 'mCarSourceUpDownTxt'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCarSourceSellAreaLayout = Utils.findRequiredViewAsType(source, R.id.car_source_sell_area_layout, "field 'mCarSourceSellAreaLayout'", RelativeLayout.class);
    // Stored as a bare View with no cast, so any widget type under this id is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thumb_car = Utils.findRequiredViewAsType(source, R.id.thumb_car, "field 'thumb_car'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.car_bao_zhang_tv, "field 'car_bao_zhang_tv' and method 'onViewClicked'");
    target.car_bao_zhang_tv = Utils.castView(view, R.id.car_bao_zhang_tv, "field 'car_bao_zhang_tv'", TextView.class);
    carBaoZhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerView, "field 'mCarRecyclerView'", RecyclerView.class);
    target.mCarListLayout = Utils.findRequiredViewAsType(source, R.id.car_list_layout, "field 'mCarListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.carSourceTipClose, "field 'carSourceTipClose' and method 'onViewClicked'");
    target.carSourceTipClose = Utils.castView(view, R.id.carSourceTipClose, "field 'carSourceTipClose'", TextView.class);
    carSourceTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Custom view classes go through the same typed lookup. The cast fails if the layout's element
    // under this id is not that class.
    target.mCarVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.mCarVideoPlayLayout, "field 'mCarVideoPlayLayout'", CarVideoPlayLayout.class);
    target.vip_car_price = Utils.findRequiredViewAsType(source, R.id.vip_car_price, "field 'vip_car_price'", TextView.class);
    target.policy_layout = Utils.findRequiredViewAsType(source, R.id.policy_layout, "field 'policy_layout'", LinearLayout.class);
    target.vip_redpacket_tv = Utils.findRequiredViewAsType(source, R.id.vip_redpacket_tv, "field 'vip_redpacket_tv'", TextView.class);
    target.vip_balance_tv = Utils.findRequiredViewAsType(source, R.id.vip_balance_tv, "field 'vip_balance_tv'", TextView.class);
    target.vip_tip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tip_tv, "field 'vip_tip_tv'", TextView.class);
    // Same lookup, cast and listener sequence as above. This view is both a typed ImageView field
    // on the activity and a click source.
    view = Utils.findRequiredView(source, R.id.charge_money, "field 'charge_money' and method 'onViewClicked'");
    target.charge_money = Utils.castView(view, R.id.charge_money, "field 'charge_money'", ImageView.class);
    chargeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_video_tv, "field 'car_video_tv' and method 'onViewClicked'");
    target.car_video_tv = Utils.castView(view, R.id.car_video_tv, "field 'car_video_tv'", TextView.class);
    carVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown view is only looked up here. Whatever it does once the activity owns it is up
    // to the activity and the view class.
    target.sellCountDownView = Utils.findRequiredViewAsType(source, R.id.sellCountDownView, "field 'sellCountDownView'", SellCountDownView.class);
    target.activity_tip_tv = Utils.findRequiredViewAsType(source, R.id.activity_tip_tv, "field 'activity_tip_tv'", TextView.class);
    target.buy_car_process_iv = Utils.findRequiredViewAsType(source, R.id.buy_car_process_iv, "field 'buy_car_process_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_param, "field 'll_param' and method 'onViewClicked'");
    target.ll_param = Utils.castView(view, R.id.ll_param, "field 'll_param'", LinearLayout.class);
    llParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.tag_ll = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tag_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deposit_tv, "field 'deposit_tv' and method 'onViewClicked'");
    target.deposit_tv = Utils.castView(view, R.id.deposit_tv, "field 'deposit_tv'", TextView.class);
    depositTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redpacket_tv = Utils.findRequiredViewAsType(source, R.id.redpacket_tv, "field 'redpacket_tv'", TextView.class);
    target.send_deposit_tv = Utils.findRequiredViewAsType(source, R.id.send_deposit_tv, "field 'send_deposit_tv'", TextView.class);
    target.seller_avatar_iv = Utils.findRequiredViewAsType(source, R.id.seller_avatar_iv, "field 'seller_avatar_iv'", ImageView.class);
    target.seller_name_tv = Utils.findRequiredViewAsType(source, R.id.seller_name_tv, "field 'seller_name_tv'", TextView.class);
    target.seller_title_tv = Utils.findRequiredViewAsType(source, R.id.seller_title_tv, "field 'seller_title_tv'", TextView.class);
    // Click-only binding: the view is found but never cast or assigned to the activity, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.policy, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only binding. After this point all nineteen listeners are attached, and each of
    // them calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onViewClicked'");
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceDetailActivity target = this.target;
    // Guards against a second call, since every reference below is already null after the first.
    // Without this check the listener loop would throw a NullPointerException instead of a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before anything else, so the guard above trips on any later
    // call. The local copy keeps the activity reachable for the nulling that follows.
    this.target = null;

    // Nulling these fields drops the activity's hold on the views through them. Activity code that
    // touches any of them after unbind will see null.
    target.mCarVideoLayout = null;
    target.car_sub_name = null;
    target.mCarNowPrice = null;
    target.mCarGuidePrice = null;
    target.mCarSourceState = null;
    target.icon_now_car_tag = null;
    target.icon_vip_car_tag = null;
    target.mCarSourceOutside = null;
    target.mCarSourceCity = null;
    target.mCarSourceSellArea = null;
    target.mCarSourceProcess = null;
    target.mCarSourceNote = null;
    target.seller_rl = null;
    target.mCarUserInfoLayout = null;
    target.mCarVideoBack = null;
    target.shou_cang_tv = null;
    target.mCarDetailToolBar = null;
    target.car_source_call_rl = null;
    target.send_guarantee_business_rl = null;
    target.mCarScrollView = null;
    target.mContentRoot = null;
    target.mSearchFindCar = null;
    target.mEmptyCarSource = null;
    target.mEmptyIcon = null;
    target.mEmptyTip = null;
    target.mCarSourceModify = null;
    target.mCarSourceDelete = null;
    target.mCarSourceUpDown = null;
    target.mCarVideoEmptyBack = null;
    target.business_bottom_seller_rl = null;
    target.mSelfUserAction = null;
    target.mCarSourceUpDownTxt = null;
    target.mTitle = null;
    target.mCarSourceSellAreaLayout = null;
    // mDivider was bound without a type, but it is cleared the same way as the typed fields.
    target.mDivider = null;
    target.share = null;
    target.thumb_car = null;
    target.car_bao_zhang_tv = null;
    target.mCarRecyclerView = null;
    target.mCarListLayout = null;
    target.carSourceTipClose = null;
    target.mCarVideoPlayLayout = null;
    target.vip_car_price = null;
    target.policy_layout = null;
    target.vip_redpacket_tv = null;
    target.vip_balance_tv = null;
    target.vip_tip_tv = null;
    target.charge_money = null;
    target.car_video_tv = null;
    target.sellCountDownView = null;
    target.activity_tip_tv = null;
    target.buy_car_process_iv = null;
    target.ll_param = null;
    target.bg_iv = null;
    target.tag_ll = null;
    target.deposit_tv = null;
    target.redpacket_tv = null;
    target.send_deposit_tv = null;
    target.seller_avatar_iv = null;
    target.seller_name_tv = null;
    target.seller_title_tv = null;

    // Removing each listener also removes the captured activity reference from that view, so the
    // views no longer point back at the activity. Each view is then forgotten here; all nineteen
    // follow the same pair of steps.
    sellerRlView.setOnClickListener(null);
    sellerRlView = null;
    carVideoBackView.setOnClickListener(null);
    carVideoBackView = null;
    shouCangView.setOnClickListener(null);
    shouCangView = null;
    carSourceCallView.setOnClickListener(null);
    carSourceCallView = null;
    sendGuaranteeBusinessView.setOnClickListener(null);
    sendGuaranteeBusinessView = null;
    searchFindCarView.setOnClickListener(null);
    searchFindCarView = null;
    carSourceModifyView.setOnClickListener(null);
    carSourceModifyView = null;
    carSourceDeleteView.setOnClickListener(null);
    carSourceDeleteView = null;
    // The remaining clickable views go through the same detach-then-forget pair. Their order does
    // not matter, since each pair touches only its own view.
    carSourceUpDownView.setOnClickListener(null);
    carSourceUpDownView = null;
    carVideoEmptyBackView.setOnClickListener(null);
    carVideoEmptyBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    carBaoZhangView.setOnClickListener(null);
    carBaoZhangView = null;
    carSourceTipCloseView.setOnClickListener(null);
    carSourceTipCloseView = null;
    chargeMoneyView.setOnClickListener(null);
    chargeMoneyView = null;
    carVideoTvView.setOnClickListener(null);
    carVideoTvView = null;
    llParamView.setOnClickListener(null);
    llParamView = null;
    depositTvView.setOnClickListener(null);
    depositTvView = null;
    // policy and feedback were never stored on the activity, so this is the only place they lose
    // their listener and their last reference held by the binding.
    policyView.setOnClickListener(null);
    policyView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
  }
}
