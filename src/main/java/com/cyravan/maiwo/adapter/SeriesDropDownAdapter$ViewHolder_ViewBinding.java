/*
 * Finds the five views a SeriesDropDownAdapter.ViewHolder uses in one inflated row and assigns
 * them to its fields. unbind nulls those fields and marks the binding as used. Every lookup throws
 * if its id is missing from the layout or the view is not of the expected type, so a layout change
 * that drops or retypes a view fails as soon as the row is first bound.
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

public class SeriesDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeriesDropDownAdapter.ViewHolder target;

  @UiThread
  public SeriesDropDownAdapter$ViewHolder_ViewBinding(SeriesDropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    // year_layout must exist in every row layout, even for rows that later hide it.
    target.mYearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'mYearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesDropDownAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call always reaches the check above.
    this.target = null;

    target.mYear = null;
    target.mText = null;
    target.mPrice = null;
    target.mTextCount = null;
    target.mYearLayout = null;
  }
}
