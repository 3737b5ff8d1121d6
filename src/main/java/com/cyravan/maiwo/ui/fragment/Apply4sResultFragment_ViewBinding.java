/*
 * Looks up nine views of the result fragment and assigns them to its fields, and sends clicks on
 * the action button to onViewClicked through a debouncing listener. The clicked view is kept in
 * clickView so that unbind can detach the listener again. unbind nulls target first, so a second
 * call throws IllegalStateException, and it then clears every field it set.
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

public class Apply4sResultFragment_ViewBinding implements Unbinder {
  private Apply4sResultFragment target;

  private View clickView;

  @UiThread
  public Apply4sResultFragment_ViewBinding(final Apply4sResultFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is of another type.
    target.mIdentificationStatusImage = Utils.findRequiredViewAsType(source, R.id.identification_status_image, "field 'mIdentificationStatusImage'", ImageView.class);
    target.mIdentificationStatus = Utils.findRequiredViewAsType(source, R.id.identification_status, "field 'mIdentificationStatus'", TextView.class);
    target.mIdentificationMessage = Utils.findRequiredViewAsType(source, R.id.identification_message, "field 'mIdentificationMessage'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyCity = Utils.findRequiredViewAsType(source, R.id.company_city, "field 'mCompanyCity'", TextView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'mCompanyType'", TextView.class);
    target.recommendPeople = Utils.findRequiredViewAsType(source, R.id.recommendPeople, "field 'recommendPeople'", TextView.class);
    target.mIdentificationInfoLayout = Utils.findRequiredViewAsType(source, R.id.identification_info_layout, "field 'mIdentificationInfoLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both in any error about a missing view.
    View view = Utils.findRequiredView(source, R.id.identification_apply, "field 'mIdentificationApply' and method 'onViewClicked'");
    target.mIdentificationApply = Utils.castView(view, R.id.identification_apply, "field 'mIdentificationApply'", Button.class);
    clickView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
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
    Apply4sResultFragment target = this.target;
    // Guards against a second unbind, since target has already been set to null by the first.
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

    // Detaches the listener, which still holds the fragment captured in the constructor, so the
    // button no longer calls into it after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
