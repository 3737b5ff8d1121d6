/*
 * Connects the views of FindCarActivity's layout to the activity's fields and sends clicks on
 * sixteen of them to its single onViewClicked(View) handler. The constructor looks up each id
 * under a source view, checks its type and assigns it to the matching field on the target. For
 * each clickable view it also stores the view in a private field here and attaches a debouncing
 * click listener. unbind() reverses this: it clears the target's fields, then detaches each stored
 * listener, and it may run only once per binding.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class FindCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets this to null, and that is how a second
   * unbind() call is detected.
   */
  private FindCarActivity target;

  /**
   * Each view field from here down holds a view that was given a click listener, kept only so
   * unbind() can detach it; views without listeners are not stored in this class.
   */
  private View viewBack;

  private View viewCardCameraLayout;

  private View viewCardCameraReverseLayout;

  private View viewCarNameLayout;

  private View viewCarColorLayout;

  private View viewCarCityLayout;

  private View viewCarProductTimeLayout;

  private View viewCarArea;

  private View viewCarGetTimeLayout;

  private View viewCarEffectiveTimeLayout;

  private View viewGuaranteedMoneyHelp;

  private View viewGuaranteedMoneyLayout;

  private View viewSendFindCar;

  private View viewTvFindCarQuick;

  private View viewTvFindCarNormal;

  private View viewFindCarBanner;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public FindCarActivity_ViewBinding(FindCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, if the id
   * is absent or, for typed lookups, of the wrong class. A layout change that drops or retypes any
   * of these ids therefore fails here at bind time rather than later.
   */
  @UiThread
  public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no class check, so any widget type under this id is accepted.
    target.mTransparentStatusBar = Utils.findRequiredView(source, R.id.transparent_status_bar, "field 'mTransparentStatusBar'");
    // Clickable views follow one pattern: find without a type, cast to the field's type, remember
    // the view for unbind(), then attach the listener; the one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked once;
    // every listener passes the clicked view, and the activity tells the sixteen sources apart
    // only by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views used only as fields are found and type-checked in one call and get no listener.
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", LinearLayout.class);
    target.mCardCamera = Utils.findRequiredViewAsType(source, R.id.card_camera, "field 'mCardCamera'", ImageView.class);
    target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_camera_layout, "field 'mCardCameraLayout' and method 'onViewClicked'");
    target.mCardCameraLayout = Utils.castView(view, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
    viewCardCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCardCameraReverse = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse, "field 'mCardCameraReverse'", ImageView.class);
    target.mIvCardCameraReverseTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_reverse_tip, "field 'mIvCardCameraReverseTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout' and method 'onViewClicked'");
    target.mCardCameraReverseLayout = Utils.castView(view, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout'", RelativeLayout.class);
    viewCardCameraReverseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each detail row pairs a display TextView, bound without a listener, with its enclosing
    // RelativeLayout, which is the clickable part.
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_name_layout, "field 'mCarNameLayout' and method 'onViewClicked'");
    target.mCarNameLayout = Utils.castView(view, R.id.car_name_layout, "field 'mCarNameLayout'", RelativeLayout.class);
    viewCarNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'mCarColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_color_layout, "field 'mCarColorLayout' and method 'onViewClicked'");
    target.mCarColorLayout = Utils.castView(view, R.id.car_color_layout, "field 'mCarColorLayout'", RelativeLayout.class);
    viewCarColorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarCity = Utils.findRequiredViewAsType(source, R.id.car_city, "field 'mCarCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_city_layout, "field 'mCarCityLayout' and method 'onViewClicked'");
    target.mCarCityLayout = Utils.castView(view, R.id.car_city_layout, "field 'mCarCityLayout'", RelativeLayout.class);
    viewCarCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarProductTime = Utils.findRequiredViewAsType(source, R.id.car_product_time, "field 'mCarProductTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_product_time_layout, "field 'mCarProductTimeLayout' and method 'onViewClicked'");
    target.mCarProductTimeLayout = Utils.castView(view, R.id.car_product_time_layout, "field 'mCarProductTimeLayout'", RelativeLayout.class);
    viewCarProductTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the text view itself is the click target rather than an enclosing layout row.
    view = Utils.findRequiredView(source, R.id.car_area, "field 'mCarArea' and method 'onViewClicked'");
    target.mCarArea = Utils.castView(view, R.id.car_area, "field 'mCarArea'", TextView.class);
    viewCarArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The distance row and the count row get no click handling, unlike the rows above; the count
    // row's EditText takes input directly.
    target.mCarOverDistanceLayout = Utils.findRequiredViewAsType(source, R.id.car_over_distance_layout, "field 'mCarOverDistanceLayout'", RelativeLayout.class);
    // mCarGetCount must be an EditText while the neighbouring display fields are TextViews; the
    // typed lookup throws if the layout uses another class under this id.
    target.mCarGetCount = Utils.findRequiredViewAsType(source, R.id.car_get_count, "field 'mCarGetCount'", EditText.class);
    target.mCarGetCountLayout = Utils.findRequiredViewAsType(source, R.id.car_get_count_layout, "field 'mCarGetCountLayout'", RelativeLayout.class);
    target.mCarGetTime = Utils.findRequiredViewAsType(source, R.id.car_get_time, "field 'mCarGetTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_get_time_layout, "field 'mCarGetTimeLayout' and method 'onViewClicked'");
    target.mCarGetTimeLayout = Utils.castView(view, R.id.car_get_time_layout, "field 'mCarGetTimeLayout'", RelativeLayout.class);
    viewCarGetTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarEffectiveTime = Utils.findRequiredViewAsType(source, R.id.car_effective_time, "field 'mCarEffectiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_effective_time_layout, "field 'mCarEffectiveTimeLayout' and method 'onViewClicked'");
    target.mCarEffectiveTimeLayout = Utils.castView(view, R.id.car_effective_time_layout, "field 'mCarEffectiveTimeLayout'", RelativeLayout.class);
    viewCarEffectiveTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The help text and the money row around it both route to onViewClicked under two separate
    // ids.
    view = Utils.findRequiredView(source, R.id.guaranteed_money_help, "field 'mGuaranteedMoneyHelp' and method 'onViewClicked'");
    target.mGuaranteedMoneyHelp = Utils.castView(view, R.id.guaranteed_money_help, "field 'mGuaranteedMoneyHelp'", TextView.class);
    viewGuaranteedMoneyHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarGuaranteedMoney = Utils.findRequiredViewAsType(source, R.id.car_guaranteed_money, "field 'mCarGuaranteedMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guaranteed_money_layout, "field 'mGuaranteedMoneyLayout' and method 'onViewClicked'");
    target.mGuaranteedMoneyLayout = Utils.castView(view, R.id.guaranteed_money_layout, "field 'mGuaranteedMoneyLayout'", RelativeLayout.class);
    viewGuaranteedMoneyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wanted price and the note are EditText inputs bound without listeners; their text is
    // read by the activity, not here.
    target.mTvWantPrice = Utils.findRequiredViewAsType(source, R.id.tv_want_price, "field 'mTvWantPrice'", EditText.class);
    target.mRlWantPrice = Utils.findRequiredViewAsType(source, R.id.rl_want_price, "field 'mRlWantPrice'", RelativeLayout.class);
    target.mFindCarNote = Utils.findRequiredViewAsType(source, R.id.find_car_note, "field 'mFindCarNote'", EditText.class);
    // The send button uses the same shared handler; the activity must branch on R.id.send_find_car
    // to act on it.
    view = Utils.findRequiredView(source, R.id.send_find_car, "field 'mSendFindCar' and method 'onViewClicked'");
    target.mSendFindCar = Utils.castView(view, R.id.send_find_car, "field 'mSendFindCar'", TextView.class);
    viewSendFindCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quick and normal options are two separate clickable text views; any choice between them
    // is made in onViewClicked, not in this binding.
    view = Utils.findRequiredView(source, R.id.tvFindCarQuick, "field 'mTvFindCarQuick' and method 'onViewClicked'");
    target.mTvFindCarQuick = Utils.castView(view, R.id.tvFindCarQuick, "field 'mTvFindCarQuick'", TextView.class);
    viewTvFindCarQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindCarNormal, "field 'mTvFindCarNormal' and method 'onViewClicked'");
    target.mTvFindCarNormal = Utils.castView(view, R.id.tvFindCarNormal, "field 'mTvFindCarNormal'", TextView.class);
    viewTvFindCarNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name and ID card inputs are EditText fields with no listener bound here.
    target.mTvBuyName = Utils.findRequiredViewAsType(source, R.id.tvBuyName, "field 'mTvBuyName'", EditText.class);
    target.mTvBuyIdCard = Utils.findRequiredViewAsType(source, R.id.tvBuyIdCard, "field 'mTvBuyIdCard'", EditText.class);
    // The banner field keeps its underscore name, and the description strings quote that name
    // verbatim in any lookup error.
    view = Utils.findRequiredView(source, R.id.find_car_banner, "field 'find_car_banner' and method 'onViewClicked'");
    target.find_car_banner = Utils.castView(view, R.id.find_car_banner, "field 'find_car_banner'", ImageView.class);
    viewFindCarBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears what the constructor set up: first the activity's fields, then each stored listener, so
   * the views no longer call back into the activity through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindCarActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set to null, including the ones that never had a
    // listener.
    target.mTransparentStatusBar = null;
    target.mBack = null;
    target.mToolbarLayout = null;
    target.mCardCamera = null;
    target.mIvCardCameraTip = null;
    target.mCardCameraLayout = null;
    target.mCardCameraReverse = null;
    target.mIvCardCameraReverseTip = null;
    target.mCardCameraReverseLayout = null;
    target.mCarName = null;
    target.mCarNameLayout = null;
    target.mCarColor = null;
    target.mCarColorLayout = null;
    target.mCarCity = null;
    target.mCarCityLayout = null;
    target.mCarProductTime = null;
    target.mCarProductTimeLayout = null;
    target.mCarArea = null;
    target.mCarOverDistanceLayout = null;
    target.mCarGetCount = null;
    target.mCarGetCountLayout = null;
    target.mCarGetTime = null;
    target.mCarGetTimeLayout = null;
    target.mCarEffectiveTime = null;
    target.mCarEffectiveTimeLayout = null;
    target.mGuaranteedMoneyHelp = null;
    target.mCarGuaranteedMoney = null;
    target.mGuaranteedMoneyLayout = null;
    target.mTvWantPrice = null;
    target.mRlWantPrice = null;
    target.mFindCarNote = null;
    target.mSendFindCar = null;
    target.mTvFindCarQuick = null;
    target.mTvFindCarNormal = null;
    target.mTvBuyName = null;
    target.mTvBuyIdCard = null;
    target.find_car_banner = null;

    // Passing null to setOnClickListener removes the debouncing listener from each of the sixteen
    // stored views; clearing the field afterwards releases this binding's reference to the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCardCameraLayout.setOnClickListener(null);
    viewCardCameraLayout = null;
    viewCardCameraReverseLayout.setOnClickListener(null);
    viewCardCameraReverseLayout = null;
    viewCarNameLayout.setOnClickListener(null);
    viewCarNameLayout = null;
    viewCarColorLayout.setOnClickListener(null);
    viewCarColorLayout = null;
    viewCarCityLayout.setOnClickListener(null);
    viewCarCityLayout = null;
    viewCarProductTimeLayout.setOnClickListener(null);
    viewCarProductTimeLayout = null;
    viewCarArea.setOnClickListener(null);
    viewCarArea = null;
    viewCarGetTimeLayout.setOnClickListener(null);
    viewCarGetTimeLayout = null;
    viewCarEffectiveTimeLayout.setOnClickListener(null);
    viewCarEffectiveTimeLayout = null;
    viewGuaranteedMoneyHelp.setOnClickListener(null);
    viewGuaranteedMoneyHelp = null;
    viewGuaranteedMoneyLayout.setOnClickListener(null);
    viewGuaranteedMoneyLayout = null;
    viewSendFindCar.setOnClickListener(null);
    viewSendFindCar = null;
    viewTvFindCarQuick.setOnClickListener(null);
    viewTvFindCarQuick = null;
    viewTvFindCarNormal.setOnClickListener(null);
    viewTvFindCarNormal = null;
    viewFindCarBanner.setOnClickListener(null);
    viewFindCarBanner = null;
  }
}
