/*
 * Fills the three view fields of AdvanceMoneyForwardActivity from its layout and clears them on
 * unbind. A missing ID or a wrong widget type makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class AdvanceMoneyForwardActivity_ViewBinding implements Unbinder {
  private AdvanceMoneyForwardActivity target;

  @UiThread
  public AdvanceMoneyForwardActivity_ViewBinding(AdvanceMoneyForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyForwardActivity_ViewBinding(AdvanceMoneyForwardActivity target,
      View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceMoneyForwardActivity target = this.target;
    // A null target means unbind already ran. Clearing the field before the views makes any repeat
    // call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.btnApply = null;
  }
}
