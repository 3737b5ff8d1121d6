/*
 * Binds VipConsumeListActivity's back button, title, list and refresh layout by id, and sends
 * debounced back clicks to onViewClicked(). unbind undoes all of it. Only the back view is kept,
 * so its listener can be removed later.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class VipConsumeListActivity_ViewBinding implements Unbinder {
  private VipConsumeListActivity target;

  private View backView;

  @UiThread
  public VipConsumeListActivity_ViewBinding(VipConsumeListActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipConsumeListActivity_ViewBinding(final VipConsumeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument handler is called, so the clicked view is not passed through.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mResultRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipConsumeListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mResultRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener releases its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
