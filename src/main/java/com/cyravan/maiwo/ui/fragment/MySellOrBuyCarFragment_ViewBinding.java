/*
 * Binds the fragment's tab layout and view pager from an inflated view and clears them again on
 * unbind. The constructor looks up both views by id and fails if either one is missing or has the
 * wrong type.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class MySellOrBuyCarFragment_ViewBinding implements Unbinder {
  private MySellOrBuyCarFragment target;

  @UiThread
  public MySellOrBuyCarFragment_ViewBinding(MySellOrBuyCarFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellOrBuyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call to unbind trips the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
