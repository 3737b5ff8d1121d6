/*
 * Binds MyFindCarListActivity's title, back view, tab bar and pager into its fields and clears
 * them in unbind. No listeners are set here; the activity attaches its own back click. The
 * expected order is one construction followed by one unbind.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class MyFindCarListActivity_ViewBinding implements Unbinder {
  private MyFindCarListActivity target;

  @UiThread
  public MyFindCarListActivity_ViewBinding(MyFindCarListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindCarListActivity_ViewBinding(MyFindCarListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindCarListActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use its bound views.
    target.tvTitle = null;
    target.tv_back = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
