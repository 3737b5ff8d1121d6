/*
 * Binds SeniorIdentityActivity's back button, fragment container and title from its layout, routes
 * back clicks to the no-argument onViewClicked(), and undoes all of it in unbind(). Only the back
 * button gets a listener, so it is the only view this class keeps for later cleanup.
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

public class SeniorIdentityActivity_ViewBinding implements Unbinder {
  private SeniorIdentityActivity target;

  private View viewBack;

  @UiThread
  public SeniorIdentityActivity_ViewBinding(SeniorIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or wrongly typed view throws
   * IllegalStateException, so no later field is set.
   */
  @UiThread
  public SeniorIdentityActivity_ViewBinding(final SeniorIdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, since back is the only clickable view in this
        // binding.
        target.onViewClicked();
      }
    });
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorIdentityActivity target = this.target;
    // A second unbind() finds target null and throws, so it must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mFragmentContainer = null;
    target.mTitle = null;

    // Removing the listener drops its hold on the captured activity before the reference is
    // cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
