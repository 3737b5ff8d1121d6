/*
 * A ButterKnife binding for CarSourceViewHolder. The constructor looks up the nine bound views in
 * the row layout and stores them on the holder, and unbind nulls those fields once.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class CarSourceViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks cleared bindings.
     */
    private CarSourceViewHolder target;

    @UiThread
    public CarSourceViewHolder_ViewBinding(CarSourceViewHolder target, View source) {
        // A missing id makes its lookup throw, naming the field from the quoted text. The image
        // layout and root are stored as untyped View.
        this.target = target;
        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
        target.mCarDetail = Utils.findRequiredViewAsType(source, R.id.car_detail, "field 'mCarDetail'", TextView.class);
        target.mCarNowPrice = Utils.findRequiredViewAsType(source, R.id.car_now_price, "field 'mCarNowPrice'", TextView.class);
        target.mCarGuidePrice =Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'mCarGuidePrice'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mCarImageLayout = Utils.findRequiredView(source, R.id.car_image_layout, "field 'mCarImageLayout'");
        target.vip_price_reduce1 =  Utils.findRequiredViewAsType(source, R.id.vip_price_reduce1, "field 'vip_price_reduce1'", ImageView.class);
        target.car_source_company_tv =  Utils.findRequiredViewAsType(source, R.id.car_source_company_tv, "field 'car_source_company_tv'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and nulling the field first turns a second unbind into an
        // IllegalStateException.
        CarSourceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarImage = null;
        target.mCarDetail = null;
        target.mCarNowPrice = null;
        target.mCarGuidePrice = null;
        target.play = null;
        target.mRootView = null;
        target.mCarImageLayout = null;
        target.vip_price_reduce1 = null;
        target.car_source_company_tv = null;
    }
}
