/*
 * Fills one home-screen car card in a RecyclerView with the car's name, guide and asking price,
 * two tag labels, a status badge and a rounded cover image, and sets a click that opens the car's
 * detail screen. The constructor injects the views through ButterKnife, so the fields are filled
 * before any bind call. bind passes a null red packet to bindWithRedPacket, which runs
 * setPriceTexts, then setTagViews, then the image load, then the click listener. A source-belong
 * value of "301" makes setTagViews show discount and red-packet tags; any other value shows
 * deposit and pickup-city tags.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;

public class NewHomeCarSourceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.car_tag_city)
    TextView carTagCity;
    @BindView(R.id.car_tag_layout)
    LinearLayout mCarTagLayout;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.car_tag_state)
    TextView carTagState;
    @BindView(R.id.vip_price_reduce)
    ImageView vip_price_reduce;
    @BindView(R.id.tvCarBrand)
    TextView tvCarBrand;
    @BindView(R.id.tvCarPrice)
    TextView carNowPrice;
    @BindView(R.id.carGuidePrice)
    TextView carGuidePrice;

    public NewHomeCarSourceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * An empty, null, "0" or "0.0" asking price shows "电议"; any other value is passed to
     * NumberUtils.formatTwoDecimals and gets "万" appended. Only those exact strings count as zero,
     * so "0.00" goes to the formatter. Both branches fill the texts the same way.
     */
    private void setPriceTexts(CarSourceInfo sourceInfo, NewHomeCarSourceViewHolder holder) {
        if (!"301".equals(sourceInfo.getSouce_belong())) {
            holder.carGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));
            if (sourceInfo.getWant_price() == null || sourceInfo.getWant_price().length() == 0) {
                holder.carNowPrice.setText("电议");
            } else {
                if ("0.0".equals(sourceInfo.getWant_price()) || "0".equals(sourceInfo.getWant_price())) {
                    holder.carNowPrice.setText("电议");
                } else {
                    holder.carNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getWant_price()) + "万");
                }
            }
        } else {
            holder.carGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));
            if (sourceInfo.getWant_price() == null || sourceInfo.getWant_price().length() == 0) {
                holder.carNowPrice.setText("电议");
            } else {
                if ("0.0".equals(sourceInfo.getWant_price()) || "0".equals(sourceInfo.getWant_price())) {
                    holder.carNowPrice.setText("电议");
                } else {
                    holder.carNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getWant_price()) + "万");
                }
            }
        }
    }

    /**
     * Plain binding with no red packet, so a click opens the ordinary detail screen.
     */
    public void bind(final Activity activity, final NewHomeCarSourceViewHolder holder, final CarSourceInfo sourceInfo) {
        bindWithRedPacket(activity, holder, sourceInfo, null);
    }

    /**
     * Every call sets a new click listener, which replaces the one left by an earlier bind of this
     * recycled row, so a click uses this call's car and red packet.
     */
    @SuppressLint("StringFormatInvalid")
    public void bindWithRedPacket(final Activity activity, final NewHomeCarSourceViewHolder holder, final CarSourceInfo sourceInfo, final RedPacketInfo redPacketInfo) {
        holder.tvCarBrand.setText(sourceInfo.getCatalogname());
        setPriceTexts(sourceInfo, holder);
        setTagViews(sourceInfo, holder);
        ImageLoader.loadRoundedUrl(activity, ivCar, sourceInfo.getIndex_img(), R.drawable
                .default_video_image);
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no user is logged in, the click does nothing.
                if (UserUtils.getInstance().isLogin()) {
                    // A non-null red packet decides which detail screen opens and is passed along
                    // with the car's id, source type and car type.
                    if (redPacketInfo == null) {
                        ActivityNavigator.openCarDetailByType(activity, sourceInfo.getId(), sourceInfo.getSource_type(),
                                sourceInfo.getCar_type());
                    } else {
                        ActivityNavigator.openCarSourceDetailWithRedPacket(activity, sourceInfo.getId(), sourceInfo.getSource_type(), sourceInfo.getCar_type(), redPacketInfo);
                    }
                }
            }
        });
    }

    /**
     * Sets visibility first and text second, and sets the text even when the tag is hidden. A row
     * that a "301" car leaves behind is fully reset when it is reused for another car, because
     * every view is set in both branches. Double.parseDouble throws NumberFormatException on a
     * non-empty value that is not a number.
     */
    private void setTagViews(CarSourceInfo sourceInfo, NewHomeCarSourceViewHolder holder) {
        if ("301".equals(sourceInfo.getSouce_belong())) {
            // A discount that parses to 0 hides the tag, so "0" and "0.00" both hide it.
            if (!TextUtils.isEmpty(sourceInfo.getDiscount_price()) && 0 != Double.parseDouble(sourceInfo.getDiscount_price())) {
                carTagCity.setVisibility(View.VISIBLE);
            } else {
                carTagCity.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sourceInfo.getRed_packet_money()) && 0 != Double.parseDouble(sourceInfo.getRed_packet_money())) {
                carTagState.setVisibility(View.VISIBLE);
            } else {
                carTagState.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sourceInfo.getDiscount_price())) {
                // The discount is multiplied by 10000 and truncated by intValue. For example
                // "0.35" becomes 3500.00, and the tag reads "会员再降3500".
                carTagCity.setText("会员再降" + BigDecimal.valueOf(Double.parseDouble(sourceInfo.getDiscount_price())).multiply(BigDecimal.valueOf(10000)).intValue());
            }
            carTagState.setText("红包抵扣" + NumberUtils.formatWholeNumber(sourceInfo.getRed_packet_money()));
            // State "2" and "1" pick a badge icon. Any other state uses INVISIBLE rather than
            // GONE, so the badge keeps its space in the layout.
            if ("2".equals(sourceInfo.getState())) {
                holder.vip_price_reduce.setImageResource(R.drawable.icon_blong_furtue_car);
                holder.vip_price_reduce.setVisibility(View.VISIBLE);
            } else if ("1".equals(sourceInfo.getState())) {
                holder.vip_price_reduce.setImageResource(R.drawable.icon_blong_now_car);
                holder.vip_price_reduce.setVisibility(View.VISIBLE);
            } else {
                holder.vip_price_reduce.setVisibility(View.INVISIBLE);
            }
        } else {
            // A deposit that is empty or parses to 0 hides the deposit tag.
            if (!TextUtils.isEmpty(sourceInfo.getDeposit_money()) && 0 != Double.parseDouble(sourceInfo.getDeposit_money())) {
                carTagCity.setVisibility(View.VISIBLE);
            } else {
                carTagCity.setVisibility(View.GONE);
            }
            // A null or empty city hides the city tag. The text below is still set, and for a null
            // city it reads "null提车" while hidden.
            if (TextUtils.isEmpty(sourceInfo.getCar_city())) {
                carTagState.setVisibility(View.GONE);
            } else {
                carTagState.setVisibility(View.VISIBLE);
            }
            carTagCity.setText("定金" + NumberUtils.formatWholeNumber(sourceInfo.getDeposit_money()));
            carTagState.setText(sourceInfo.getCar_city() + "提车");
            if ("2".equals(sourceInfo.getState())) {
                holder.vip_price_reduce.setImageResource(R.drawable.icon_future_car);
                holder.vip_price_reduce.setVisibility(View.VISIBLE);
            } else if ("1".equals(sourceInfo.getState())) {
                holder.vip_price_reduce.setImageResource(R.drawable.icon_now_car);
                holder.vip_price_reduce.setVisibility(View.VISIBLE);
            } else {
                holder.vip_price_reduce.setVisibility(View.INVISIBLE);
            }
        }
    }
}
