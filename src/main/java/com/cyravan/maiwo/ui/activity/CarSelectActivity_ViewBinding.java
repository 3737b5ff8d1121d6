/*
 * Butter Knife binding for CarSelectActivity: the constructor looks up the container, back button
 * and title under the window's decor view (or a given root) and assigns them to the activity's
 * fields, wiring the back button to onViewClicked through a debouncing listener. unbind nulls
 * those fields and detaches the listener; a second unbind throws IllegalStateException because
 * target is already cleared.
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

public class CarSelectActivity_ViewBinding implements Unbinder {
  private CarSelectActivity target;

  private View backView;

  @UiThread
  public CarSelectActivity_ViewBinding(CarSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSelectActivity_ViewBinding(final CarSelectActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, naming the field in the
    // message.
    target.mCarContainer = Utils.findRequiredViewAsType(source, R.id.car_container, "field 'mCarContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // backView is kept only so unbind can remove the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarContainer = null;
    target.mBack = null;
    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
