/*
 * Generated ButterKnife binding that assigns the car-order list view to the activity and clears it
 * on unbind; a missing or wrongly typed view throws at bind time.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ChooseCarModelActivity_ViewBinding implements Unbinder {
  private ChooseCarModelActivity target;

  @UiThread
  public ChooseCarModelActivity_ViewBinding(ChooseCarModelActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarModelActivity_ViewBinding(ChooseCarModelActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
