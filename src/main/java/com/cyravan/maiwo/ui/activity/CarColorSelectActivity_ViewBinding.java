/*
 * Connects CarColorSelectActivity's bound fields to the views in its layout. Clicks on the
 * custom-colour row, back and done are sent to onViewClicked through debouncing listeners. The
 * constructor keeps those three clickable views so unbind can detach their listeners. unbind
 * clears all fields and nulls the target, so a second call throws IllegalStateException.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarColorSelectActivity_ViewBinding implements Unbinder {
  private CarColorSelectActivity target;

  private View userDefineLayoutView;

  private View backView;

  private View doneView;

  @UiThread
  public CarColorSelectActivity_ViewBinding(CarColorSelectActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarColorSelectActivity_ViewBinding(final CarColorSelectActivity target, View source) {
    this.target = target;

    View view;
    // The row container has to exist before populateColors runs; findRequiredViewAsType throws if
    // the id is absent.
    target.mItemRootLayout = Utils.findRequiredViewAsType(source, R.id.item_root_layout, "field 'mItemRootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_define_layout, "field 'mUserDefineLayout' and method 'onViewClicked'");
    target.mUserDefineLayout = Utils.castView(view, R.id.user_define_layout, "field 'mUserDefineLayout'", RelativeLayout.class);
    userDefineLayoutView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap opens the input
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarColorSelectActivity target = this.target;
    // Guard against a second unbind: target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemRootLayout = null;
    target.mUserDefineLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.done = null;

    // Detaching the listeners keeps these views from holding references that lead back to the
    // released activity.
    userDefineLayoutView.setOnClickListener(null);
    userDefineLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
