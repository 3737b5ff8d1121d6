/*
 * Fills one list row for a find-car request from a FindCarInfo, using ButterKnife-bound views.
 * bind sets the text, deposit, completion badge and image, then attaches a click handler. Most
 * views are written through this, while the time and root layout go through the holder argument.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.FindCarInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.PriceFormatter;

public class UserFindCarViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.find_car_image)
	ImageView mFindCarImage;
	@BindView(R.id.deposit_type)
	ImageView mDepositType;
	@BindView(R.id.find_car_has_complete)
	ImageView mFindCarHasComplete;
	@BindView(R.id.find_car_detail)
	TextView mFindCarDetail;
	@BindView(R.id.find_car_deposit)
	TextView mFindCarDeposit;
	@BindView(R.id.find_car_guide_price)
	TextView mFindCarGuidePrice;
	@BindView(R.id.find_car_color)
	TextView mFindCarColor;
	@BindView(R.id.find_car_city)
	TextView mFindCarCity;
	@BindView(R.id.find_car_time)
	TextView mFindCarTime;
	@BindView(R.id.divider)
	TextView mDivider;
	@BindView(R.id.find_car_count)
	TextView mFindCarCount;
	@BindView(R.id.root_layout)
	RelativeLayout mRootLayout;

	public UserFindCarViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(final Activity activity, UserFindCarViewHolder holder, final FindCarInfo info) {
		mFindCarDetail.setText(info.getCatalogname());

		mFindCarGuidePrice.setText(PriceFormatter.formatPrice(info.getGuidePrice(), true));
		mFindCarCity.setText("卖" + info.getPaiCity());
		mFindCarColor.setText("颜色：" + info.getOutLook());
		// The count view is hidden on every bind.
		mFindCarCount.setVisibility(View.GONE);
		// Deposit is the logged-in user's per-car pay amount times the number of cars, for example
		// 500 × 2 gives "订金：1000元". Only type 1 shows that amount with the deposit icon; every
		// other type shows 0元 with the icon hidden.
		long depositPrice = UserUtils.getInstance().getUserInfo().getFindCarPayNum() * info.getCarNum();
		if (info.getType() == 1) {
			mDepositType.setVisibility(View.VISIBLE);
			mFindCarDeposit.setText("订金：" + depositPrice + "元");
		} else {
			mDepositType.setVisibility(View.GONE);
			mFindCarDeposit.setText("订金：0元");
		}
		holder.mFindCarTime.setText(DateUtils2.formatTime(info.getAddTime(), DateUtils2.FORMAT_DATE));
		if (info.getIsCompleted() == 1) {
			mFindCarHasComplete.setVisibility(View.VISIBLE);
		} else {
			mFindCarHasComplete.setVisibility(View.GONE);
		}

		// The photo path is prefixed with ApiUrls.BASE_URL, and default_round_image is the
		// placeholder image.
		ImageLoader.loadUrlWithPlaceholderNoCrop(activity, mFindCarImage,
				ApiUrls.BASE_URL + info.getPhoto(), R.drawable.default_round_image);

		holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Completed requests ignore taps; open ones navigate only for a logged-in user,
				// passing the id as a string.
				if (info.getIsCompleted() == 1) {
					return;
				}
				if (UserUtils.getInstance().isLogin()) {
					ActivityNavigator.openFindCarDetail(activity, info.getId() + "");
				}
			}
		});
	}
}
