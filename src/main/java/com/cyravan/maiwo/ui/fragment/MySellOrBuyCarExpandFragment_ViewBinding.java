/*
 * Binds MySellOrBuyCarExpandFragment's list view and empty-state layout by id, each required to
 * exist with the declared type. unbind clears both fields and the target, so the fragment's null
 * checks see unbound views and a second unbind throws.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MySellOrBuyCarExpandFragment_ViewBinding implements Unbinder {
  private MySellOrBuyCarExpandFragment target;

  @UiThread
  public MySellOrBuyCarExpandFragment_ViewBinding(MySellOrBuyCarExpandFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellOrBuyCarExpandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.no_data = null;
  }
}
