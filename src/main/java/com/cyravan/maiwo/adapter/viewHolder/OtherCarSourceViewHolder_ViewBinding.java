/*
 * Links OtherCarSourceViewHolder's annotated fields to views in the row layout: the constructor
 * looks each one up by id, and unbind releases them. ButterKnife.bind in the holder's constructor
 * creates this object, so the ids and view types here must match the holder's @BindView
 * declarations.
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

public class OtherCarSourceViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
	 */
	private OtherCarSourceViewHolder target;

	@UiThread
	public OtherCarSourceViewHolder_ViewBinding(OtherCarSourceViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent from the row or the view is not of the
		// given class, and the quoted field name appears in that error.
		target.mCarSourceName = Utils.findRequiredViewAsType(source, R.id.car_source_name, "field 'mCarSourceName'", TextView.class);
		target.mCarSourcePrice = Utils.findRequiredViewAsType(source, R.id.car_source_price, "field 'mCarSourcePrice'", TextView.class);
		target.mCarSourceState = Utils.findRequiredViewAsType(source, R.id.car_source_state, "field 'mCarSourceState'", TextView.class);
		target.mCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'mCarGuidePrice'", TextView.class);
		target.mCarPriceTrend = Utils.findRequiredViewAsType(source, R.id.car_price_trend, "field 'mCarPriceTrend'", ImageView.class);
		target.mCarPriceChange = Utils.findRequiredViewAsType(source, R.id.car_price_change, "field 'mCarPriceChange'", TextView.class);
		target.mCarSourceInfo = Utils.findRequiredViewAsType(source, R.id.car_source_info, "field 'mCarSourceInfo'", TextView.class);
		target.mCarSourceUserName = Utils.findRequiredViewAsType(source, R.id.car_source_user_name, "field 'mCarSourceUserName'", TextView.class);
		target.mCarSourceTime = Utils.findRequiredViewAsType(source, R.id.car_source_time, "field 'mCarSourceTime'", TextView.class);
		target.mGuidePriceLayout = Utils.findRequiredViewAsType(source, R.id.guide_price_layout, "field 'mGuidePriceLayout'", LinearLayout.class);
		target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// The target is cleared before the fields, so a second unbind call hits the null check and
		// throws instead of running twice.
		OtherCarSourceViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field drops the holder's references to the row's views.
		target.mCarSourceName = null;
		target.mCarSourcePrice = null;
		target.mCarSourceState = null;
		target.mCarGuidePrice = null;
		target.mCarPriceTrend = null;
		target.mCarPriceChange = null;
		target.mCarSourceInfo = null;
		target.mCarSourceUserName = null;
		target.mCarSourceTime = null;
		target.mGuidePriceLayout = null;
		target.mRootView = null;
	}
}
