/*
 * Binds MyCustomDetailActivity's back and title text views by id and routes back clicks to
 * onViewClicked with the clicked view, then clears all of it in unbind. The back view is kept in a
 * field so unbind can detach its listener.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class MyCustomDetailActivity_ViewBinding implements Unbinder {
  private MyCustomDetailActivity target;

  private View backView;

  @UiThread
  public MyCustomDetailActivity_ViewBinding(MyCustomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomDetailActivity_ViewBinding(final MyCustomDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.tv_back, "field 'mBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomDetailActivity target = this.target;
    // Throws on a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
