/*
 * Generated ButterKnife binding for the account-switch screen. It finds the back button, title and
 * list in the activity's view tree and assigns them to its fields. It also routes back-button
 * clicks to onViewClicked, and unbind clears all of it.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ChangeUserActivity_ViewBinding implements Unbinder {
  private ChangeUserActivity target;

  private View backView;

  @UiThread
  public ChangeUserActivity_ViewBinding(ChangeUserActivity target) {
    // Binds against the window's decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserActivity_ViewBinding(final ChangeUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that follow right after an accepted one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mResultRecyclerView = null;

    // The listener is detached before the view reference is dropped, so the view no longer points
    // back at the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
