/*
 * Finds the tvCarModel TextView in an item view and assigns it to a
 * SelectCarVinAdapter.CarModelViewHolder, then clears it on unbind. ButterKnife.bind in the
 * holder's constructor is what reaches this binding.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SelectCarVinAdapter$CarModelViewHolder_ViewBinding implements Unbinder {
  private SelectCarVinAdapter.CarModelViewHolder target;

  @UiThread
  public SelectCarVinAdapter$CarModelViewHolder_ViewBinding(SelectCarVinAdapter.CarModelViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout has no R.id.tvCarModel or that view is not a TextView.
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, "field 'tvCarModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarVinAdapter.CarModelViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarModel = null;
  }
}
