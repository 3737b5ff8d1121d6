/*
 * Wires FindCarAreaActivity's back button, custom distance row and complete button to its fields
 * and to its onViewClicked handler, and binds the row container to a plain field. The constructor
 * stores each clickable view so that unbind() can clear the target's fields and remove each
 * listener; unbind() may run only once.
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

public class FindCarAreaActivity_ViewBinding implements Unbinder {
  private FindCarAreaActivity target;

  private View viewSelectBack;

  private View viewUserDefineLayout;

  private View viewComplete;

  /**
   * Uses the decor view as the lookup root, so the content view must be set before this runs.
   */
  @UiThread
  public FindCarAreaActivity_ViewBinding(FindCarAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarAreaActivity_ViewBinding(final FindCarAreaActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed id throws here, and the exception message names the field.
    view = Utils.findRequiredView(source, R.id.select_back, "field 'mSelectBack' and method 'onViewClicked'");
    target.mSelectBack = Utils.castView(view, R.id.select_back, "field 'mSelectBack'", ImageView.class);
    viewSelectBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mItemRootLayout = Utils.findRequiredViewAsType(source, R.id.item_root_layout, "field 'mItemRootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_define_layout, "field 'mUserDefineLayout' and method 'onViewClicked'");
    target.mUserDefineLayout = Utils.castView(view, R.id.user_define_layout, "field 'mUserDefineLayout'", RelativeLayout.class);
    viewUserDefineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The complete button is bound like the others; its enabled state is managed by the activity,
    // not here.
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    viewComplete = view;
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
    FindCarAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectBack = null;
    target.mItemRootLayout = null;
    target.mUserDefineLayout = null;
    target.mComplete = null;

    // Removes each debouncing listener before dropping the stored view.
    viewSelectBack.setOnClickListener(null);
    viewSelectBack = null;
    viewUserDefineLayout.setOnClickListener(null);
    viewUserDefineLayout = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
