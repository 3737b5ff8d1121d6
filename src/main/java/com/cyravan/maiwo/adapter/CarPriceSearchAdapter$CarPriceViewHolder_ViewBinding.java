/*
 * Attaches a car-price search result row to CarPriceSearchAdapter.CarPriceViewHolder: the car
 * name, the price text and the clickable root layout. unbind sets those fields to null and throws
 * if the binding was already cleared.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarPriceSearchAdapter$CarPriceViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that was filled. unbind sets this to null, so a repeated call can be recognised.
     */
    private CarPriceSearchAdapter.CarPriceViewHolder target;

    @UiThread
    public CarPriceSearchAdapter$CarPriceViewHolder_ViewBinding(CarPriceSearchAdapter.CarPriceViewHolder carPriceViewHolder, View view) {
        this.target = carPriceViewHolder;
        // Each lookup throws an exception naming the field if item_car_price_search lacks the id
        // or the view has a different type.
        carPriceViewHolder.mCarName = Utils.findRequiredViewAsType(view, R.id.car_name, "field 'mCarName'", TextView.class);
        carPriceViewHolder.mCarPrice = Utils.findRequiredViewAsType(view, R.id.car_price, "field 'mCarPrice'", TextView.class);
        carPriceViewHolder.mCarRootView = Utils.findRequiredViewAsType(view, R.id.car_root_view, "field 'mCarRootView'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CarPriceSearchAdapter.CarPriceViewHolder carPriceViewHolder = this.target;
        // A second unbind call finds a null target and throws.
        if (carPriceViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        carPriceViewHolder.mCarName = null;
        carPriceViewHolder.mCarPrice = null;
        carPriceViewHolder.mCarRootView = null;
    }
}
