/*
 * Connects UserConsumeListFragment to its layout: the constructor fills the fragment's
 * RecyclerView and SwipeRefreshLayout fields from the inflated view, and unbind later sets them
 * back to null.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class UserConsumeListFragment_ViewBinding implements Unbinder {
  private UserConsumeListFragment target;

  @UiThread
  public UserConsumeListFragment_ViewBinding(UserConsumeListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so while
    // bound the fragment can use these fields without null checks.
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mResultRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConsumeListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is why the fragment's request callbacks check mSwipeRefreshLayout for null.
    target.mResultRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
