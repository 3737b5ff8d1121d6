/*
 * Connects a UserSellInfoFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id under the given root, casts it to the type of the matching fragment
 * field and stores it there. Each view that reacts to taps also gets a click listener that
 * forwards to the fragment's onViewClicked, and is kept in a private field here so unbind can
 * later remove that listener. unbind nulls every fragment field the constructor set, detaches each
 * listener and refuses a second call. Every lookup is required, so a layout lacking a listed id,
 * or holding a view of another type at one, fails during construction.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.SellNumberMenuView;
import com.cyravan.maiwo.ui.view.TextImageNumberView;

/**
 * Sits in the fragment's package so it can assign the fragment's view fields and call
 * onViewClicked directly; those members therefore cannot be private in UserSellInfoFragment.
 */
public class UserSellInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind treats a null value here as the
   * sign that the bindings were already cleared.
   */
  private UserSellInfoFragment target;

  /**
   * Each View field from here down mirrors one clickable view and is set only in the constructor;
   * unbind reads it to call setOnClickListener(null), so it must stay non-null until then.
   */
  private View ivUserHead;

  private View tvUserArrow;

  private View tvFavoriteCount;

  private View tvFollowCount;

  private View tvFavoriteCountText;

  private View tvFollowCountText;

  private View viewOrderNumText;

  private View viewTextTotalMoney;

  private View viewTextPriceInfo;

  private View tvAllData;

  private View viewTextFindCarInfo;

  private View viewTextNeedRefund;

  private View viewTextNeedGroup;

  private View viewTextNeedSendCar;

  private View tvAllOrder;

  private View viewTextNeedPay;

  private View viewTextGroupNotUse;

  /**
   * Declared as a plain View although the fragment receives it as a FrameLayout, because only the
   * listener is managed here and that needs nothing more specific.
   */
  private View viewTextGroupAdd;

  private View viewTextGroupNotSell;

  private View tvAllCar;

  private View viewTextGroupInSell;

  private View viewTextAddCar;

  private View viewTextCarInProgress;

  private View viewTextCarNotSell;

  private View tvAllGroup;

  private View viewTextCarInSell;

  private View viewSellIncome;

  private View viewMyClientele;

  private View viewStoreInfo;

  private View iconCorporateRecommend;

  private View viewCertificationCenter;

  private View viewSellBankCard;

  private View viewSellInvite;

  private View tvBaoJia;

  private View tvBaoJiaText;

  /**
   * Must run on the main thread, since it touches views and installs listeners. Each id is
   * searched only beneath source, so a view outside that subtree is not found and causes a
   * failure.
   */
  @UiThread
  public UserSellInfoFragment_ViewBinding(final UserSellInfoFragment target, View source) {
    // Stored so unbind can reach the fragment again; the listeners below capture the constructor
    // parameter instead, which is why unbind must also detach them.
    this.target = target;

    // One scratch variable reused for every clickable view: each block finds the view, hands it to
    // the fragment, keeps it in a private field and attaches a listener before the next block
    // overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source; the
    // quoted description names the fragment field and the handler, so the message points at what
    // to change.
    view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'mIvUserHead' and method 'onViewClicked'");
    // castView turns a wrong widget type in the layout into an IllegalStateException naming the
    // field, instead of a bare ClassCastException at some later use.
    target.mIvUserHead = Utils.castView(view, R.id.ivUserHead, "field 'mIvUserHead'", ImageView.class);
    ivUserHead = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished dispatching, and that guard is shared by all such listeners, so tapping two of
    // these views at once runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same fragment method with the tapped view,
        // so onViewClicked must tell views apart by their id; a new clickable id needs handling
        // there as well.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which combines the lookup
    // and the cast and keeps no reference in this object, so unbind only has to null the fragment
    // field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    // Bound as an ImageView; the layout entry at tvUserArrow must be an ImageView or a subclass of
    // it, or the cast fails.
    view = Utils.findRequiredView(source, R.id.tvUserArrow, "field 'mTvUserArrow' and method 'onViewClicked'");
    target.mTvUserArrow = Utils.castView(view, R.id.tvUserArrow, "field 'mTvUserArrow'", ImageView.class);
    tvUserArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavoriteCount, "field 'mTvFavoriteCount' and method 'onViewClicked'");
    target.mTvFavoriteCount = Utils.castView(view, R.id.tvFavoriteCount, "field 'mTvFavoriteCount'", TextView.class);
    tvFavoriteCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowCount, "field 'mTvFollowCount' and method 'onViewClicked'");
    target.mTvFollowCount = Utils.castView(view, R.id.tvFollowCount, "field 'mTvFollowCount'", TextView.class);
    tvFollowCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvFavoriteCount and tvFavoriteCountText are separate views with separate listeners, so
    // onViewClicked receives a different view for each and must accept both ids if they should act
    // alike.
    view = Utils.findRequiredView(source, R.id.tvFavoriteCountText, "field 'mTvFavoriteCountText' and method 'onViewClicked'");
    target.mTvFavoriteCountText = Utils.castView(view, R.id.tvFavoriteCountText, "field 'mTvFavoriteCountText'", TextView.class);
    tvFavoriteCountText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowCountText, "field 'mTvFollowCountText' and method 'onViewClicked'");
    target.mTvFollowCountText = Utils.castView(view, R.id.tvFollowCountText, "field 'mTvFollowCountText'", TextView.class);
    tvFollowCountText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts are bound as ConstraintLayout and only stored on the fragment; no listener
    // is set on them, so a tap that lands on no clickable child does not reach onViewClicked.
    target.mConstraintLayoutInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayoutInfo, "field 'mConstraintLayoutInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewOrderNumText, "field 'mViewOrderNumText' and method 'onViewClicked'");
    // The cast target is the app's SellNumberMenuView, so the layout must declare that class or a
    // subclass at this id; a plain TextView there would fail the cast.
    target.mViewOrderNumText = Utils.castView(view, R.id.viewOrderNumText, "field 'mViewOrderNumText'", SellNumberMenuView.class);
    viewOrderNumText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextTotalMoney, "field 'mViewTextTotalMoney' and method 'onViewClicked'");
    target.mViewTextTotalMoney = Utils.castView(view, R.id.viewTextTotalMoney, "field 'mViewTextTotalMoney'", SellNumberMenuView.class);
    viewTextTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextPriceInfo, "field 'mViewTextPriceInfo' and method 'onViewClicked'");
    target.mViewTextPriceInfo = Utils.castView(view, R.id.viewTextPriceInfo, "field 'mViewTextPriceInfo'", SellNumberMenuView.class);
    viewTextPriceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section title views such as this one are bound as plain TextViews with no listener, while
    // the tvAll view bound just after each of them is clickable.
    target.mTvMyDataTitle = Utils.findRequiredViewAsType(source, R.id.tvMyDataTitle, "field 'mTvMyDataTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllData, "field 'mTvAllData' and method 'onViewClicked'");
    target.mTvAllData = Utils.castView(view, R.id.tvAllData, "field 'mTvAllData'", TextView.class);
    tvAllData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextFindCarInfo, "field 'mViewTextFindCarInfo' and method 'onViewClicked'");
    target.mViewTextFindCarInfo = Utils.castView(view, R.id.viewTextFindCarInfo, "field 'mViewTextFindCarInfo'", SellNumberMenuView.class);
    viewTextFindCarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutData = Utils.findRequiredViewAsType(source, R.id.constraintLayoutData, "field 'mConstraintLayoutData'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewTextNeedRefund, "field 'mViewTextNeedRefund' and method 'onViewClicked'");
    target.mViewTextNeedRefund = Utils.castView(view, R.id.viewTextNeedRefund, "field 'mViewTextNeedRefund'", SellNumberMenuView.class);
    viewTextNeedRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextNeedGroup, "field 'mViewTextNeedGroup' and method 'onViewClicked'");
    target.mViewTextNeedGroup = Utils.castView(view, R.id.viewTextNeedGroup, "field 'mViewTextNeedGroup'", SellNumberMenuView.class);
    viewTextNeedGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextNeedSendCar, "field 'mViewTextNeedSendCar' and method 'onViewClicked'");
    target.mViewTextNeedSendCar = Utils.castView(view, R.id.viewTextNeedSendCar, "field 'mViewTextNeedSendCar'", SellNumberMenuView.class);
    viewTextNeedSendCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.tvMyOrderTitle, "field 'mTvMyOrderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllOrder, "field 'mTvAllOrder' and method 'onViewClicked'");
    target.mTvAllOrder = Utils.castView(view, R.id.tvAllOrder, "field 'mTvAllOrder'", TextView.class);
    tvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextNeedPay, "field 'mViewTextNeedPay' and method 'onViewClicked'");
    target.mViewTextNeedPay = Utils.castView(view, R.id.viewTextNeedPay, "field 'mViewTextNeedPay'", SellNumberMenuView.class);
    viewTextNeedPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutOrder = Utils.findRequiredViewAsType(source, R.id.constraintLayoutOrder, "field 'mConstraintLayoutOrder'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewTextGroupNotUse, "field 'mViewTextGroupNotUse' and method 'onViewClicked'");
    target.mViewTextGroupNotUse = Utils.castView(view, R.id.viewTextGroupNotUse, "field 'mViewTextGroupNotUse'", SellNumberMenuView.class);
    viewTextGroupNotUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mIvGroupAdd gets no listener, unlike the FrameLayout bound next; this binding never passes
    // the image itself to onViewClicked.
    target.mIvGroupAdd = Utils.findRequiredViewAsType(source, R.id.ivGroupAdd, "field 'mIvGroupAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewTextGroupAdd, "field 'mViewTextGroupAdd' and method 'onViewClicked'");
    // Cast to FrameLayout rather than SellNumberMenuView, so the layout entry for viewTextGroupAdd
    // must be a FrameLayout or a subclass; changing its type means changing the fragment field as
    // well.
    target.mViewTextGroupAdd = Utils.castView(view, R.id.viewTextGroupAdd, "field 'mViewTextGroupAdd'", FrameLayout.class);
    viewTextGroupAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextGroupNotSell, "field 'mViewTextGroupNotSell' and method 'onViewClicked'");
    target.mViewTextGroupNotSell = Utils.castView(view, R.id.viewTextGroupNotSell, "field 'mViewTextGroupNotSell'", SellNumberMenuView.class);
    viewTextGroupNotSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyCarTitle = Utils.findRequiredViewAsType(source, R.id.tvMyCarTitle, "field 'mTvMyCarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllCar, "field 'mTvAllCar' and method 'onViewClicked'");
    target.mTvAllCar = Utils.castView(view, R.id.tvAllCar, "field 'mTvAllCar'", TextView.class);
    tvAllCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextGroupInSell, "field 'mViewTextGroupInSell' and method 'onViewClicked'");
    target.mViewTextGroupInSell = Utils.castView(view, R.id.viewTextGroupInSell, "field 'mViewTextGroupInSell'", SellNumberMenuView.class);
    viewTextGroupInSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutGroup = Utils.findRequiredViewAsType(source, R.id.constraintLayoutGroup, "field 'mConstraintLayoutGroup'", ConstraintLayout.class);
    // Same pairing as the group entry above: the image is bound without a listener and the
    // FrameLayout that follows carries the click.
    target.mIvSellAdd = Utils.findRequiredViewAsType(source, R.id.ivSellAdd, "field 'mIvSellAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewTextAddCar, "field 'mViewTextAddCar' and method 'onViewClicked'");
    target.mViewTextAddCar = Utils.castView(view, R.id.viewTextAddCar, "field 'mViewTextAddCar'", FrameLayout.class);
    viewTextAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextCarInProgress, "field 'mViewTextCarInProgress' and method 'onViewClicked'");
    target.mViewTextCarInProgress = Utils.castView(view, R.id.viewTextCarInProgress, "field 'mViewTextCarInProgress'", SellNumberMenuView.class);
    viewTextCarInProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextCarNotSell, "field 'mViewTextCarNotSell' and method 'onViewClicked'");
    target.mViewTextCarNotSell = Utils.castView(view, R.id.viewTextCarNotSell, "field 'mViewTextCarNotSell'", SellNumberMenuView.class);
    viewTextCarNotSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyGroupTitle = Utils.findRequiredViewAsType(source, R.id.tvMyGroupTitle, "field 'mTvMyGroupTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllGroup, "field 'mTvAllGroup' and method 'onViewClicked'");
    target.mTvAllGroup = Utils.castView(view, R.id.tvAllGroup, "field 'mTvAllGroup'", TextView.class);
    tvAllGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextCarInSell, "field 'mViewTextCarInSell' and method 'onViewClicked'");
    target.mViewTextCarInSell = Utils.castView(view, R.id.viewTextCarInSell, "field 'mViewTextCarInSell'", SellNumberMenuView.class);
    viewTextCarInSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutCar = Utils.findRequiredViewAsType(source, R.id.constraintLayoutCar, "field 'mConstraintLayoutCar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewSellIncome, "field 'mViewSellIncome' and method 'onViewClicked'");
    // The remaining entry views are cast to TextImageNumberView; like the others they forward to
    // onViewClicked, so that method has to handle these ids too.
    target.mViewSellIncome = Utils.castView(view, R.id.viewSellIncome, "field 'mViewSellIncome'", TextImageNumberView.class);
    viewSellIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMyClientele, "field 'mViewMyClientele' and method 'onViewClicked'");
    target.mViewMyClientele = Utils.castView(view, R.id.viewMyClientele, "field 'mViewMyClientele'", TextImageNumberView.class);
    viewMyClientele = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvStoreInfo is looked up without a listener, while viewStoreInfo just after it gets one;
    // only the latter's id arrives at onViewClicked.
    target.mTvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tvStoreInfo, "field 'mTvStoreInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewStoreInfo, "field 'mViewStoreInfo' and method 'onViewClicked'");
    target.mViewStoreInfo = Utils.castView(view, R.id.viewStoreInfo, "field 'mViewStoreInfo'", TextImageNumberView.class);
    viewStoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutStoreInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayoutStoreInfo, "field 'mConstraintLayoutStoreInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iconCorporateRecommend, "field 'mIconCorporateRecommend' and method 'onViewClicked'");
    target.mIconCorporateRecommend = Utils.castView(view, R.id.iconCorporateRecommend, "field 'mIconCorporateRecommend'", TextImageNumberView.class);
    iconCorporateRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCertificationCenter, "field 'mViewCertificationCenter' and method 'onViewClicked'");
    target.mViewCertificationCenter = Utils.castView(view, R.id.viewCertificationCenter, "field 'mViewCertificationCenter'", TextImageNumberView.class);
    viewCertificationCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSellBankCard, "field 'mViewSellBankCard' and method 'onViewClicked'");
    target.mViewSellBankCard = Utils.castView(view, R.id.viewSellBankCard, "field 'mViewSellBankCard'", TextImageNumberView.class);
    viewSellBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTools = Utils.findRequiredViewAsType(source, R.id.tvTools, "field 'mTvTools'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewSellInvite, "field 'mViewSellInvite' and method 'onViewClicked'");
    target.mViewSellInvite = Utils.castView(view, R.id.viewSellInvite, "field 'mViewSellInvite'", TextImageNumberView.class);
    viewSellInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConstraintLayoutOther = Utils.findRequiredViewAsType(source, R.id.constraintLayoutOther, "field 'mConstraintLayoutOther'", ConstraintLayout.class);
    // A failure in any lookup leaves the fragment fields assigned so far and the earlier listeners
    // attached, since nothing here rolls back, and the caller never receives a binding it could
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvBaoJia, "field 'mTvBaoJia' and method 'onViewClicked'");
    target.mTvBaoJia = Utils.castView(view, R.id.tvBaoJia, "field 'mTvBaoJia'", TextView.class);
    tvBaoJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBaoJiaText, "field 'mTvBaoJiaText' and method 'onViewClicked'");
    target.mTvBaoJiaText = Utils.castView(view, R.id.tvBaoJiaText, "field 'mTvBaoJiaText'", TextView.class);
    tvBaoJiaText = view;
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
    // Copied to a local so the fragment's fields can still be cleared through it after this.target
    // is set to null.
    UserSellInfoFragment target = this.target;
    // A second call ends here with an IllegalStateException; without this check it would fail
    // later with a NullPointerException on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that, even if a later step throws, the binding counts as
    // released and further calls hit the check above.
    this.target = null;

    // Every fragment field assigned in the constructor is nulled, clickable or not, so the
    // fragment stops holding these views; fragment code touching these fields after unbind sees
    // null.
    target.mIvUserHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvUserArrow = null;
    target.mTvFavoriteCount = null;
    target.mTvFollowCount = null;
    target.mTvFavoriteCountText = null;
    target.mTvFollowCountText = null;
    target.mConstraintLayoutInfo = null;
    target.mViewOrderNumText = null;
    target.mViewTextTotalMoney = null;
    target.mViewTextPriceInfo = null;
    target.mTvMyDataTitle = null;
    target.mTvAllData = null;
    target.mViewTextFindCarInfo = null;
    target.mConstraintLayoutData = null;
    target.mViewTextNeedRefund = null;
    target.mViewTextNeedGroup = null;
    target.mViewTextNeedSendCar = null;
    target.mTvMyOrderTitle = null;
    target.mTvAllOrder = null;
    target.mViewTextNeedPay = null;
    target.mConstraintLayoutOrder = null;
    target.mViewTextGroupNotUse = null;
    target.mIvGroupAdd = null;
    target.mViewTextGroupAdd = null;
    target.mViewTextGroupNotSell = null;
    target.mTvMyCarTitle = null;
    target.mTvAllCar = null;
    target.mViewTextGroupInSell = null;
    target.mConstraintLayoutGroup = null;
    target.mIvSellAdd = null;
    target.mViewTextAddCar = null;
    target.mViewTextCarInProgress = null;
    target.mViewTextCarNotSell = null;
    target.mTvMyGroupTitle = null;
    target.mTvAllGroup = null;
    target.mViewTextCarInSell = null;
    target.mConstraintLayoutCar = null;
    target.mViewSellIncome = null;
    target.mViewMyClientele = null;
    target.mTvStoreInfo = null;
    target.mViewStoreInfo = null;
    target.mConstraintLayoutStoreInfo = null;
    target.mIconCorporateRecommend = null;
    target.mViewCertificationCenter = null;
    target.mViewSellBankCard = null;
    target.mTvTools = null;
    target.mViewSellInvite = null;
    target.mConstraintLayoutOther = null;
    target.mTvBaoJia = null;
    target.mTvBaoJiaText = null;

    // Each listener is an anonymous class capturing the fragment, so removing it stops a view that
    // outlives this binding from keeping the fragment reachable or calling onViewClicked on it.
    ivUserHead.setOnClickListener(null);
    ivUserHead = null;
    tvUserArrow.setOnClickListener(null);
    tvUserArrow = null;
    tvFavoriteCount.setOnClickListener(null);
    tvFavoriteCount = null;
    tvFollowCount.setOnClickListener(null);
    tvFollowCount = null;
    tvFavoriteCountText.setOnClickListener(null);
    tvFavoriteCountText = null;
    tvFollowCountText.setOnClickListener(null);
    tvFollowCountText = null;
    viewOrderNumText.setOnClickListener(null);
    viewOrderNumText = null;
    viewTextTotalMoney.setOnClickListener(null);
    viewTextTotalMoney = null;
    viewTextPriceInfo.setOnClickListener(null);
    viewTextPriceInfo = null;
    tvAllData.setOnClickListener(null);
    tvAllData = null;
    viewTextFindCarInfo.setOnClickListener(null);
    viewTextFindCarInfo = null;
    viewTextNeedRefund.setOnClickListener(null);
    viewTextNeedRefund = null;
    viewTextNeedGroup.setOnClickListener(null);
    viewTextNeedGroup = null;
    viewTextNeedSendCar.setOnClickListener(null);
    viewTextNeedSendCar = null;
    tvAllOrder.setOnClickListener(null);
    tvAllOrder = null;
    viewTextNeedPay.setOnClickListener(null);
    viewTextNeedPay = null;
    viewTextGroupNotUse.setOnClickListener(null);
    viewTextGroupNotUse = null;
    // viewTextGroupAdd and viewTextAddCar are cleared through their plain View fields like the
    // rest; their FrameLayout type matters only to the fragment.
    viewTextGroupAdd.setOnClickListener(null);
    viewTextGroupAdd = null;
    viewTextGroupNotSell.setOnClickListener(null);
    viewTextGroupNotSell = null;
    tvAllCar.setOnClickListener(null);
    tvAllCar = null;
    viewTextGroupInSell.setOnClickListener(null);
    viewTextGroupInSell = null;
    viewTextAddCar.setOnClickListener(null);
    viewTextAddCar = null;
    viewTextCarInProgress.setOnClickListener(null);
    viewTextCarInProgress = null;
    viewTextCarNotSell.setOnClickListener(null);
    viewTextCarNotSell = null;
    tvAllGroup.setOnClickListener(null);
    tvAllGroup = null;
    viewTextCarInSell.setOnClickListener(null);
    viewTextCarInSell = null;
    viewSellIncome.setOnClickListener(null);
    viewSellIncome = null;
    viewMyClientele.setOnClickListener(null);
    viewMyClientele = null;
    viewStoreInfo.setOnClickListener(null);
    viewStoreInfo = null;
    iconCorporateRecommend.setOnClickListener(null);
    iconCorporateRecommend = null;
    viewCertificationCenter.setOnClickListener(null);
    viewCertificationCenter = null;
    viewSellBankCard.setOnClickListener(null);
    viewSellBankCard = null;
    viewSellInvite.setOnClickListener(null);
    viewSellInvite = null;
    tvBaoJia.setOnClickListener(null);
    tvBaoJia = null;
    // The last pair; after it target and every private view field here are null, so this object
    // holds neither views nor the fragment.
    tvBaoJiaText.setOnClickListener(null);
    tvBaoJiaText = null;
  }
}
