/*
 * Binds Identity4sActivity's back button, fragment container and title from a root view. A
 * debounced click on the back button calls the activity's no-argument onViewClicked. unbind()
 * clears the fields and the listener and throws IllegalStateException if it is called twice.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class Identity4sActivity_ViewBinding implements Unbinder {
  private Identity4sActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener after the field has been nulled.
   */
  private View backClickView;

  @UiThread
  public Identity4sActivity_ViewBinding(Identity4sActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Identity4sActivity_ViewBinding(final Identity4sActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is ignored because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Identity4sActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mFragmentContainer = null;
    target.mTitle = null;

    // Removes the listener, which captures the target, so the back button cannot call into the
    // activity after unbind().
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
