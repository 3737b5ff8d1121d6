/*
 * Binds the views of MyUserInfoFragment's layout into the fragment's fields and puts a click
 * handler on each clickable row, then undoes both in unbind. The constructor looks up each view by
 * id under the given root and casts it to the type its field expects. For the clickable views it
 * installs a DebouncingOnClickListener that forwards to the fragment's single onViewClicked(View)
 * method. It also keeps each clickable view in a private field here so unbind can remove that
 * listener later. The constructor must run on the UI thread after the layout is inflated, and
 * unbind at most once afterwards.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and the 22 clickable views from construction until unbind. target also marks
 * whether unbinding has already happened, since unbind sets it to null.
 */
public class MyUserInfoFragment_ViewBinding implements Unbinder {
  private MyUserInfoFragment target;

  /**
   * Each View field from here to the end of the list keeps one clickable view only so that unbind
   * can call setOnClickListener(null) on it.
   */
  private View userSettingView;

  private View identificationTipLayoutView;

  private View userInfoLayoutView;

  private View myCarSourceLayoutView;

  private View myFindCarLayoutView;

  private View mySellCarLayoutView;

  private View myBuyCarLayoutView;

  private View myCollectionLayoutView;

  private View myAttentionLayoutView;

  private View identificationCenterLayoutView;

  private View myRemainingSumLayoutView;

  private View myBankCardLayoutView;

  private View rlRedPacketView;

  private View companyRecommendContainerView;

  private View registerRecommendContainerView;

  private View fastSendMsgView;

  private View myCustomDetailView;

  private View mFuturesMemberLayoutView;

  private View inviteJoinView;

  /**
   * This field and the next two are the only references to their views: the fragment has no field
   * for my_group_buy_layout, car_owner_layout or my_report_price_layout, only their clicks.
   */
  private View myGroupBuyLayoutView;

  private View carOwnerLayoutView;

  private View myReportPriceLayoutView;

