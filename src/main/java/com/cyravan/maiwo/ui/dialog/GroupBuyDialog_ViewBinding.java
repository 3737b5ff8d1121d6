/*
 * Wires the annotated fields and the onViewClicked handler of GroupBuyDialog to the views of its
 * layout, and releases them in unbind. The constructor finds each view by id under a source view
 * and casts it to the field's type. It then attaches a debouncing click listener to the add,
 * reduce and confirm views, and each listener forwards to onViewClicked. Those three views are
 * held in fields of their own so that unbind can detach the listeners after it clears the dialog's
 * references.
 */
package com.cyravan.maiwo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.FlowLayout;

public class GroupBuyDialog_ViewBinding implements Unbinder {
    private GroupBuyDialog target;

    private View addCountView;
    private View reduceCountView;
    private View confirmBuyView;

    @UiThread
    public GroupBuyDialog_ViewBinding(GroupBuyDialog target) {
        // Looks views up under the dialog window's decor view, so it must run after the content
        // view is set, as GroupBuyDialog.initView does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyDialog_ViewBinding(final GroupBuyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the description string names the field in that error.
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
        target.mSelectColor = Utils.findRequiredViewAsType(source, R.id.select_color, "field 'mSelectColor'", TextView.class);
        target.mCarLeftCount = Utils.findRequiredViewAsType(source, R.id.car_left_count, "field 'mCarLeftCount'", TextView.class);
        target.mCarColorFlowLayout = Utils.findRequiredViewAsType(source, R.id.car_color_flowLayout, "field 'mCarColorFlowLayout'", FlowLayout.class);
        // A view that has both a field and a click handler is found once, then cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.order_car_count_add, "field 'mOrderCarCountAdd' and method 'onViewClicked'");
        target.mOrderCarCountAdd = Utils.castView(view, R.id.order_car_count_add, "field 'mOrderCarCountAdd'", TextView.class);
        addCountView = view;
        // The listener filters rapid repeated clicks and passes the view to onViewClicked, which
        // tells add, reduce and confirm apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderCarCount = Utils.findRequiredViewAsType(source, R.id.order_car_count, "field 'mOrderCarCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_car_count_reduce, "field 'mOrderCarCountReduce' and method 'onViewClicked'");
        target.mOrderCarCountReduce = Utils.castView(view, R.id.order_car_count_reduce, "field 'mOrderCarCountReduce'", TextView.class);
        reduceCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_buy, "field 'mConfirmBuy' and method 'onViewClicked'");
        target.mConfirmBuy = Utils.castView(view, R.id.confirm_buy, "field 'mConfirmBuy'", TextView.class);
        confirmBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPayMoney = null;
        target.mSelectColor = null;
        target.mCarLeftCount = null;
        target.mCarColorFlowLayout = null;
        target.mOrderCarCountAdd = null;
        target.mOrderCarCount = null;
        target.mOrderCarCountReduce = null;
        target.mConfirmBuy = null;
        target.mCarImage = null;

        // Removing the listeners drops the anonymous classes' references to the captured dialog,
        // and the view fields are then nulled as well.
        addCountView.setOnClickListener(null);
        addCountView = null;
        reduceCountView.setOnClickListener(null);
        reduceCountView = null;
        confirmBuyView.setOnClickListener(null);
        confirmBuyView = null;
    }
}
