/*
 * Binds CarPriceSearchActivity's back text, search field, search button, result list and refresh
 * layout from a view tree. Taps on the back text and the search button both go to the same
 * onViewClicked(View), which tells them apart by id. The constructor binds everything in one pass.
 * unbind reverses it, nulling the five activity fields and clearing the two listeners, and it
 * throws if it runs a second time.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.DeleteEditText;

public class CarPriceSearchActivity_ViewBinding implements Unbinder {
  private CarPriceSearchActivity target;

  /**
   * Clickable views are kept here because unbind clears their listeners after the activity's own
   * fields have been nulled.
   */
  private View viewCarPriceSearchBack;

  private View viewCarPriceSearch;

  @UiThread
  public CarPriceSearchActivity_ViewBinding(CarPriceSearchActivity target) {
    // Uses the window's decor view as the source, so all five ids must be found in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPriceSearchActivity_ViewBinding(final CarPriceSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_price_search_back, "field 'mCarPriceSearchBack' and method 'onViewClicked'");
    target.mCarPriceSearchBack = Utils.castView(view, R.id.car_price_search_back, "field 'mCarPriceSearchBack'", TextView.class);
    viewCarPriceSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The element with this id must be a DeleteEditText. Any other type fails the cast with an
    // exception naming this field.
    target.mCarPriceSearchEdit = Utils.findRequiredViewAsType(source, R.id.car_price_search_edit, "field 'mCarPriceSearchEdit'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.car_price_search, "field 'mCarPriceSearch' and method 'onViewClicked'");
    target.mCarPriceSearch = Utils.castView(view, R.id.car_price_search, "field 'mCarPriceSearch'", TextView.class);
    viewCarPriceSearch = view;
    // The search button gets the same debounced listener as back, so a rapid repeat tap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPriceSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.price_search_recyclerView, "field 'mPriceSearchRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field first, so a second unbind sees null and
    // throws.
    CarPriceSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCarPriceSearchBack = null;
    target.mCarPriceSearchEdit = null;
    target.mCarPriceSearch = null;
    target.mPriceSearchRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed through the views stored here, since the activity's fields were nulled
    // just above.
    viewCarPriceSearchBack.setOnClickListener(null);
    viewCarPriceSearchBack = null;
    viewCarPriceSearch.setOnClickListener(null);
    viewCarPriceSearch = null;
  }
}
