/*
 * Connects CompanyIdentityResultFragment to its inflated layout. The constructor looks up each
 * annotated view by id, casts it to the field's type and assigns it, then wires the apply button's
 * clicks to onViewClicked. unbind reverses this by nulling the fields and removing the listener,
 * so the fragment holds no views after onDestroyView. The bindings can be cleared only once.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CompanyIdentityResultFragment_ViewBinding implements Unbinder {
    private CompanyIdentityResultFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View identificationApplyView;

    @UiThread
    public CompanyIdentityResultFragment_ViewBinding(final CompanyIdentityResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing from
        // the layout or the view has another type.
        target.mIdentificationStatusImage = Utils.findRequiredViewAsType(source, R.id.identification_status_image, "field 'mIdentificationStatusImage'", ImageView.class);
        target.mIdentificationStatus = Utils.findRequiredViewAsType(source, R.id.identification_status, "field 'mIdentificationStatus'", TextView.class);
        target.mIdentificationMessage = Utils.findRequiredViewAsType(source, R.id.identification_message, "field 'mIdentificationMessage'", TextView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        target.mCompanyCity = Utils.findRequiredViewAsType(source, R.id.company_city, "field 'mCompanyCity'", TextView.class);
        target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'mCompanyType'", TextView.class);
        target.recommendPeople = Utils.findRequiredViewAsType(source, R.id.recommendPeople, "field 'recommendPeople'", TextView.class);
        target.mIdentificationInfoLayout = Utils.findRequiredViewAsType(source, R.id.identification_info_layout, "field 'mIdentificationInfoLayout'", LinearLayout.class);
        // The button is looked up once as a plain View so that the same reference serves both the
        // field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.identification_apply, "field 'mIdentificationApply' and method 'onViewClicked'");
        target.mIdentificationApply = Utils.castView(view, R.id.identification_apply, "field 'mIdentificationApply'", Button.class);
        identificationApplyView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do
        // not run onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CompanyIdentityResultFragment target = this.target;
        // A null target means unbind already ran, so a second call is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdentificationStatusImage = null;
        target.mIdentificationStatus = null;
        target.mIdentificationMessage = null;
        target.mCompanyName = null;
        target.mCompanyCity = null;
        target.mCompanyType = null;
        target.recommendPeople = null;
        target.mIdentificationInfoLayout = null;
        target.mIdentificationApply = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        identificationApplyView.setOnClickListener(null);
        identificationApplyView = null;
    }
}
