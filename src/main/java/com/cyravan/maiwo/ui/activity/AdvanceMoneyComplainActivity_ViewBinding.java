/*
 * Wires AdvanceMoneyComplainActivity to its layout. The constructor looks up each view by id in
 * source, casts it and stores it in the matching target field. For the six clickable views it also
 * keeps the view and installs a listener that forwards to the target's click handler. unbind
 * reverses this by nulling every field and removing those listeners. The one-argument constructor
 * searches the window's decor view, so the activity's content must be set before binding, and
 * unbind may run only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class AdvanceMoneyComplainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private AdvanceMoneyComplainActivity target;

  /**
   * This field and the five view fields below are kept only so unbind can remove the listeners
   * installed on them.
   */
  private View backView;

  private View contactUsImageView;

  private View selectImageLayoutView;

  private View complainApplyView;

  private View complainConfirmView;

  private View phoneView;

  @UiThread
  public AdvanceMoneyComplainActivity_ViewBinding(AdvanceMoneyComplainActivity target) {
    // Searches the whole window, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyComplainActivity_ViewBinding(final AdvanceMoneyComplainActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // Fails if the view is not an ImageView, so a type change in the layout shows up at bind time.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks, on any debounced view, until the re-enable
    // it posts to the main thread has run, so a quick double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_us_image, "field 'mContactUsImage' and method 'onViewClicked'");
    target.mContactUsImage = Utils.castView(view, R.id.contact_us_image, "field 'mContactUsImage'", ImageView.class);
    contactUsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'mOrderId'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarPrice'", TextView.class);
    target.mCarOutlook = Utils.findRequiredViewAsType(source, R.id.car_outlook, "field 'mCarOutlook'", TextView.class);
    target.mCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'mCarGuidePrice'", TextView.class);
    target.mCarPriceTrend = Utils.findRequiredViewAsType(source, R.id.car_price_trend, "field 'mCarPriceTrend'", ImageView.class);
    target.mCarPriceChange = Utils.findRequiredViewAsType(source, R.id.car_price_change, "field 'mCarPriceChange'", TextView.class);
    target.mGuidePriceLayout = Utils.findRequiredViewAsType(source, R.id.guide_price_layout, "field 'mGuidePriceLayout'", LinearLayout.class);
    target.mPayedMoney = Utils.findRequiredViewAsType(source, R.id.payed_money, "field 'mPayedMoney'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
    target.mCarCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'mCarCount'", TextView.class);
    target.mComplaintOne = Utils.findRequiredViewAsType(source, R.id.complaint_one, "field 'mComplaintOne'", RadioButton.class);
    target.mComplaintTwo = Utils.findRequiredViewAsType(source, R.id.complaint_two, "field 'mComplaintTwo'", RadioButton.class);
    target.mComplaintOther = Utils.findRequiredViewAsType(source, R.id.complaint_other, "field 'mComplaintOther'", RadioButton.class);
    target.mComplaintGroup = Utils.findRequiredViewAsType(source, R.id.complaint_group, "field 'mComplaintGroup'", RadioGroup.class);
    target.mComplaintInputMessage = Utils.findRequiredViewAsType(source, R.id.complaint_input_message, "field 'mComplaintInputMessage'", EditText.class);
    target.mComplaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'mComplaintContent'", LinearLayout.class);
    // Add-photo tile; its click reaches setPickPhoto through onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_image_layout, "field 'mSelectImageLayout' and method 'onViewClicked'");
    target.mSelectImageLayout = Utils.castView(view, R.id.select_image_layout, "field 'mSelectImageLayout'", RelativeLayout.class);
    selectImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSelectImageParent = Utils.findRequiredViewAsType(source, R.id.select_image_parent, "field 'mSelectImageParent'", LinearLayout.class);
    // Submit button; its click reaches submitComplaint through the same debounced path.
    view = Utils.findRequiredView(source, R.id.complain_apply, "field 'mComplainApply' and method 'onViewClicked'");
    target.mComplainApply = Utils.castView(view, R.id.complain_apply, "field 'mComplainApply'", Button.class);
    complainApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mComplaintTip = Utils.findRequiredViewAsType(source, R.id.complaint_tip, "field 'mComplaintTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complain_confirm, "field 'mComplainConfirm' and method 'onViewClicked'");
    target.mComplainConfirm = Utils.castView(view, R.id.complain_confirm, "field 'mComplainConfirm'", TextView.class);
    complainConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mComplaintSuccessLayout = Utils.findRequiredViewAsType(source, R.id.complaint_success_layout, "field 'mComplaintSuccessLayout'", RelativeLayout.class);
    // The phone text is the one bound view whose listener calls the no-argument handler.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Must run at most once; afterwards the activity's view fields are null, so any later use of
   * them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvanceMoneyComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before everything else, so a repeated call fails at the check above instead of
    // touching the views again.
    this.target = null;

    // Dropping every field lets the views be collected even if the activity object outlives its
    // layout.
    target.mBack = null;
    target.mTitle = null;
    target.mContactUsImage = null;
    target.mOrderId = null;
    target.mUserImage = null;
    target.mName = null;
    target.mCompany = null;
    target.mCarName = null;
    target.mCarPrice = null;
    target.mCarOutlook = null;
    target.mCarGuidePrice = null;
    target.mCarPriceTrend = null;
    target.mCarPriceChange = null;
    target.mGuidePriceLayout = null;
    target.mPayedMoney = null;
    target.mOrderMoney = null;
    target.mCarCount = null;
    target.mComplaintOne = null;
    target.mComplaintTwo = null;
    target.mComplaintOther = null;
    target.mComplaintGroup = null;
    target.mComplaintInputMessage = null;
    target.mComplaintContent = null;
    target.mSelectImageLayout = null;
    target.mSelectImageParent = null;
    target.mComplainApply = null;
    target.mNestedScrollView = null;
    target.mTextView = null;
    target.mComplaintTip = null;
    target.mComplainConfirm = null;
    target.mComplaintSuccessLayout = null;
    target.mPhone = null;

    // Detaching the listeners removes the views' references back to the activity, since each
    // listener captured the target.
    backView.setOnClickListener(null);
    backView = null;
    contactUsImageView.setOnClickListener(null);
    contactUsImageView = null;
    selectImageLayoutView.setOnClickListener(null);
    selectImageLayoutView = null;
    complainApplyView.setOnClickListener(null);
    complainApplyView = null;
    complainConfirmView.setOnClickListener(null);
    complainConfirmView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
