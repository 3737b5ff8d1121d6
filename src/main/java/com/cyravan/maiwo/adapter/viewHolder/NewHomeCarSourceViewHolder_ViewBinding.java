/*
 * Finds each annotated view of NewHomeCarSourceViewHolder in the row view by its id and stores it
 * in the holder's field. unbind clears those fields again. ButterKnife.bind in the holder's
 * constructor is what creates this object.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class NewHomeCarSourceViewHolder_ViewBinding implements Unbinder {
  private NewHomeCarSourceViewHolder target;

  @UiThread
  public NewHomeCarSourceViewHolder_ViewBinding(NewHomeCarSourceViewHolder target, View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.carTagCity = Utils.findRequiredViewAsType(source, R.id.car_tag_city, "field 'carTagCity'", TextView.class);
    target.mCarTagLayout = Utils.findRequiredViewAsType(source, R.id.car_tag_layout, "field 'mCarTagLayout'", LinearLayout.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    // mRootView is declared as a plain View, so no type cast is needed.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.carTagState = Utils.findRequiredViewAsType(source, R.id.car_tag_state, "field 'carTagState'", TextView.class);
    target.vip_price_reduce = Utils.findRequiredViewAsType(source, R.id.vip_price_reduce, "field 'vip_price_reduce'", ImageView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tvCarBrand, "field 'tvCarBrand'", TextView.class);
    target.carNowPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'carNowPrice'", TextView.class);
    target.carGuidePrice = Utils.findRequiredViewAsType(source, R.id.carGuidePrice, "field 'carGuidePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before it is nulled. That makes a second unbind throw "Bindings already
    // cleared." instead of silently doing nothing.
    NewHomeCarSourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views.
    target.ivCar = null;
    target.carTagCity = null;
    target.mCarTagLayout = null;
    target.play = null;
    target.mRootView = null;
    target.carTagState = null;
    target.vip_price_reduce = null;
    target.tvCarBrand = null;
    target.carNowPrice = null;
    target.carGuidePrice = null;
  }
}
