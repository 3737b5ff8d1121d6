/*
 * Binds AdvanceMoneyActivity's annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. unbind may run only once, since it nulls the target first and throws on a second
 * call.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class AdvanceMoneyActivity_ViewBinding implements Unbinder {
  private AdvanceMoneyActivity target;

  @UiThread
  public AdvanceMoneyActivity_ViewBinding(AdvanceMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyActivity_ViewBinding(AdvanceMoneyActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type with that id under source. The quoted string
    // names the field in the error raised when the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tvCanUseMoney, "field 'tvCanUseMoney'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tvFreezeMoney, "field 'tvFreezeMoney'", TextView.class);
    target.tvHaveUseMoney = Utils.findRequiredViewAsType(source, R.id.tvHaveUseMoney, "field 'tvHaveUseMoney'", TextView.class);
    target.tvFacilityMoney = Utils.findRequiredViewAsType(source, R.id.tvFacilityMoney, "field 'tvFacilityMoney'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvApplyAdvance = Utils.findRequiredViewAsType(source, R.id.tvApplyAdvance, "field 'tvApplyAdvance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind hits the exception
    // above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCanUseMoney = null;
    target.tvFreezeMoney = null;
    target.tvHaveUseMoney = null;
    target.tvFacilityMoney = null;
    target.ivBack = null;
    target.tvExplain = null;
    target.tvApplyAdvance = null;
  }
}
