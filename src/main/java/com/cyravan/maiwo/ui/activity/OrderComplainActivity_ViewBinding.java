/*
 * Wires the views of an OrderComplainActivity layout into that activity's fields, sends six of
 * them to its click handlers, and undoes both on request. The two-argument constructor looks up
 * each view by resource id under a root view, casts it to the field's widget type and stores it on
 * the target. Clickable views are also kept in private fields so that unbind can detach their
 * listeners later. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set. unbind can run once per instance; a second call throws.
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

public class OrderComplainActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; set in the constructor and cleared first in unbind, where
     * null marks that unbinding has already happened.
     */
    private OrderComplainActivity target;

    /**
     * Views that were given click listeners, held so unbind can still remove those listeners after
     * the activity's own fields are nulled.
     */
    private View viewBack;
    private View viewContactUsImage;
    private View viewSelectImageLayout;
    private View viewComplainApply;
    private View viewComplainConfirm;
    private View viewPhone;

    @UiThread
    public OrderComplainActivity_ViewBinding(OrderComplainActivity target) {
        // Delegates with the decor view as the root, so every id is searched across the whole
        // window hierarchy rather than one subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderComplainActivity_ViewBinding(final OrderComplainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent, so a layout missing a bound id fails here at bind time rather than later with a
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView; the same raw view is kept in
        // viewBack for removing its listener.
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops further clicks that arrive before its shared gate
        // reopens on the next main-thread pass, so a double tap reaches onViewClicked once; the
        // tapped view is passed on so one handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain bindings use findRequiredViewAsType, which does the lookup and the type check in
        // one call; these views get no listener and so need no private copy.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contact_us_image, "field 'mContactUsImage' and method 'onViewClicked'");
        target.mContactUsImage = Utils.castView(view, R.id.contact_us_image, "field 'mContactUsImage'", ImageView.class);
        viewContactUsImage = view;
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
        // The whole image-selection container is the click target here, bound as a RelativeLayout
        // rather than a child widget.
        view = Utils.findRequiredView(source, R.id.select_image_layout, "field 'mSelectImageLayout' and method 'onViewClicked'");
        target.mSelectImageLayout = Utils.castView(view, R.id.select_image_layout, "field 'mSelectImageLayout'", RelativeLayout.class);
        viewSelectImageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSelectImageParent = Utils.findRequiredViewAsType(source, R.id.select_image_parent, "field 'mSelectImageParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.complain_apply, "field 'mComplainApply' and method 'onViewClicked'");
        target.mComplainApply = Utils.castView(view, R.id.complain_apply, "field 'mComplainApply'", Button.class);
        viewComplainApply = view;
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
        viewComplainConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mComplaintSuccessLayout = Utils.findRequiredViewAsType(source, R.id.complaint_success_layout, "field 'mComplaintSuccessLayout'", RelativeLayout.class);
        // Unlike the other five click targets, the phone view calls the no-argument onViewClicked
        // overload, so that handler receives no view.
        view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
        target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing this.target lets the rest of the method keep using
        // the activity, while a second unbind call sees null and throws.
        OrderComplainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views; code in the
        // activity that touches them after this gets null.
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

        // The anonymous listeners capture the target, so removing them stops a view that outlives
        // the binding from still calling into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewContactUsImage.setOnClickListener(null);
        viewContactUsImage = null;
        viewSelectImageLayout.setOnClickListener(null);
        viewSelectImageLayout = null;
        viewComplainApply.setOnClickListener(null);
        viewComplainApply = null;
        viewComplainConfirm.setOnClickListener(null);
        viewComplainConfirm = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
    }
}
