/*
 * Binds the view with id dropDownMenu into the fragment's mDropDownMenu field when
 * ButterKnife.bind runs in onCreateView, and clears it on unbind.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.DropDownMenu;

public class CarSearchResultFragment_ViewBinding implements Unbinder {
  private CarSearchResultFragment target;

  @UiThread
  public CarSearchResultFragment_ViewBinding(CarSearchResultFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is of another type.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above.
    this.target = null;

    target.mDropDownMenu = null;
  }
}
