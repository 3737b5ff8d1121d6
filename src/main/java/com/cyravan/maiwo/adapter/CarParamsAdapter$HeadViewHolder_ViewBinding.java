/*
 * Attaches the car-name text view of the car-parameters header to CarParamsAdapter.HeadViewHolder,
 * and detaches it in unbind. unbind throws if called a second time.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarParamsAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private CarParamsAdapter.HeadViewHolder target;

    @UiThread
    public CarParamsAdapter$HeadViewHolder_ViewBinding(CarParamsAdapter.HeadViewHolder headViewHolder, View view) {
        this.target = headViewHolder;
        // Throws an exception naming mCarName if car_params_header has no TextView with this id.
        headViewHolder.mCarName = Utils.findRequiredViewAsType(view, R.id.car_name, "field 'mCarName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CarParamsAdapter.HeadViewHolder headViewHolder = this.target;
        // A null target means unbind has already cleared the binding.
        if (headViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headViewHolder.mCarName = null;
    }
}
