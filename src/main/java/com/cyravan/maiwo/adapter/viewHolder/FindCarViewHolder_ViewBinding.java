/*
 * Binds and releases the twelve view fields of a FindCarViewHolder. The constructor looks up each
 * required view by resource id inside the given source view, casts it to the declared class and
 * stores it in the holder's package-visible field. unbind then sets every one of those fields back
 * to null. The constructor is marked to run on the UI thread. unbind works once per binding,
 * because it clears its own reference to the holder first and throws when called again.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class FindCarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private FindCarViewHolder target;

  @UiThread
  public FindCarViewHolder_ViewBinding(FindCarViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field description, if the id is absent from
    // source or the view is not of the given class, so removing or retyping any of these views in
    // the layout breaks construction.
    target.mFindCarImage = Utils.findRequiredViewAsType(source, R.id.find_car_image, "field 'mFindCarImage'", ImageView.class);
    target.mDepositType = Utils.findRequiredViewAsType(source, R.id.deposit_type, "field 'mDepositType'", ImageView.class);
    target.mFindCarHasComplete = Utils.findRequiredViewAsType(source, R.id.find_car_has_complete, "field 'mFindCarHasComplete'", ImageView.class);
    target.mFindCarDetail = Utils.findRequiredViewAsType(source, R.id.find_car_detail, "field 'mFindCarDetail'", TextView.class);
    target.mFindCarDeposit = Utils.findRequiredViewAsType(source, R.id.find_car_deposit, "field 'mFindCarDeposit'", TextView.class);
    target.mFindCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.find_car_guide_price, "field 'mFindCarGuidePrice'", TextView.class);
    target.mFindCarColor = Utils.findRequiredViewAsType(source, R.id.find_car_color, "field 'mFindCarColor'", TextView.class);
    target.mFindCarCity = Utils.findRequiredViewAsType(source, R.id.find_car_city, "field 'mFindCarCity'", TextView.class);
    target.mFindCarTime = Utils.findRequiredViewAsType(source, R.id.find_car_time, "field 'mFindCarTime'", TextView.class);
    // The divider is bound as a TextView, so the element with this id in the layout must be a
    // TextView or a subclass of it.
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'mDivider'", TextView.class);
    target.mFindCarCount = Utils.findRequiredViewAsType(source, R.id.find_car_count, "field 'mFindCarCount'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCarViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a second call fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindCarImage = null;
    target.mDepositType = null;
    target.mFindCarHasComplete = null;
    target.mFindCarDetail = null;
    target.mFindCarDeposit = null;
    target.mFindCarGuidePrice = null;
    target.mFindCarColor = null;
    target.mFindCarCity = null;
    target.mFindCarTime = null;
    target.mDivider = null;
    target.mFindCarCount = null;
    target.mRootLayout = null;
  }
}
