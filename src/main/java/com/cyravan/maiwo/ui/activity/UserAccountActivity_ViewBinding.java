/*
 * Binds the account screen's thirteen view fields under a root view and routes clicks on the
 * withdraw text and the back icon to the activity's onViewClicked(View). Each field is found by id
 * and cast to its declared type. The lookup fails with a message naming the field when the id is
 * missing or the type differs. The two clickable views also get a debouncing listener and are kept
 * so unbind() can detach it. unbind() clears every field and both listeners, and may run only
 * once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  /**
   * Held only to detach its click listener in unbind(); viewBack below serves the same role.
   */
  private View viewWithdrawCash;

  private View viewBack;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // The decor view is the lookup root, so the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.withdraw_cash, "field 'mWithdrawCash' and method 'onViewClicked'");
    target.mWithdrawCash = Utils.castView(view, R.id.withdraw_cash, "field 'mWithdrawCash'", TextView.class);
    viewWithdrawCash = view;
    // The debouncing wrapper drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarUserToolBar = Utils.findRequiredViewAsType(source, R.id.car_user_tool_bar, "field 'mCarUserToolBar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAccountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'mAccountMoney'", TextView.class);
    target.mFreezeMoney = Utils.findRequiredViewAsType(source, R.id.freeze_money, "field 'mFreezeMoney'", TextView.class);
    target.mWaitGetMoney = Utils.findRequiredViewAsType(source, R.id.wait_get_money, "field 'mWaitGetMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    // target is nulled on the first call, so calling unbind() again throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextView = null;
    target.mWithdrawCash = null;
    target.mCarUserToolBar = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mBack = null;
    target.mTitle = null;
    target.mAccountMoney = null;
    target.mFreezeMoney = null;
    target.mWaitGetMoney = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held through
    // target.
    viewWithdrawCash.setOnClickListener(null);
    viewWithdrawCash = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
