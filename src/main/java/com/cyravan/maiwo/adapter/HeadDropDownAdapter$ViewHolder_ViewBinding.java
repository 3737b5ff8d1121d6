/*
 * Binds the title text, the year_layout container and the content text of
 * HeadDropDownAdapter.ViewHolder to views inside one inflated row, and nulls all three on unbind.
 * Bind must come before unbind, and a second unbind throws.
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

public class HeadDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadDropDownAdapter.ViewHolder target;

  @UiThread
  public HeadDropDownAdapter$ViewHolder_ViewBinding(HeadDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title field maps to R.id.title and the content text to R.id.text. Each lookup throws if
    // its view is absent or of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mYearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'mYearLayout'", RelativeLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails fast.
    this.target = null;

    target.mTitle = null;
    target.mYearLayout = null;
    target.mText = null;
  }
}
