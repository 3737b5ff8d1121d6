/*
 * Butter Knife binding for CarShopActivity: looks up the header, toolbar, tab, pager and count
 * views under the given root (the decor view by default) and assigns them to the activity's
 * fields. The back button and the follow icon both get debouncing click listeners that call the
 * single onViewClicked(View), which tells them apart by view id. unbind clears target first, nulls
 * every field, detaches both listeners, and throws IllegalStateException if run a second time.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarShopActivity_ViewBinding implements Unbinder {
  private CarShopActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View backView;

  private View followView;

  @UiThread
  public CarShopActivity_ViewBinding(CarShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarShopActivity_ViewBinding(final CarShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that come before it re-enables itself on a later
    // main-thread message, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onViewClicked switch on its id, which is how back and
        // follow share one handler.
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mTvCarCount = Utils.findRequiredViewAsType(source, R.id.mTvCarCount, "field 'mTvCarCount'", TextView.class);
    // Bound as a plain View with no cast, since mViewDivider is declared as View.
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mTvSellCount = Utils.findRequiredViewAsType(source, R.id.mTvSellCount, "field 'mTvSellCount'", TextView.class);
    // Fetched untyped because it serves both the mMIvFollow field and the click binding; a missing
    // id throws with both named in the message.
    view = Utils.findRequiredView(source, R.id.mIvFollow, "field 'mMIvFollow' and method 'onViewClicked'");
    target.mMIvFollow = Utils.castView(view, R.id.mIvFollow, "field 'mMIvFollow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarShopActivity target = this.target;
    // This check works because the first unbind sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mBanner = null;
    target.mLogo = null;
    target.mTvCarCount = null;
    target.mViewDivider = null;
    target.mTvSellCount = null;
    target.mMIvFollow = null;
    target.mTvCompanyName = null;

    backView.setOnClickListener(null);
    backView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
