/*
 * Attaches the nine child views of a car-owner row to the fields of a CarOwnerAdapter.ViewHolder,
 * and detaches them again. The constructor finds each text and image view by id inside the
 * inflated row and stores it on the holder. unbind sets the same fields to null. The stored target
 * is the only state, so unbind succeeds only once per binding.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarOwnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that was filled. unbind sets this to null so a repeated call can be recognised.
     */
    private CarOwnerAdapter.ViewHolder target;

    @UiThread
    public CarOwnerAdapter$ViewHolder_ViewBinding(CarOwnerAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws an exception naming the field if item_car_owner_info has no view with
        // that id or the view is of another type.
        viewHolder.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        viewHolder.mPhone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'mPhone'", TextView.class);
        viewHolder.mCarName = Utils.findRequiredViewAsType(view, R.id.car_name, "field 'mCarName'", TextView.class);
        viewHolder.mPrice = Utils.findRequiredViewAsType(view, R.id.price, "field 'mPrice'", TextView.class);
        viewHolder.mCarColor = Utils.findRequiredViewAsType(view, R.id.car_color, "field 'mCarColor'", TextView.class);
        viewHolder.mCarNumber = Utils.findRequiredViewAsType(view, R.id.car_number, "field 'mCarNumber'", TextView.class);
        viewHolder.mIdCardImage = Utils.findRequiredViewAsType(view, R.id.id_card_image, "field 'mIdCardImage'", ImageView.class);
        // The field is bound to the resource id driving_license_iamge exactly as that id is named
        // in R.
        viewHolder.mDrivingLicenseImage = Utils.findRequiredViewAsType(view, R.id.driving_license_iamge, "field 'mDrivingLicenseImage'", ImageView.class);
        viewHolder.mCarCertificateImage = Utils.findRequiredViewAsType(view, R.id.car_certificate_image, "field 'mCarCertificateImage'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CarOwnerAdapter.ViewHolder viewHolder = this.target;
        // A null target means the bindings were already cleared, so this call throws instead.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After the target is cleared, all nine fields are set to null so the holder no longer
        // references the row's views.
        this.target = null;
        viewHolder.mName = null;
        viewHolder.mPhone = null;
        viewHolder.mCarName = null;
        viewHolder.mPrice = null;
        viewHolder.mCarColor = null;
        viewHolder.mCarNumber = null;
        viewHolder.mIdCardImage = null;
        viewHolder.mDrivingLicenseImage = null;
        viewHolder.mCarCertificateImage = null;
    }
}
