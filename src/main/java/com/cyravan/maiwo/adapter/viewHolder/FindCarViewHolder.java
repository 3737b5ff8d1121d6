/*
 * Fills one find-car request row from a FindCarInfo: model, guide price, city, colour, deposit,
 * offer count, time, a completed badge and a photo. It also sets a tap handler that opens the
 * request's detail screen. Rows of type 1 differ from other types in their deposit and count text.
 * The same completion test decides both whether the badge shows and whether a tap does anything.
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
import com.cyravan.maiwo.util.TextFormatUtils;

public class FindCarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.find_car_image)
    ImageView mFindCarImage;
    @BindView(R.id.divider)
    TextView mDivider;
    @BindView(R.id.find_car_has_complete)
    ImageView mFindCarHasComplete;
    @BindView(R.id.find_car_detail)
    TextView mFindCarDetail;
    @BindView(R.id.find_car_guide_price)
    TextView mFindCarGuidePrice;
    @BindView(R.id.find_car_city)
    TextView mFindCarCity;
    @BindView(R.id.find_car_color)
    TextView mFindCarColor;
    @BindView(R.id.find_car_deposit)
    TextView mFindCarDeposit;
    @BindView(R.id.find_car_count)
    TextView mFindCarCount;
    @BindView(R.id.find_car_time)
    TextView mFindCarTime;
    @BindView(R.id.deposit_type)
    ImageView mDepositType;

    public FindCarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Activity activity, final FindCarViewHolder holder, final FindCarInfo info) {
        mFindCarDetail.setText(info.getCatalogname());
        mFindCarGuidePrice.setText(PriceFormatter.formatPrice(info.getGuidePrice(), true));
        mFindCarCity.setText("卖" + info.getPaiCity());
        mFindCarColor.setText("颜色：" + info.getOutLook());
        // Type 1 shows the deposit icon and amount, and its count text only reports whether any
        // offer exists: offerNum 0 gives 火爆抢单中, and 2 gives 已完成.
        if (info.getType() == 1) {
            mDepositType.setVisibility(View.VISIBLE);
            mFindCarDeposit.setText("订金：" + info.getFindCarDepositMoney() + "元");
            if(info.getOfferNum()>0){
                mFindCarCount.setText("已完成");
            }else{
                mFindCarCount.setText("火爆抢单中");
            }
            
        } else {
            // Other types show the offer count inside coloured HTML; for example, 5 yields the
            // runs 已有, 5 and 人参与报价. These types have no deposit.
            mFindCarCount.setText(TextFormatUtils.buildColoredHtml("#151515", "已有", "#FC612C", "" + info.getOfferNum(), "#151515", "人参与报价"));
            mDepositType.setVisibility(View.GONE);
            mFindCarDeposit.setText("订金：无");
        }
        holder.mFindCarTime.setText(DateUtils2.format(info.getAddTime(), DateUtils2.DATE_PATTERN));
        // A row counts as completed when isCompleted is 1, or, for type 1, once offerNum exceeds
        // 0. A type 0 row with 4 offers and isCompleted 0 keeps the badge GONE.
        if (info.getIsCompleted() == 1||(info.getType() == 1&&info.getOfferNum()>0)) {
            mFindCarHasComplete.setVisibility(View.VISIBLE);
        } else {
            mFindCarHasComplete.setVisibility(View.GONE);
        }

        // The photo path is joined onto ApiUrls.BASE_URL and loaded without cropping.
        ImageLoader.loadUrlWithPlaceholderNoCrop(activity, mFindCarImage, ApiUrls.BASE_URL + info.getPhoto(), R.drawable.default_round_image);

        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completed rows ignore taps, using the same test as the badge. Other rows open
                // the detail only for a logged-in user, passing the id as a string.
                if (info.getIsCompleted() == 1||(info.getType() == 1 && info.getOfferNum()>0)) {

                } else {
                    if (UserUtils.getInstance().isLogin()) {
                        ActivityNavigator.openFindCarDetail(activity, info.getId() + "");
                    }
                }
            }
        });
    }
}
