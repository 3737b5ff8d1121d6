/*
 * Binds views from an inflated layout onto fields of a UserBuyInfoFragment and routes their clicks
 * back to it. The constructor looks up each view by resource id inside source, casts it to the
 * declared field type and assigns it to the fragment. For clickable views it also installs a
 * debouncing listener that forwards to the fragment's onViewClicked. Each view given a listener is
 * kept in a private field of this class, because unbind needs those references to detach the
 * listeners after it has nulled the fragment's fields. The constructor must run on the UI thread
 * before unbind, and unbind may run only once.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.TextImageNumberView;

/**
 * Implements Butter Knife's Unbinder contract: one instance per bound fragment view hierarchy,
 * released through unbind when the views are no longer used.
 */
public class UserBuyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It doubles as the bound/cleared flag: unbind sets it
   * to null and refuses to run again when it is already null.
   */
  private UserBuyInfoFragment target;

  /**
   * Each of these View fields keeps the exact view that received a click listener. That lets
   * unbind call setOnClickListener(null) on it without looking it up again in a hierarchy that may
   * be gone.
   */
  private View ivUserHeadView;

  private View tvUserArrowView;

  private View tvRedPacketView;

  private View tvFavoriteCountView;

  private View tvFollowCountView;

  private View tvRedPacketTextView;

  private View tvFavoriteCountTextView;

  private View tvFollowCountTextView;

  private View viewOrderNumTextView;

  private View viewBuyMoneyView;

  private View viewBuyGetCarView;

  private View tvAllDataView;

  private View viewBuyNeedPayView;

  private View viewGroupMoneyView;

  private View viewWaitGetCarView;

  private View viewBuyGroupingView;

  private View tvGroupOrderAllView;

  private View viewGroupNeedPayView;

  private View viewNoUseView;

  private View viewCompanyPeopleView;

  private View viewIdentityCenterView;

  private View viewInviteView;

  private View viewBuyRedPacketView;

  private View viewBuyCarOwnerView;

  private View viewMyFindCarView;

  private View viewFutureVipView;

  /**
   * Must be called on the main thread, since it touches views and sets listeners. Lookups run in
   * declaration order. If any required id is missing or has the wrong type, the constructor throws
   * partway through. Earlier fields stay assigned with their listeners installed, and no binding
   * object is returned to call unbind on.
   */
  @UiThread
  public UserBuyInfoFragment_ViewBinding(final UserBuyInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the raw View so the same instance
    // can be cast for the fragment field, stored for unbind and given a listener.
    View view;
    // findRequiredView throws when source has no view with this id. The description string is used
    // only to build that error message; for example, a missing ivUserHead reports the field and
    // method named here.
    view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'mIvUserHead' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares a different class at that id.
    target.mIvUserHead = Utils.castView(view, R.id.ivUserHead, "field 'mIvUserHead'", ImageView.class);
    ivUserHeadView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap normally reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this same method, with the clicked view
        // as its only argument, so the fragment must work out which view fired. The captured
        // target is the constructor parameter, not this.target, so it stays reachable from the
        // listener until the listener itself is removed.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. They are not kept in a field of this class, since unbind has no listener
    // to remove from them.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    // tvUserArrow is bound and cast as an ImageView, not a TextView. Any layout change to that
    // element must keep it an ImageView, or the cast on the next line throws.
    view = Utils.findRequiredView(source, R.id.tvUserArrow, "field 'mTvUserArrow' and method 'onViewClicked'");
    target.mTvUserArrow = Utils.castView(view, R.id.tvUserArrow, "field 'mTvUserArrow'", ImageView.class);
    tvUserArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedPacket, "field 'mTvRedPacket' and method 'onViewClicked'");
    target.mTvRedPacket = Utils.castView(view, R.id.tvRedPacket, "field 'mTvRedPacket'", TextView.class);
    tvRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavoriteCount, "field 'mTvFavoriteCount' and method 'onViewClicked'");
    target.mTvFavoriteCount = Utils.castView(view, R.id.tvFavoriteCount, "field 'mTvFavoriteCount'", TextView.class);
    tvFavoriteCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowCount, "field 'mTvFollowCount' and method 'onViewClicked'");
    target.mTvFollowCount = Utils.castView(view, R.id.tvFollowCount, "field 'mTvFollowCount'", TextView.class);
    tvFollowCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedPacketText, "field 'mTvRedPacketText' and method 'onViewClicked'");
    target.mTvRedPacketText = Utils.castView(view, R.id.tvRedPacketText, "field 'mTvRedPacketText'", TextView.class);
    tvRedPacketTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavoriteCountText, "field 'mTvFavoriteCountText' and method 'onViewClicked'");
    target.mTvFavoriteCountText = Utils.castView(view, R.id.tvFavoriteCountText, "field 'mTvFavoriteCountText'", TextView.class);
    tvFavoriteCountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowCountText, "field 'mTvFollowCountText' and method 'onViewClicked'");
    target.mTvFollowCountText = Utils.castView(view, R.id.tvFollowCountText, "field 'mTvFollowCountText'", TextView.class);
    tvFollowCountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts are looked up only to fill fragment fields. They get no listener, so they
    // have no matching field in this class.
    target.mConstraintLayoutInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayoutInfo, "field 'mConstraintLayoutInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewOrderNumText, "field 'mViewOrderNumText' and method 'onViewClicked'");
    // TextImageNumberView is the app's own view class. castView accepts the found view only if it
    // is an instance of that class, so replacing it in the layout with a plain view fails here at
    // bind time.
    target.mViewOrderNumText = Utils.castView(view, R.id.viewOrderNumText, "field 'mViewOrderNumText'", TextImageNumberView.class);
    viewOrderNumTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBuyMoney, "field 'mViewBuyMoney' and method 'onViewClicked'");
    target.mViewBuyMoney = Utils.castView(view, R.id.viewBuyMoney, "field 'mViewBuyMoney'", TextImageNumberView.class);
    viewBuyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBuyGetCar, "field 'mViewBuyGetCar' and method 'onViewClicked'");
    target.mViewBuyGetCar = Utils.castView(view, R.id.viewBuyGetCar, "field 'mViewBuyGetCar'", TextImageNumberView.class);
    viewBuyGetCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyDataTitle = Utils.findRequiredViewAsType(source, R.id.tvMyDataTitle, "field 'mTvMyDataTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllData, "field 'mTvAllData' and method 'onViewClicked'");
    target.mTvAllData = Utils.castView(view, R.id.tvAllData, "field 'mTvAllData'", TextView.class);
    tvAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBuyNeedPay, "field 'mViewBuyNeedPay' and method 'onViewClicked'");
    target.mViewBuyNeedPay = Utils.castView(view, R.id.viewBuyNeedPay, "field 'mViewBuyNeedPay'", TextImageNumberView.class);
    viewBuyNeedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutData = Utils.findRequiredViewAsType(source, R.id.constraintLayoutData, "field 'mConstraintLayoutData'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewGroupMoney, "field 'mViewGroupMoney' and method 'onViewClicked'");
    target.mViewGroupMoney = Utils.castView(view, R.id.viewGroupMoney, "field 'mViewGroupMoney'", TextImageNumberView.class);
    viewGroupMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewWaitGetCar, "field 'mViewWaitGetCar' and method 'onViewClicked'");
    target.mViewWaitGetCar = Utils.castView(view, R.id.viewWaitGetCar, "field 'mViewWaitGetCar'", TextImageNumberView.class);
    viewWaitGetCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBuyGrouping, "field 'mViewBuyGrouping' and method 'onViewClicked'");
    target.mViewBuyGrouping = Utils.castView(view, R.id.viewBuyGrouping, "field 'mViewBuyGrouping'", TextImageNumberView.class);
    viewBuyGroupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyGroupInfo = Utils.findRequiredViewAsType(source, R.id.tvMyGroupInfo, "field 'mTvMyGroupInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGroupOrderAll, "field 'mTvGroupOrderAll' and method 'onViewClicked'");
    target.mTvGroupOrderAll = Utils.castView(view, R.id.tvGroupOrderAll, "field 'mTvGroupOrderAll'", TextView.class);
    tvGroupOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGroupNeedPay, "field 'mViewGroupNeedPay' and method 'onViewClicked'");
    target.mViewGroupNeedPay = Utils.castView(view, R.id.viewGroupNeedPay, "field 'mViewGroupNeedPay'", TextImageNumberView.class);
    viewGroupNeedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutBuyGroup = Utils.findRequiredViewAsType(source, R.id.constraintLayoutBuyGroup, "field 'mConstraintLayoutBuyGroup'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewNoUse, "field 'mViewNoUse' and method 'onViewClicked'");
    target.mViewNoUse = Utils.castView(view, R.id.viewNoUse, "field 'mViewNoUse'", TextImageNumberView.class);
    viewNoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCompanyPeople, "field 'mViewCompanyPeople' and method 'onViewClicked'");
    target.mViewCompanyPeople = Utils.castView(view, R.id.viewCompanyPeople, "field 'mViewCompanyPeople'", TextImageNumberView.class);
    viewCompanyPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewIdentityCenter, "field 'mViewIdentityCenter' and method 'onViewClicked'");
    target.mViewIdentityCenter = Utils.castView(view, R.id.viewIdentityCenter, "field 'mViewIdentityCenter'", TextImageNumberView.class);
    viewIdentityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewInvite, "field 'mViewInvite' and method 'onViewClicked'");
    target.mViewInvite = Utils.castView(view, R.id.viewInvite, "field 'mViewInvite'", TextImageNumberView.class);
    viewInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBuyRedPacket, "field 'mViewBuyRedPacket' and method 'onViewClicked'");
    target.mViewBuyRedPacket = Utils.castView(view, R.id.viewBuyRedPacket, "field 'mViewBuyRedPacket'", TextImageNumberView.class);
    viewBuyRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBuyCarOwner, "field 'mViewBuyCarOwner' and method 'onViewClicked'");
    target.mViewBuyCarOwner = Utils.castView(view, R.id.viewBuyCarOwner, "field 'mViewBuyCarOwner'", TextImageNumberView.class);
    viewBuyCarOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMyFindCar, "field 'mViewMyFindCar' and method 'onViewClicked'");
    target.mViewMyFindCar = Utils.castView(view, R.id.viewMyFindCar, "field 'mViewMyFindCar'", TextImageNumberView.class);
    viewMyFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTools = Utils.findRequiredViewAsType(source, R.id.tvTools, "field 'mTvTools'", TextView.class);
    // Adding a new clickable view means repeating the full pattern: find, cast, store in a new
    // field of this class and set the listener. unbind then needs both the fragment-field reset
    // and the listener removal for it.
    view = Utils.findRequiredView(source, R.id.viewFutureVip, "field 'mViewFutureVip' and method 'onViewClicked'");
    target.mViewFutureVip = Utils.castView(view, R.id.viewFutureVip, "field 'mViewFutureVip'", TextImageNumberView.class);
    viewFutureVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. Only after it succeeds is the binding complete and every stored click view
    // non-null, which unbind relies on since it dereferences them without checks.
    target.mConstraintLayoutOther = Utils.findRequiredViewAsType(source, R.id.constraintLayoutOther, "field 'mConstraintLayoutOther'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment fields can still be nulled after this.target is cleared
    // below.
    UserBuyInfoFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than doing nothing, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops its reference to a view, so the view hierarchy can be
    // garbage-collected while the fragment object lives on. Fragment code that touches these
    // fields afterwards will find null. This list has to match the fields assigned in the
    // constructor one for one.
    target.mIvUserHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvUserArrow = null;
    target.mTvRedPacket = null;
    target.mTvFavoriteCount = null;
    target.mTvFollowCount = null;
    target.mTvRedPacketText = null;
    target.mTvFavoriteCountText = null;
    target.mTvFollowCountText = null;
    target.mConstraintLayoutInfo = null;
    target.mViewOrderNumText = null;
    target.mViewBuyMoney = null;
    target.mViewBuyGetCar = null;
    target.mTvMyDataTitle = null;
    target.mTvAllData = null;
    target.mViewBuyNeedPay = null;
    target.mConstraintLayoutData = null;
    target.mViewGroupMoney = null;
    target.mViewWaitGetCar = null;
    target.mViewBuyGrouping = null;
    target.mTvMyGroupInfo = null;
    target.mTvGroupOrderAll = null;
    target.mViewGroupNeedPay = null;
    target.mConstraintLayoutBuyGroup = null;
    target.mViewNoUse = null;
    target.mViewCompanyPeople = null;
    target.mViewIdentityCenter = null;
    target.mViewInvite = null;
    target.mViewBuyRedPacket = null;
    target.mViewBuyCarOwner = null;
    target.mViewMyFindCar = null;
    target.mTvTools = null;
    target.mViewFutureVip = null;
    target.mConstraintLayoutOther = null;

    // Removing listeners is what actually stops clicks from reaching the fragment. The anonymous
    // listeners hold the fragment through the captured constructor parameter, so clearing
    // this.target above does not disconnect them. Each stored view is then nulled so this object
    // no longer references the hierarchy.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvUserArrowView.setOnClickListener(null);
    tvUserArrowView = null;
    tvRedPacketView.setOnClickListener(null);
    tvRedPacketView = null;
    tvFavoriteCountView.setOnClickListener(null);
    tvFavoriteCountView = null;
    tvFollowCountView.setOnClickListener(null);
    tvFollowCountView = null;
    tvRedPacketTextView.setOnClickListener(null);
    tvRedPacketTextView = null;
    tvFavoriteCountTextView.setOnClickListener(null);
    tvFavoriteCountTextView = null;
    tvFollowCountTextView.setOnClickListener(null);
    tvFollowCountTextView = null;
    viewOrderNumTextView.setOnClickListener(null);
    viewOrderNumTextView = null;
    viewBuyMoneyView.setOnClickListener(null);
    viewBuyMoneyView = null;
    viewBuyGetCarView.setOnClickListener(null);
    viewBuyGetCarView = null;
    tvAllDataView.setOnClickListener(null);
    tvAllDataView = null;
    viewBuyNeedPayView.setOnClickListener(null);
    viewBuyNeedPayView = null;
    viewGroupMoneyView.setOnClickListener(null);
    viewGroupMoneyView = null;
    viewWaitGetCarView.setOnClickListener(null);
    viewWaitGetCarView = null;
    viewBuyGroupingView.setOnClickListener(null);
    viewBuyGroupingView = null;
    tvGroupOrderAllView.setOnClickListener(null);
    tvGroupOrderAllView = null;
    viewGroupNeedPayView.setOnClickListener(null);
    viewGroupNeedPayView = null;
    viewNoUseView.setOnClickListener(null);
    viewNoUseView = null;
    viewCompanyPeopleView.setOnClickListener(null);
    viewCompanyPeopleView = null;
    viewIdentityCenterView.setOnClickListener(null);
    viewIdentityCenterView = null;
    viewInviteView.setOnClickListener(null);
    viewInviteView = null;
    viewBuyRedPacketView.setOnClickListener(null);
    viewBuyRedPacketView = null;
    viewBuyCarOwnerView.setOnClickListener(null);
    viewBuyCarOwnerView = null;
    viewMyFindCarView.setOnClickListener(null);
    viewMyFindCarView = null;
    // Last pair. A click view added to the constructor but left out of this sequence would keep
    // its listener, and with it a reference to the fragment, after unbind.
    viewFutureVipView.setOnClickListener(null);
    viewFutureVipView = null;
  }
}
