/*
 * Binds five views of FlowPeopleListActivity to its fields and sends taps on the back view to its
 * argument-free onViewClicked(). The constructor finds each view by id under a source view. It
 * keeps the back view separately so that its listener can be removed later. unbind can run only
 * once: it nulls the activity's fields, detaches the back listener, and throws on a second call.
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

public class FlowPeopleListActivity_ViewBinding implements Unbinder {
  private FlowPeopleListActivity target;

  private View backView;

  @UiThread
  public FlowPeopleListActivity_ViewBinding(FlowPeopleListActivity target) {
    // Searches under the window's decor view, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPeopleListActivity_ViewBinding(final FlowPeopleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, since back is the only clickable view bound here.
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
    FlowPeopleListActivity target = this.target;
    // Throws if unbind already ran, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mResultRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mCommonEmptyLayout = null;
    target.mTitle = null;

    // Removed through the kept reference because mBack on the activity is already null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
