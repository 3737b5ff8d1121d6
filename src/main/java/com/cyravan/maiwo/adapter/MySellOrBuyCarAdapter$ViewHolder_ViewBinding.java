/*
 * Connects each view field of the adapter's row holder to the matching child view of an inflated
 * row, and later releases those links. The constructor looks up every id below the row's root view
 * and stores the result in the holder field of the same name. unbind drops the holder reference
 * first and then nulls every field. It can succeed only once for each binding.
 */
package com.cyravan.maiwo.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so all of a holder's view links can be released with one unbind call; each
 * instance serves the single holder passed to its constructor.
 */
public class MySellOrBuyCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound stays non-null from construction until unbind, and a null value here
     * is what marks the binding as already cleared.
     */
    private MySellOrBuyCarAdapter.ViewHolder target;

    /**
     * Must run on the UI thread; source is the row's root view, and each lookup searches below it
     * by id.
     */
    @UiThread
    public MySellOrBuyCarAdapter$ViewHolder_ViewBinding(MySellOrBuyCarAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from the
        // layout or the view is not of the given class, so the row layout must hold every one of
        // these ids with these view types.
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.toOrderDetail = Utils.findRequiredViewAsType(source, R.id.toOrderDetail, "field 'toOrderDetail'", TextView.class);
        target.item_car_info = Utils.findRequiredViewAsType(source, R.id.item_car_info, "field 'item_car_info'", LinearLayout.class);
        target.orderStateContainer = Utils.findRequiredViewAsType(source, R.id.orderStateContainer, "field 'orderStateContainer'", LinearLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tvApplyState, "field 'tvApplyState'", TextView.class);
        target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tvStateTime, "field 'tvStateTime'", TextView.class);
        target.rlState = Utils.findRequiredViewAsType(source, R.id.rlState, "field 'rlState'", RelativeLayout.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'tvCarPrice'", TextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
        target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tvGuidePrice, "field 'tvGuidePrice'", TextView.class);
        target.ivUpDown = Utils.findRequiredViewAsType(source, R.id.ivUpDown, "field 'ivUpDown'", ImageView.class);
        target.tvDropPrice = Utils.findRequiredViewAsType(source, R.id.tvDropPrice, "field 'tvDropPrice'", TextView.class);
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tvCarCount, "field 'tvCarCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tvEarn, "field 'tvEarn'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.is_find_car = Utils.findRequiredViewAsType(source, R.id.is_find_car, "field 'is_find_car'", ImageView.class);
    }

    /**
     * Removes the holder's references to the row's views; a second call throws instead of clearing
     * again.
     */
    @Override
    @CallSuper
    public void unbind() {
        MySellOrBuyCarAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later call hits the check above
        // rather than nulling the fields a second time.
        this.target = null;

        // Nulls exactly the fields set in the constructor, so holder code that touches them after
        // this point gets null.
        target.ivCar = null;
        target.tvName = null;
        target.toOrderDetail = null;
        target.item_car_info = null;
        target.orderStateContainer = null;
        target.tvCompany = null;
        target.tvPhoneNumber = null;
        target.tvApplyState = null;
        target.tvStateTime = null;
        target.rlState = null;
        target.tvCarType = null;
        target.tvCarPrice = null;
        target.tvCarColor = null;
        target.tvGuidePrice = null;
        target.ivUpDown = null;
        target.tvDropPrice = null;
        target.tvCarCount = null;
        target.tvTotalPrice = null;
        target.tvEarn = null;
        target.tvTwo = null;
        target.tvOne = null;
        target.tvThree = null;
        target.llBottom = null;
        target.is_find_car = null;
    }
}
