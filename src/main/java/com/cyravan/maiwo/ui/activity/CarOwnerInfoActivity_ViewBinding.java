/*
 * Looks up the activity's views by id and assigns them to its fields. The back and add-owner views
 * get click listeners that call the activity's shared `onViewClicked`. `unbind` clears those
 * fields and listeners, and may be called once only.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;

public class CarOwnerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. `unbind` sets it to null, which marks the bindings as cleared.
   */
  private CarOwnerInfoActivity target;

  /**
   * The clickable views are kept here so `unbind` can remove their listeners after the activity
   * fields are nulled.
   */
  private View viewBack;

  private View viewAddCarOwner;

  @UiThread
  public CarOwnerInfoActivity_ViewBinding(CarOwnerInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOwnerInfoActivity_ViewBinding(final CarOwnerInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Both clickable views send their clicks to the same activity method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
    target.mCommonEmptyLayout = Utils.findRequiredViewAsType(source, R.id.commonEmptyLayout, "field 'mCommonEmptyLayout'", CommonEmptyLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_car_owner, "field 'mAddCarOwner' and method 'onViewClicked'");
    target.mAddCarOwner = Utils.castView(view, R.id.add_car_owner, "field 'mAddCarOwner'", Button.class);
    viewAddCarOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOwnerInfoActivity target = this.target;
    // Nulling `target` before the rest makes a second call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mResultRecyclerView = null;
    target.mCommonEmptyLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mAddCarOwner = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddCarOwner.setOnClickListener(null);
    viewAddCarOwner = null;
  }
}
