/*
 * Binds the view fields of a GroupBuyCarPayActivity to views looked up by id in its layout, and
 * sends clicks on ten of those views to the activity's single onViewClicked handler. The
 * constructor does every lookup once, in layout order, and fails at once if an id is missing or
 * has the wrong widget type. Each clickable view is also kept in a private field, because unbind
 * needs it to detach the listener. The binding holds the target until unbind, which may run only
 * once: it clears the target's fields, removes the listeners and drops its own references.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class GroupBuyCarPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what detects a
   * second unbind.
   */
  private GroupBuyCarPayActivity target;

  /**
   * Keeps the view that received a click listener, so unbind can remove that listener without
   * another lookup.
   */
  private View viewBack;

  private View viewAlipaySelect;

  private View viewPayAlipay;

  private View viewWechatSelect;

  private View viewPayWechat;

  private View viewPayOk;

  private View viewReceiveTimePromise;

  private View viewPricePromise;

  private View viewCardCameraLayout;

  private View viewCardCameraReverseLayout;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity window.
   */
  @UiThread
  public GroupBuyCarPayActivity_ViewBinding(GroupBuyCarPayActivity target) {
    // Needs the activity's window to exist, so this runs once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyCarPayActivity_ViewBinding(final GroupBuyCarPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws if the view in the layout is of
    // another type.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click goes to this one method with the clicked view, so that method must
        // tell the ten views apart itself.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; these display-only
    // views get no listener and no saved reference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCatalogname = Utils.findRequiredViewAsType(source, R.id.tv_catalogname, "field 'mTvCatalogname'", TextView.class);
    target.mTvOutInLook = Utils.findRequiredViewAsType(source, R.id.tv_out_in_look, "field 'mTvOutInLook'", TextView.class);
    target.mTvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'mTvGuidePrice'", TextView.class);
    target.mTvWantPrice = Utils.findRequiredViewAsType(source, R.id.tv_want_price, "field 'mTvWantPrice'", TextView.class);
    target.mTvMCarCount = Utils.findRequiredViewAsType(source, R.id.tv_mCarCount, "field 'mTvMCarCount'", TextView.class);
    target.mTvMTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_mTotalMoney_title, "field 'mTvMTotalMoneyTitle'", TextView.class);
    target.mTvMTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_mTotalMoney, "field 'mTvMTotalMoney'", TextView.class);
    target.mTvMPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_mPayMoney, "field 'mTvMPayMoney'", TextView.class);
    target.mAliPayMessage = Utils.findRequiredViewAsType(source, R.id.aliPayMessage, "field 'mAliPayMessage'", TextView.class);
    // The Alipay option has two click targets, this selector text and the pay_alipay row below,
    // and both call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_alipay_select, "field 'mTvAlipaySelect' and method 'onViewClicked'");
    target.mTvAlipaySelect = Utils.castView(view, R.id.tv_alipay_select, "field 'mTvAlipaySelect'", TextView.class);
    viewAlipaySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay, "field 'mPayAlipay' and method 'onViewClicked'");
    target.mPayAlipay = Utils.castView(view, R.id.pay_alipay, "field 'mPayAlipay'", RelativeLayout.class);
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mWeChatMessage = Utils.findRequiredViewAsType(source, R.id.weChatMessage, "field 'mWeChatMessage'", TextView.class);
    // The WeChat option mirrors the Alipay pair: a selector text and a pay_wechat row, each with
    // its own listener.
    view = Utils.findRequiredView(source, R.id.tv_wechat_select, "field 'mTvWechatSelect' and method 'onViewClicked'");
    target.mTvWechatSelect = Utils.castView(view, R.id.tv_wechat_select, "field 'mTvWechatSelect'", TextView.class);
    viewWechatSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'mPayWechat' and method 'onViewClicked'");
    target.mPayWechat = Utils.castView(view, R.id.pay_wechat, "field 'mPayWechat'", RelativeLayout.class);
    viewPayWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mMNestedScrollView'", NestedScrollView.class);
    // The pay confirmation text is clickable; the base_pay_ok layout around it is bound below with
    // no listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_ok, "field 'mTvPayOk' and method 'onViewClicked'");
    target.mTvPayOk = Utils.castView(view, R.id.tv_pay_ok, "field 'mTvPayOk'", TextView.class);
    viewPayOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBasePayOk = Utils.findRequiredViewAsType(source, R.id.base_pay_ok, "field 'mBasePayOk'", LinearLayout.class);
    target.mTvReceiveTimePromise = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimePromise, "field 'mTvReceiveTimePromise'", TextView.class);
    target.mTvReceiveTimePromiseSelect = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimePromiseSelect, "field 'mTvReceiveTimePromiseSelect'", TextView.class);
    // The row, not its two inner texts, takes the click for the receive-time promise.
    view = Utils.findRequiredView(source, R.id.rlReceiveTimePromise, "field 'mRlReceiveTimePromise' and method 'onViewClicked'");
    target.mRlReceiveTimePromise = Utils.castView(view, R.id.rlReceiveTimePromise, "field 'mRlReceiveTimePromise'", RelativeLayout.class);
    viewReceiveTimePromise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPricePromise = Utils.findRequiredViewAsType(source, R.id.tvPricePromise, "field 'mTvPricePromise'", TextView.class);
    target.mTvPricePromiseSelect = Utils.findRequiredViewAsType(source, R.id.tvPricePromiseSelect, "field 'mTvPricePromiseSelect'", TextView.class);
    // The price-promise row follows the same pattern: two plain texts and one clickable
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlPricePromise, "field 'mRlPricePromise' and method 'onViewClicked'");
    target.mRlPricePromise = Utils.castView(view, R.id.rlPricePromise, "field 'mRlPricePromise'", RelativeLayout.class);
    viewPricePromise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLl4SService = Utils.findRequiredViewAsType(source, R.id.ll4SService, "field 'mLl4SService'", LinearLayout.class);
    target.mTvUploadImageText = Utils.findRequiredViewAsType(source, R.id.tvUploadImageText, "field 'mTvUploadImageText'", TextView.class);
    target.mCardCamera = Utils.findRequiredViewAsType(source, R.id.card_camera, "field 'mCardCamera'", ImageView.class);
    target.mIvCardCameraTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_tip, "field 'mIvCardCameraTip'", TextView.class);
    // The front card-photo area: the ImageView and tip text above are plain fields, and only this
    // surrounding layout takes clicks.
    view = Utils.findRequiredView(source, R.id.card_camera_layout, "field 'mCardCameraLayout' and method 'onViewClicked'");
    target.mCardCameraLayout = Utils.castView(view, R.id.card_camera_layout, "field 'mCardCameraLayout'", RelativeLayout.class);
    viewCardCameraLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCardCameraReverse = Utils.findRequiredViewAsType(source, R.id.card_camera_reverse, "field 'mCardCameraReverse'", ImageView.class);
    target.mIvCardCameraReverseTip = Utils.findRequiredViewAsType(source, R.id.iv_card_camera_reverse_tip, "field 'mIvCardCameraReverseTip'", TextView.class);
    // The reverse card-photo area repeats the front one, with its own image, tip and clickable
    // layout.
    view = Utils.findRequiredView(source, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout' and method 'onViewClicked'");
    target.mCardCameraReverseLayout = Utils.castView(view, R.id.card_camera_reverse_layout, "field 'mCardCameraReverseLayout'", RelativeLayout.class);
    viewCardCameraReverseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last lookup; if any earlier lookup threw, the fields after it stay unset and no
    // listeners after it are attached.
    target.mLlUploadImage = Utils.findRequiredViewAsType(source, R.id.llUploadImage, "field 'mLlUploadImage'", LinearLayout.class);
  }

  /**
   * Callers and any override of this method must call it, per CallSuper, so that every field and
   * listener is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local variable, so the field can be cleared first while the fields
    // are still reached through the copy.
    GroupBuyCarPayActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null stops it from holding the views after they are
    // torn down; later code in the activity must not use them.
    target.mBack = null;
    target.mTitle = null;
    target.mTvCatalogname = null;
    target.mTvOutInLook = null;
    target.mTvGuidePrice = null;
    target.mTvWantPrice = null;
    target.mTvMCarCount = null;
    target.mTvMTotalMoneyTitle = null;
    target.mTvMTotalMoney = null;
    target.mTvMPayMoney = null;
    target.mAliPayMessage = null;
    target.mTvAlipaySelect = null;
    target.mPayAlipay = null;
    target.mWeChatMessage = null;
    target.mTvWechatSelect = null;
    target.mPayWechat = null;
    target.mMNestedScrollView = null;
    target.mTvPayOk = null;
    target.mBasePayOk = null;
    target.mTvReceiveTimePromise = null;
    target.mTvReceiveTimePromiseSelect = null;
    target.mRlReceiveTimePromise = null;
    target.mTvPricePromise = null;
    target.mTvPricePromiseSelect = null;
    target.mRlPricePromise = null;
    target.mLl4SService = null;
    target.mTvUploadImageText = null;
    target.mCardCamera = null;
    target.mIvCardCameraTip = null;
    target.mCardCameraLayout = null;
    target.mCardCameraReverse = null;
    target.mIvCardCameraReverseTip = null;
    target.mCardCameraReverseLayout = null;
    target.mLlUploadImage = null;

    // Removing each listener breaks the link from the view to a listener that refers to the
    // activity, then the saved view reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAlipaySelect.setOnClickListener(null);
    viewAlipaySelect = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewWechatSelect.setOnClickListener(null);
    viewWechatSelect = null;
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayOk.setOnClickListener(null);
    viewPayOk = null;
    viewReceiveTimePromise.setOnClickListener(null);
    viewReceiveTimePromise = null;
    viewPricePromise.setOnClickListener(null);
    viewPricePromise = null;
    viewCardCameraLayout.setOnClickListener(null);
    viewCardCameraLayout = null;
    viewCardCameraReverseLayout.setOnClickListener(null);
    viewCardCameraReverseLayout = null;
  }
}