  @UiThread
  public MyUserInfoFragment_ViewBinding(final MyUserInfoFragment target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each clickable lookup, so each block must finish
    // with it before the next assignment overwrites it.
    View view;
    // Found as a plain View with no cast, so any widget type under this id is accepted and the
    // fragment can use only View methods on it.
    target.mTransparentStatusBar = Utils.findRequiredView(source, R.id.transparent_status_bar, "field 'mTransparentStatusBar'");
    // The description names both the field and the method because this one view serves both
    // bindings; a missing id reports both in the exception.
    view = Utils.findRequiredView(source, R.id.user_setting, "field 'mUserSetting' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so the widget under user_setting must
    // stay compatible with that type.
    target.mUserSetting = Utils.castView(view, R.id.user_setting, "field 'mUserSetting'", ImageView.class);
    userSettingView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as p0, so onViewClicked has to tell the
        // rows apart by the view it receives. Adding a clickable row means handling that view
        // there too.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // get no listener and so need no kept reference.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mIdentificationTip = Utils.findRequiredViewAsType(source, R.id.identification_tip, "field 'mIdentificationTip'", TextView.class);
    // Same four steps as user_setting: find the view, cast it to RelativeLayout for the field,
    // keep the raw View for unbind, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.identification_tip_layout, "field 'mIdentificationTipLayout' and method 'onViewClicked'");
    target.mIdentificationTipLayout = Utils.castView(view, R.id.identification_tip_layout, "field 'mIdentificationTipLayout'", RelativeLayout.class);
    identificationTipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header's image and text views are bound without listeners; each must match its cast type
    // or binding fails.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mIdentificationTipLevel = Utils.findRequiredViewAsType(source, R.id.identification_tip_level, "field 'mIdentificationTipLevel'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyBrand = Utils.findRequiredViewAsType(source, R.id.company_brand, "field 'mCompanyBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout' and method 'onViewClicked'");
    target.mUserInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'mUserInfoLayout'", RelativeLayout.class);
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only counters, each required to be a TextView.
    target.mBuyCarCount = Utils.findRequiredViewAsType(source, R.id.buy_car_count, "field 'mBuyCarCount'", TextView.class);
    target.mUserCarCount = Utils.findRequiredViewAsType(source, R.id.user_car_count, "field 'mUserCarCount'", TextView.class);
    target.mUserDealCount = Utils.findRequiredViewAsType(source, R.id.user_deal_count, "field 'mUserDealCount'", TextView.class);
    // From here, each row is bound as a RelativeLayout field with its click forwarded to
    // onViewClicked. The order of these blocks only affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.my_car_source_layout, "field 'mMyCarSourceLayout' and method 'onViewClicked'");
    target.mMyCarSourceLayout = Utils.castView(view, R.id.my_car_source_layout, "field 'mMyCarSourceLayout'", RelativeLayout.class);
    myCarSourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_find_car_layout, "field 'mMyFindCarLayout' and method 'onViewClicked'");
    target.mMyFindCarLayout = Utils.castView(view, R.id.my_find_car_layout, "field 'mMyFindCarLayout'", RelativeLayout.class);
    myFindCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sell_car_layout, "field 'mMySellCarLayout' and method 'onViewClicked'");
    target.mMySellCarLayout = Utils.castView(view, R.id.my_sell_car_layout, "field 'mMySellCarLayout'", RelativeLayout.class);
    mySellCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_buy_car_layout, "field 'mMyBuyCarLayout' and method 'onViewClicked'");
    target.mMyBuyCarLayout = Utils.castView(view, R.id.my_buy_car_layout, "field 'mMyBuyCarLayout'", RelativeLayout.class);
    myBuyCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_layout, "field 'mMyCollectionLayout' and method 'onViewClicked'");
    target.mMyCollectionLayout = Utils.castView(view, R.id.my_collection_layout, "field 'mMyCollectionLayout'", RelativeLayout.class);
    myCollectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_attention_layout, "field 'mMyAttentionLayout' and method 'onViewClicked'");
    target.mMyAttentionLayout = Utils.castView(view, R.id.my_attention_layout, "field 'mMyAttentionLayout'", RelativeLayout.class);
    myAttentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identification_center_layout, "field 'mIdentificationCenterLayout' and method 'onViewClicked'");
    target.mIdentificationCenterLayout = Utils.castView(view, R.id.identification_center_layout, "field 'mIdentificationCenterLayout'", RelativeLayout.class);
    identificationCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_remaining_sum_layout, "field 'mMyRemainingSumLayout' and method 'onViewClicked'");
    target.mMyRemainingSumLayout = Utils.castView(view, R.id.my_remaining_sum_layout, "field 'mMyRemainingSumLayout'", RelativeLayout.class);
    myRemainingSumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank_card_layout, "field 'mMyBankCardLayout' and method 'onViewClicked'");
    target.mMyBankCardLayout = Utils.castView(view, R.id.my_bank_card_layout, "field 'mMyBankCardLayout'", RelativeLayout.class);
    myBankCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound; no refresh listener is set here, so any such listener has to come
    // from the fragment.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Field names from here on drop the m prefix, and the description strings follow the names as
    // they stand.
    view = Utils.findRequiredView(source, R.id.rlRedPacket, "field 'rlRedPacket' and method 'onViewClicked'");
    target.rlRedPacket = Utils.castView(view, R.id.rlRedPacket, "field 'rlRedPacket'", RelativeLayout.class);
    rlRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recommend containers are clickable RelativeLayouts; their text views are bound
    // separately below.
    view = Utils.findRequiredView(source, R.id.companyRecommendContainer, "field 'companyRecommendContainer' and method 'onViewClicked'");
    target.companyRecommendContainer = Utils.castView(view, R.id.companyRecommendContainer, "field 'companyRecommendContainer'", RelativeLayout.class);
    companyRecommendContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerRecommendContainer, "field 'registerRecommendContainer' and method 'onViewClicked'");
    target.registerRecommendContainer = Utils.castView(view, R.id.registerRecommendContainer, "field 'registerRecommendContainer'", RelativeLayout.class);
    registerRecommendContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only TextViews for the two recommend containers, with no listener of their own.
    target.companyRecommendContainertext = Utils.findRequiredViewAsType(source, R.id.companyRecommendContainertext, "field 'companyRecommendContainertext'", TextView.class);
    target.registerRecommendContainertext = Utils.findRequiredViewAsType(source, R.id.registerRecommendContainertext, "field 'registerRecommendContainertext'", TextView.class);
    // fastSendMsg is the one clickable binding cast to TextView rather than RelativeLayout.
    view = Utils.findRequiredView(source, R.id.fastSendMsg, "field 'fastSendMsg' and method 'onViewClicked'");
    target.fastSendMsg = Utils.castView(view, R.id.fastSendMsg, "field 'fastSendMsg'", TextView.class);
    fastSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFuturesMemberText = Utils.findRequiredViewAsType(source, R.id.futures_member_text, "field 'mFuturesMemberText'", TextView.class);
    // The divider is bound as a plain View, like the status bar, so any widget type is accepted
    // under this id.
    target.fastSendMsgDiv = Utils.findRequiredView(source, R.id.fastSendMsgDiv, "field 'fastSendMsgDiv'");
    view = Utils.findRequiredView(source, R.id.myCustomDetail, "field 'myCustomDetail' and method 'onViewClicked'");
    target.myCustomDetail = Utils.castView(view, R.id.myCustomDetail, "field 'myCustomDetail'", RelativeLayout.class);
    myCustomDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row's text view, mFuturesMemberText, was bound earlier, before the row itself.
    view = Utils.findRequiredView(source, R.id.futures_member_layout, "field 'mFuturesMemberLayout' and method 'onViewClicked'");
    target.mFuturesMemberLayout = Utils.castView(view, R.id.futures_member_layout, "field 'mFuturesMemberLayout'", RelativeLayout.class);
    mFuturesMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCustomDetailDiv = Utils.findRequiredView(source, R.id.myCustomDetailDiv, "field 'myCustomDetailDiv'");
    view = Utils.findRequiredView(source, R.id.invite_join, "field 'mInviteJoin' and method 'onViewClicked'");
    target.mInviteJoin = Utils.castView(view, R.id.invite_join, "field 'mInviteJoin'", RelativeLayout.class);
    inviteJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite divider must be an ImageView under invite_join_divider, or castView throws.
    target.mInviteJoinDivider = Utils.findRequiredViewAsType(source, R.id.invite_join_divider, "field 'mInviteJoinDivider'", ImageView.class);
    // For the last three ids only the method is bound. The description names no field and nothing
    // is assigned on target, so the fields kept here are the only references.
    view = Utils.findRequiredView(source, R.id.my_group_buy_layout, "method 'onViewClicked'");
    myGroupBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_owner_layout, "method 'onViewClicked'");
    carOwnerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_report_price_layout, "method 'onViewClicked'");
    myReportPriceLayoutView = view;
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
    // target is copied to a local before the field is cleared, so the rest of the method can still
    // null the fragment's fields. A second call finds null and throws instead of touching the
    // views again.
    MyUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the fragment, so a fragment that outlives its
    // view does not hold the old view hierarchy. The three method-only views have no fragment
    // field and are absent here.
    target.mTransparentStatusBar = null;
    target.mUserSetting = null;
    target.mTopLayout = null;
    target.mIdentificationTip = null;
    target.mIdentificationTipLayout = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mIdentificationTipLevel = null;
    target.mCompanyName = null;
    target.mCompanyBrand = null;
    target.mUserInfoLayout = null;
    target.mBuyCarCount = null;
    target.mUserCarCount = null;
    target.mUserDealCount = null;
    target.mMyCarSourceLayout = null;
    target.mMyFindCarLayout = null;
    target.mMySellCarLayout = null;
    target.mMyBuyCarLayout = null;
    target.mMyCollectionLayout = null;
    target.mMyAttentionLayout = null;
    target.mIdentificationCenterLayout = null;
    target.mMyRemainingSumLayout = null;
    target.mMyBankCardLayout = null;
    target.mSwipeRefreshLayout = null;
    target.rlRedPacket = null;
    target.companyRecommendContainer = null;
    target.registerRecommendContainer = null;
    target.companyRecommendContainertext = null;
    target.registerRecommendContainertext = null;
    target.fastSendMsg = null;
    target.mFuturesMemberText = null;
    target.fastSendMsgDiv = null;
    target.myCustomDetail = null;
    target.mFuturesMemberLayout = null;
    target.myCustomDetailDiv = null;
    target.mInviteJoin = null;
    target.mInviteJoinDivider = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captured target,
    // so the views stop referencing the fragment; the kept reference is then cleared. Any
    // clickable view added in the constructor needs a matching pair of lines here.
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    identificationTipLayoutView.setOnClickListener(null);
    identificationTipLayoutView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
    myCarSourceLayoutView.setOnClickListener(null);
    myCarSourceLayoutView = null;
    myFindCarLayoutView.setOnClickListener(null);
    myFindCarLayoutView = null;
    mySellCarLayoutView.setOnClickListener(null);
    mySellCarLayoutView = null;
    myBuyCarLayoutView.setOnClickListener(null);
    myBuyCarLayoutView = null;
    myCollectionLayoutView.setOnClickListener(null);
    myCollectionLayoutView = null;
    myAttentionLayoutView.setOnClickListener(null);
    myAttentionLayoutView = null;
    identificationCenterLayoutView.setOnClickListener(null);
    identificationCenterLayoutView = null;
    myRemainingSumLayoutView.setOnClickListener(null);
    myRemainingSumLayoutView = null;
    myBankCardLayoutView.setOnClickListener(null);
    myBankCardLayoutView = null;
    rlRedPacketView.setOnClickListener(null);
    rlRedPacketView = null;
    companyRecommendContainerView.setOnClickListener(null);
    companyRecommendContainerView = null;
    registerRecommendContainerView.setOnClickListener(null);
    registerRecommendContainerView = null;
    fastSendMsgView.setOnClickListener(null);
    fastSendMsgView = null;
    myCustomDetailView.setOnClickListener(null);
    myCustomDetailView = null;
    mFuturesMemberLayoutView.setOnClickListener(null);
    mFuturesMemberLayoutView = null;
    inviteJoinView.setOnClickListener(null);
    inviteJoinView = null;
    // The three method-only views are released the same way, although the fragment never held
    // them.
    myGroupBuyLayoutView.setOnClickListener(null);
    myGroupBuyLayoutView = null;
    carOwnerLayoutView.setOnClickListener(null);
    carOwnerLayoutView = null;
    myReportPriceLayoutView.setOnClickListener(null);
    myReportPriceLayoutView = null;
  }
}
