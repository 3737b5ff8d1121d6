/*
 * Binds SelectCarTypeActivity's four view fields to views found by id and sends back button clicks
 * to onViewClicked. The one-argument constructor searches the window's decor view. unbind clears
 * the fields and the click listener, and it may run only once.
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

public class SelectCarTypeActivity_ViewBinding implements Unbinder {
  private SelectCarTypeActivity target;

  /**
   * Kept so that unbind can remove the back listener set here.
   */
  private View clickView;

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTypeActivity_ViewBinding(final SelectCarTypeActivity target, View view) {
    this.target = target;

    target.mCarTypeLayout = Utils.findRequiredViewAsType(view, R.id.ll_car_type, "field 'mCarTypeLayout'", LinearLayout.class);
    target.mTvDefine = Utils.findRequiredViewAsType(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    // One lookup of the back view serves both the mBack field and the click binding.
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
    SelectCarTypeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarTypeLayout = null;
    target.mTvDefine = null;
    target.mBack = null;
    target.mTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
