/*
 * Connects the thirteen view fields of MyCarSourceListViewHolder to views in a row layout and
 * later disconnects them. The constructor looks up each field by resource id in the source view
 * and throws if any view is absent or of the wrong class. unbind sets every field back to null. It
 * works once per binding and throws on a repeat call, because it clears its reference to the
 * holder first.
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

public class MyCarSourceListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a second unbind can be detected.
   */
  private MyCarSourceListViewHolder target;

  @UiThread
  public MyCarSourceListViewHolder_ViewBinding(MyCarSourceListViewHolder target, View source) {
    this.target = target;

    // The field descriptions in quotes appear only in the exception text raised when a lookup
    // fails.
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.carDetail = Utils.findRequiredViewAsType(source, R.id.car_detail, "field 'carDetail'", TextView.class);
    target.carNowPrice = Utils.findRequiredViewAsType(source, R.id.car_now_price, "field 'carNowPrice'", TextView.class);
    target.carGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'carGuidePrice'", TextView.class);
    target.tvLocationOne = Utils.findRequiredViewAsType(source, R.id.tv_location_one, "field 'tvLocationOne'", TextView.class);
    target.tvLocationTwo = Utils.findRequiredViewAsType(source, R.id.tv_location_two, "field 'tvLocationTwo'", TextView.class);
    target.tvLocationThree = Utils.findRequiredViewAsType(source, R.id.tv_location_three, "field 'tvLocationThree'", TextView.class);
    target.mTvLocationFour = Utils.findRequiredViewAsType(source, R.id.tv_location_four, "field 'mTvLocationFour'", TextView.class);
    target.tvLocationMessage = Utils.findRequiredViewAsType(source, R.id.tv_location_message, "field 'tvLocationMessage'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    // The image block uses findRequiredView without a type because its field is a plain View, so
    // any view class at this id is accepted.
    target.mCarImageLayout = Utils.findRequiredView(source, R.id.car_image_layout, "field 'mCarImageLayout'");
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.car_vip_price = Utils.findRequiredViewAsType(source, R.id.car_vip_price, "field 'car_vip_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarSourceListViewHolder target = this.target;
    // Reading and clearing the target before nulling the fields makes a repeated call throw rather
    // than touch a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImage = null;
    target.carDetail = null;
    target.carNowPrice = null;
    target.carGuidePrice = null;
    target.tvLocationOne = null;
    target.tvLocationTwo = null;
    target.tvLocationThree = null;
    target.mTvLocationFour = null;
    target.tvLocationMessage = null;
    target.rootView = null;
    target.mCarImageLayout = null;
    target.play = null;
    target.car_vip_price = null;
  }
}
