/*
 * Binds the OrderSendCarActivity layout into that activity's fields: seventeen views, including a
 * RadioGroup with two RadioButtons and four EditTexts. Four of them (back, delivery_apply,
 * modify_cancel and modify_confirm) also get debounced click listeners that pass the clicked view
 * to onViewClicked(View). Those four are kept in private fields so unbind can detach them. Lookups
 * are rooted at the activity's decor view unless another root is given, and a missing or mistyped
 * id throws IllegalStateException during construction. unbind can run once; it clears every field
 * and listener.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class OrderSendCarActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind relies on this.
     */
    private OrderSendCarActivity target;

    private View viewBack;
    private View viewDeliveryApply;
    private View viewModifyCancel;
    private View viewModifyConfirm;

    @UiThread
    public OrderSendCarActivity_ViewBinding(OrderSendCarActivity target) {
        // Uses the whole window as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSendCarActivity_ViewBinding(final OrderSendCarActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler method; it is the text of the
        // thrown exception if R.id.back is missing.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
        target.mFrameEditText = Utils.findRequiredViewAsType(source, R.id.frameEditText, "field 'mFrameEditText'", EditText.class);
        // The two radio buttons and their group are bound as separate fields, so the activity can
        // use either a single button or the group.
        target.mCustomerGetCheck = Utils.findRequiredViewAsType(source, R.id.customer_get_check, "field 'mCustomerGetCheck'", RadioButton.class);
        target.mLogisticsSendCheck = Utils.findRequiredViewAsType(source, R.id.logistics_send_check, "field 'mLogisticsSendCheck'", RadioButton.class);
        target.mLogisticsGroup = Utils.findRequiredViewAsType(source, R.id.logistics_group, "field 'mLogisticsGroup'", RadioGroup.class);
        target.mLogisticsLayout = Utils.findRequiredViewAsType(source, R.id.logistics_layout, "field 'mLogisticsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delivery_apply, "field 'mDeliveryApply' and method 'onViewClicked'");
        target.mDeliveryApply = Utils.castView(view, R.id.delivery_apply, "field 'mDeliveryApply'", Button.class);
        viewDeliveryApply = view;
        // All four clickable views share one handler, and the debounce gate is shared too, so at
        // most one of them fires per main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three EditTexts get no listeners, so unbind only clears their field references.
        target.mCarPeopleName = Utils.findRequiredViewAsType(source, R.id.car_people_name, "field 'mCarPeopleName'", EditText.class);
        target.mDeliveryPeoplePhone = Utils.findRequiredViewAsType(source, R.id.delivery_people_phone, "field 'mDeliveryPeoplePhone'", EditText.class);
        target.mDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.delivery_company, "field 'mDeliveryCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_cancel, "field 'mModifyCancel' and method 'onViewClicked'");
        target.mModifyCancel = Utils.castView(view, R.id.modify_cancel, "field 'mModifyCancel'", TextView.class);
        viewModifyCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_confirm, "field 'mModifyConfirm' and method 'onViewClicked'");
        target.mModifyConfirm = Utils.castView(view, R.id.modify_confirm, "field 'mModifyConfirm'", TextView.class);
        viewModifyConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like every lookup above, this one throws if the id is absent, which aborts the whole
        // binding.
        target.mModifyLayout = Utils.findRequiredViewAsType(source, R.id.modify_layout, "field 'mModifyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSendCarActivity target = this.target;
        // Rejects a second unbind so fields and listeners are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mName = null;
        target.mPhone = null;
        target.mCardNumber = null;
        target.mFrameEditText = null;
        target.mCustomerGetCheck = null;
        target.mLogisticsSendCheck = null;
        target.mLogisticsGroup = null;
        target.mLogisticsLayout = null;
        target.mDeliveryApply = null;
        target.mCarPeopleName = null;
        target.mDeliveryPeoplePhone = null;
        target.mDeliveryCompany = null;
        target.mModifyCancel = null;
        target.mModifyConfirm = null;
        target.mModifyLayout = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // captured target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDeliveryApply.setOnClickListener(null);
        viewDeliveryApply = null;
        viewModifyCancel.setOnClickListener(null);
        viewModifyCancel = null;
        viewModifyConfirm.setOnClickListener(null);
        viewModifyConfirm = null;
    }
}
