/*
 * Looks up the city list, back button and title views of the activity, wires the back button to
 * onViewClicked, and undoes all of it on unbind. The one-argument constructor searches from the
 * window's decor view, so it must run after the content view is set.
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

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View backView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs its next posted
    // task, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;
    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
