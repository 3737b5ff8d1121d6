/*
 * Wires MyFindCarListFragment's recycler view, no-data layout and no-data message from the
 * inflated layout, failing if any id is missing or has the wrong type. unbind nulls all three
 * fields so the fragment holds no views after teardown, and it throws if called a second time.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyFindCarListFragment_ViewBinding implements Unbinder {
  private MyFindCarListFragment target;

  @UiThread
  public MyFindCarListFragment_ViewBinding(MyFindCarListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mNoDataFindCar = Utils.findRequiredViewAsType(source, R.id.no_data_find_car, "field 'mNoDataFindCar'", LinearLayout.class);
    target.no_data_message = Utils.findRequiredViewAsType(source, R.id.no_data_message, "field 'no_data_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataFindCar = null;
    target.no_data_message = null;
  }
}
