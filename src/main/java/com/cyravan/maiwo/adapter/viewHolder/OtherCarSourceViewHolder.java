/*
 * Fills one list row for a car-source listing from a CarSourceInfo. The constructor has
 * ButterKnife resolve the annotated views. bind writes the name, seller, time and stock state,
 * then hands the price and description lines to bindPriceInfo and bindInfoText. Every view is
 * written through the holder argument rather than this, and tapping the row opens a car detail
 * screen only for a logged-in user.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;

import java.text.DecimalFormat;

public class OtherCarSourceViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.car_source_name)
	TextView mCarSourceName;
	@BindView(R.id.car_source_price)
	TextView mCarSourcePrice;
	@BindView(R.id.car_source_state)
	TextView mCarSourceState;
	@BindView(R.id.car_guide_price)
	TextView mCarGuidePrice;
	@BindView(R.id.car_price_trend)
	ImageView mCarPriceTrend;
	@BindView(R.id.car_price_change)
	TextView mCarPriceChange;
	@BindView(R.id.car_source_info)
	TextView mCarSourceInfo;
	@BindView(R.id.car_source_user_name)
	TextView mCarSourceUserName;
	@BindView(R.id.car_source_time)
	TextView mCarSourceTime;
	@BindView(R.id.guide_price_layout)
	LinearLayout mGuidePriceLayout;
	@BindView(R.id.root_layout)
	LinearLayout mRootView;

	public OtherCarSourceViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(final Activity activity, OtherCarSourceViewHolder holder, final CarSourceInfo info) {
		holder.mCarSourceName.setText(info.getCatalogname());
		holder.mCarSourceUserName.setText(info.getP1());
		// Rows whose origin time falls today show only the formatted time; older rows show the
		// update_time string as it comes from the data.
		if (DateUtils.isToday(info.getOriginTime())) {
			holder.mCarSourceTime.setText(DateUtils2.formatTime(info.getOriginTime(), DateUtils2.FORMAT_TIME));
		} else {
			holder.mCarSourceTime.setText(info.getUpdate_time());
		}
		// Only state "1" shows 现车 (car on hand); any other value, null included, shows 期车.
		if ("1".equals(info.getState())) {
			holder.mCarSourceState.setText("现车");
		} else {
			holder.mCarSourceState.setText("期车");
		}
		bindPriceInfo(info, holder);
		bindInfoText(info, holder);
		holder.mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (UserUtils.getInstance().isLogin()) {
					ActivityNavigator.openCarDetailByType(activity, info.getId(), info.getSource_type(), info.getCar_type());
				}
			}
		});
	}

	private void bindPriceInfo(CarSourceInfo info, OtherCarSourceViewHolder holder) {
		// The trailing slash separates the guide price from the change amount shown after it.
		holder.mCarGuidePrice.setText(PriceFormatter.formatPrice(info.getGuide_price(), true) + "/");
		// A null, empty or "0.0" discount hides the whole guide-price row; any other value is
		// parsed with parseFloat, which throws if it is not numeric.
		if (info.getDiscount() != null && info.getDiscount().length() != 0 && !"0.0".equals(info.getDiscount())) {
			holder.mGuidePriceLayout.setVisibility(View.VISIBLE);
			holder.mCarPriceTrend.setImageResource(Float.parseFloat(info.getDiscount()) > 0.0f ? R.drawable.car_price_down : R.drawable.car_price_up);
			DecimalFormat df = new DecimalFormat("#0.00");
			// Change is the guide price times the discount times 0.01, as an absolute value with
			// two decimals: guide "20" and discount "5" give 100 × 0.01, shown as "1.00万" with the
			// down arrow, and discount "-5" gives the same text with the up arrow.
			double diffPrice = Float.parseFloat(info.getGuide_price()) * Float.parseFloat(info.getDiscount());
			String diff = df.format(Math.abs(diffPrice * 0.01)) + "万";
			holder.mCarPriceChange.setText(diff);
		} else {
			holder.mGuidePriceLayout.setVisibility(View.GONE);
		}
		// Null, empty, "0.0" and "0" all mean no asking price and show 电议; any other value is
		// formatted to two decimals plus 万.
		if (info.getWant_price() == null || info.getWant_price().length() == 0
				|| "0.0".equals(info.getWant_price()) || "0".equals(info.getWant_price())) {
			holder.mCarSourcePrice.setText("电议");
		} else {
			holder.mCarSourcePrice.setText(NumberUtils.formatTwoDecimals(info.getWant_price()) + "万");
		}
	}

	private void bindInfoText(CarSourceInfo info, OtherCarSourceViewHolder holder) {
		StringBuilder stringBuilder = new StringBuilder();
		if (info.getCar_city() != null && info.getCar_city().length() != 0) {
			String city = info.getCar_city();
			// Drop the trailing city/province suffix and prefix the location label
			if (city.contains("市")) {
				// "杭州市" becomes "车在杭州"; the last character is cut whichever suffix matched, and a
				// city with neither suffix is appended unchanged, without the prefix.
				city = city.substring(0, city.length() - 1);
				city = "车在" + city;
			} else if (city.contains("省")) {
				city = city.substring(0, city.length() - 1);
				city = "车在" + city;
			}
			stringBuilder.append(city);
		}
		// Segments are joined with " | ": city "杭州市", sell area "全国" and process "X" give "车在杭州 |
		// 售全国 | X".
		if (info.getSell_area() != null && info.getSell_area().length() != 0) {
			stringBuilder.append(" | ");
			stringBuilder.append("售");
			stringBuilder.append(info.getSell_area());
		}
		if (info.getProcess() != null && info.getProcess().length() != 0) {
			stringBuilder.append(" | ");
			stringBuilder.append(info.getProcess());
		}
		holder.mCarSourceInfo.setText(stringBuilder.toString());
	}
}
