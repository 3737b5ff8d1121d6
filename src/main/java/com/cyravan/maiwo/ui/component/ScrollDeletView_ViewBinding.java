/*
 * Fills the two annotated child views of a ScrollDeletView by looking them up by id in a source
 * view and casting them to the field types. The lookup fails if either view is missing. unbind
 * clears both fields and rejects a second call.
 */
package com.cyravan.maiwo.ui.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ScrollDeletView_ViewBinding implements Unbinder {
  private ScrollDeletView target;

  @UiThread
  public ScrollDeletView_ViewBinding(ScrollDeletView target) {
    this(target, target);
  }

  @UiThread
  public ScrollDeletView_ViewBinding(ScrollDeletView target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.tv_delet = Utils.findRequiredViewAsType(source, R.id.tv_delet, "field 'tv_delet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollDeletView target = this.target;
    // Setting target to null makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.tv_delet = null;
  }
}
