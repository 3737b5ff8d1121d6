/*
 * Looks up every view that NewMyCarSourceListViewHolder marks with @BindView in the row view by
 * its id, and writes it into the holder's fields. unbind clears those fields. ButterKnife.bind in
 * the holder's constructor creates this object, so every listed id must exist in the row layout
 * before the holder can be built.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class NewMyCarSourceListViewHolder_ViewBinding implements Unbinder {
  private NewMyCarSourceListViewHolder target;

  @UiThread
  public NewMyCarSourceListViewHolder_ViewBinding(NewMyCarSourceListViewHolder target, View source) {
    this.target = target;

    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.carDetail = Utils.findRequiredViewAsType(source, R.id.car_detail, "field 'carDetail'", TextView.class);
    target.carNowPrice = Utils.findRequiredViewAsType(source, R.id.car_now_price, "field 'carNowPrice'", TextView.class);
    target.carGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'carGuidePrice'", TextView.class);
    target.carPriceTrend = Utils.findRequiredViewAsType(source, R.id.car_price_trend, "field 'carPriceTrend'", ImageView.class);
    target.carPriceChange = Utils.findRequiredViewAsType(source, R.id.car_price_change, "field 'carPriceChange'", TextView.class);
    target.guidePriceLayout = Utils.findRequiredViewAsType(source, R.id.guide_price_layout, "field 'guidePriceLayout'", LinearLayout.class);
    target.carTagCity = Utils.findRequiredViewAsType(source, R.id.car_tag_city, "field 'carTagCity'", TextView.class);
    target.carTagState = Utils.findRequiredViewAsType(source, R.id.car_tag_state, "field 'carTagState'", TextView.class);
    // rootView must be a RelativeLayout here, because the holder's field has that type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // mCarImageLayout is a plain View, so it needs no type cast.
    target.mCarImageLayout = Utils.findRequiredView(source, R.id.car_image_layout, "field 'mCarImageLayout'");
    target.car_status_tv = Utils.findRequiredViewAsType(source, R.id.car_status_tv, "field 'car_status_tv'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.select_iv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'select_iv'", ImageView.class);
    target.car_tag_layout = Utils.findRequiredViewAsType(source, R.id.car_tag_layout, "field 'car_tag_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled, so a second unbind throws "Bindings already cleared.".
    NewMyCarSourceListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's other fields (activity, carInfo, the list and the strings) are not touched
    // here. Only the fields filled by lookups are cleared.
    target.carImage = null;
    target.carDetail = null;
    target.carNowPrice = null;
    target.carGuidePrice = null;
    target.carPriceTrend = null;
    target.carPriceChange = null;
    target.guidePriceLayout = null;
    target.carTagCity = null;
    target.carTagState = null;
    target.rootView = null;
    target.mCarImageLayout = null;
    target.car_status_tv = null;
    target.play = null;
    target.select_iv = null;
    target.car_tag_layout = null;
  }
}
