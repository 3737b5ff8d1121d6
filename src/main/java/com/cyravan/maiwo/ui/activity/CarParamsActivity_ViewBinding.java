/*
 * Binds CarParamsActivity's back icon, title and RecyclerView from a view tree, and sends
 * back-icon taps to the activity's no-argument onViewClicked. unbind nulls the three fields and
 * removes the listener, and it throws if called a second time.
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

public class CarParamsActivity_ViewBinding implements Unbinder {
  private CarParamsActivity target;

  private View viewBack;

  @UiThread
  public CarParamsActivity_ViewBinding(CarParamsActivity target) {
    // Uses the window's decor view as the source, so all three ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarParamsActivity_ViewBinding(final CarParamsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a rapid repeat tap on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarParamsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;

    // viewBack is kept so the listener can be removed here, after the activity's mBack field has
    // already been nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
