/*
 * A ButterKnife binding that copies fifteen views out of a list row's layout into the fields of a
 * CarSource4SViewHolder, and later clears them. The constructor does every lookup at once, so the
 * holder's fields can be used as soon as it returns. After that, unbind may be called only once,
 * and it leaves those view fields null.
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

public class CarSource4SViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is non-null from construction until unbind, and null marks the
     * bindings as already cleared.
     */
    private CarSource4SViewHolder target;

    /**
     * Runs on the UI thread. Each findRequired call throws if source lacks the id, and the quoted
     * field text names the field in that error. The AsType variants also cast the view to the
     * given widget class.
     */
    @UiThread
    public CarSource4SViewHolder_ViewBinding(CarSource4SViewHolder target, View source) {
        this.target = target;

        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
        target.mCarDetail = Utils.findRequiredViewAsType(source, R.id.car_detail, "field 'mCarDetail'", TextView.class);
        target.mCarNowPrice = Utils.findRequiredViewAsType(source, R.id.car_now_price, "field 'mCarNowPrice'", TextView.class);
        target.mCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'mCarGuidePrice'", TextView.class);
        target.mCarTagCity = Utils.findRequiredViewAsType(source, R.id.car_tag_city, "field 'mCarTagCity'", TextView.class);
        target.mCarTagState = Utils.findRequiredViewAsType(source, R.id.car_tag_state, "field 'mCarTagState'", TextView.class);
        target.mCarTagColor = Utils.findRequiredViewAsType(source, R.id.car_tag_color, "field 'mCarTagColor'", TextView.class);
        target.mCarTagSellArea = Utils.findRequiredViewAsType(source, R.id.car_tag_sell_area, "field 'mCarTagSellArea'", TextView.class);
        target.platform_identify = Utils.findRequiredViewAsType(source, R.id.platform_identify, "field 'platform_identify'", TextView.class);
        target.platform_identify_layout = Utils.findRequiredViewAsType(source, R.id.platform_identify_layout, "field 'platform_identify_layout'", RelativeLayout.class);
        // The root and image-layout views are kept as plain View, so no cast is checked for them.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mCarImageLayout =Utils.findRequiredView(source, R.id.car_image_layout, "field 'mCarImageLayout'");
        target.price_order = Utils.findRequiredViewAsType(source, R.id.price_order, "field 'price_order'", TextView.class);
        target.car_source_company = Utils.findRequiredViewAsType(source, R.id.car_source_company, "field 'car_source_company'", TextView.class);
        target.play_icon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'play_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before the per-field clearing. A
        // second unbind therefore hits the null check and throws instead of clearing twice.
        CarSource4SViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarImage = null;
        target.mCarDetail = null;
        target.mCarNowPrice = null;
        target.mCarGuidePrice = null;
        target.mCarTagCity = null;
        target.mCarTagState = null;
        target.mCarTagColor = null;
        target.mCarTagSellArea = null;
        target.platform_identify = null;
        target.platform_identify_layout = null;
        target.mRootView = null;
        target.mCarImageLayout = null;
        target.price_order = null;
        target.car_source_company = null;
        target.play_icon = null;
    }
}
