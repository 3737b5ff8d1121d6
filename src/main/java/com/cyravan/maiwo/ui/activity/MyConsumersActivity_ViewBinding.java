/*
 * Wires MyConsumersActivity's views to its fields and its back button to onViewClicked, then
 * undoes that wiring. The two-argument constructor looks up each view by id under a source view,
 * casts it to the field's type and stores it on the target. It also keeps the back view, so its
 * listener can be removed later. unbind may run at most once; afterwards the target's view fields
 * are null and the back view no longer calls into the activity.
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
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;

public class MyConsumersActivity_ViewBinding implements Unbinder {
  private MyConsumersActivity target;

  private View backView;

  @UiThread
  public MyConsumersActivity_ViewBinding(MyConsumersActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsumersActivity_ViewBinding(final MyConsumersActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing throws, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCommonEmptyLayout = Utils.findRequiredViewAsType(source, R.id.commonEmptyLayout, "field 'mCommonEmptyLayout'", CommonEmptyLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsumersActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mResultRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mCommonEmptyLayout = null;
    target.mTitle = null;

    // Detaching the listener stops the back view from holding a reference to the activity through
    // the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
