/*
 * Attaches the four views of a car-parameter row to CarParamsAdapter.ViewHolder: the group title,
 * its enclosing layout, the parameter name and the parameter value. unbind sets them to null. The
 * stored target lets unbind detect, and reject, a second call.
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

public class CarParamsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that was filled. unbind sets this to null to mark the binding as released.
     */
    private CarParamsAdapter.ViewHolder target;

    @UiThread
    public CarParamsAdapter$ViewHolder_ViewBinding(CarParamsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws an exception naming the field if item_car_params lacks the id or the
        // view has another type.
        viewHolder.mRootTitle = Utils.findRequiredViewAsType(view, R.id.root_title, "field 'mRootTitle'", TextView.class);
        viewHolder.mRootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
        viewHolder.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        viewHolder.mValue = Utils.findRequiredViewAsType(view, R.id.value, "field 'mValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CarParamsAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            // unbind may succeed only once; any later call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mRootTitle = null;
        viewHolder.mRootLayout = null;
        viewHolder.mName = null;
        viewHolder.mValue = null;
    }
}
