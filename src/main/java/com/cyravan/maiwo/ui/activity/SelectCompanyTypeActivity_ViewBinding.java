/*
 * Binds SelectCompanyTypeActivity's list container, back and title fields to views found by id,
 * and sends back button clicks to onViewClicked. unbind sets the fields to null and detaches the
 * back listener. It throws if the bindings were already cleared.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SelectCompanyTypeActivity_ViewBinding implements Unbinder {
  private SelectCompanyTypeActivity target;

  /**
   * Kept so that unbind can detach the back listener set here.
   */
  private View clickView;

  @UiThread
  public SelectCompanyTypeActivity_ViewBinding(SelectCompanyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompanyTypeActivity_ViewBinding(final SelectCompanyTypeActivity target, View view) {
    this.target = target;

    target.ll_type = Utils.findRequiredViewAsType(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    View backView = Utils.findRequiredView(view, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(backView, R.id.back, "field 'mBack'", ImageView.class);
    clickView = backView;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so quick repeated taps call onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCompanyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_type = null;
    target.mBack = null;
    target.mTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
