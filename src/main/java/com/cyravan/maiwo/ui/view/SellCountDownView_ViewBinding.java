/*
 * Binds SellCountDownView's six text fields to views found by id under a source view and clears
 * them in unbind, which may run only once.
 */
package com.cyravan.maiwo.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SellCountDownView_ViewBinding implements Unbinder {
  private SellCountDownView target;

  @UiThread
  public SellCountDownView_ViewBinding(SellCountDownView target) {
    // The target view is its own search root.
    this(target, target);
  }

  @UiThread
  public SellCountDownView_ViewBinding(SellCountDownView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view found is not a TextView.
    target.mHours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'mHours'", TextView.class);
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'mMinutes'", TextView.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'mSeconds'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.mHoursText = Utils.findRequiredViewAsType(source, R.id.hours_text, "field 'mHoursText'", TextView.class);
    target.mMinutesText = Utils.findRequiredViewAsType(source, R.id.minutes_text, "field 'mMinutesText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellCountDownView target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHours = null;
    target.mMinutes = null;
    target.mSeconds = null;
    target.day = null;
    target.mHoursText = null;
    target.mMinutesText = null;
  }
}
