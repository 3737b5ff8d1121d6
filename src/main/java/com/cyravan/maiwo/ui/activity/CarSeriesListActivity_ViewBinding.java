/*
 * Butter Knife binding for CarSeriesListActivity: finds the back button, title and fragment
 * container under the given root (the decor view by default), stores them in the activity, and
 * routes back-button clicks through a debouncing listener to onViewClicked. unbind clears target
 * first, nulls the three fields and removes the listener, and throws IllegalStateException if
 * called again.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarSeriesListActivity_ViewBinding implements Unbinder {
  private CarSeriesListActivity target;

  private View backView;

  @UiThread
  public CarSeriesListActivity_ViewBinding(CarSeriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriesListActivity_ViewBinding(final CarSeriesListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched untyped first because it serves both the field and the click
    // binding; the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // Kept so unbind can still clear the listener after the activity's field is nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mFragmentContainer = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
