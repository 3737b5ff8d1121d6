/*
 * Looks up the four views ReportPriceFragment needs by id, casting each to its field type, and
 * nulls them again in unbind. No listeners are attached, so unbinding only clears fields.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ReportPriceFragment_ViewBinding implements Unbinder {
  private ReportPriceFragment target;

  @UiThread
  public ReportPriceFragment_ViewBinding(ReportPriceFragment target, View source) {
    this.target = target;

    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tvGuidePrice, "field 'tvGuidePrice'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    ReportPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvPriceUnit = null;
    target.tvGuidePrice = null;
    target.tvGuide = null;
  }
}
