/*
 * Fills one recommended car-source row from a CarSourceInfo: title, prices, deposit and pickup
 * tags, state badge, cover image, play icon, and a tap handler that opens the car's detail screen.
 * Views are injected once in the constructor. bind then runs bindPrices, bindTags and the later
 * badge logic in that order. Every branch sets text or visibility outright, so a recycled row
 * carries nothing over from its previous item.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CarSourceRecommendViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vip_price_reduce)
    ImageView vip_price_reduce;
    @BindView(R.id.ivCar)
    ImageView ivCar;//封面
    @BindView(R.id.car_tag_city)
    TextView carTagCity;
    @BindView(R.id.car_tag_state)
    TextView carTagState;
    @BindView(R.id.car_tag_layout)
    LinearLayout mCarTagLayout;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.tvCarBrand)
    TextView tvCarBrand;
    @BindView(R.id.tvCarPrice)
    TextView carNowPrice;
    @BindView(R.id.carGuidePrice)
    TextView carGuidePrice;
    public CarSourceRecommendViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The guide price is always formatted from guide_price. The now-price view gets either 电议 or a
     * two-decimal figure with 万 appended.
     */
    private void bindPrices(CarSourceInfo sourceInfo,CarSourceRecommendViewHolder holder){
        if (!"301".equals(sourceInfo.getSouce_belong())) {
            holder.carGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));

            // Null, empty, "0" and "0.0" all fall through to 电议. Only those exact strings count as
            // zero, so "0.00" would be sent to formatTwoDecimals.
            if (sourceInfo.getWant_price() == null || sourceInfo.getWant_price().length() == 0) {
                holder.carNowPrice.setText("电议");
            } else {
                if ("0.0".equals(sourceInfo.getWant_price()) || "0".equals(sourceInfo.getWant_price())) {
                    holder.carNowPrice.setText("电议");
                } else {
                    holder.carNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getWant_price())+"万");
                }
            }
        } else {
            // For souce_belong "301" the null/empty test, the zero test and the displayed value
            // all read member_price.
            holder.carGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));

            if (sourceInfo.getMember_price() == null || sourceInfo.getMember_price().length() == 0) {
                holder.carNowPrice.setText("电议");
            } else {
                if ("0.0".equals(sourceInfo.getMember_price()) || "0".equals(sourceInfo.getMember_price())) {
                    holder.carNowPrice.setText("电议");
                } else {

                    holder.carNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getMember_price())+"万");
                }
            }

        }
    }
    /**
     * The same as the four-argument bind with no red packet, so a tap opens the plain detail
     * screen.
     */
    public void bind(
            final Activity activity,
            final CarSourceRecommendViewHolder holder,
            final CarSourceInfo info
    ){
        bind(activity, holder, info, null);
    }
    @SuppressLint("StringFormatInvalid")
    public void bind(final Activity activity, final CarSourceRecommendViewHolder holder, final CarSourceInfo info, final RedPacketInfo redPacketInfo){
        holder.tvCarBrand.setText(info.getCatalogname());

        bindPrices(info, holder);
        bindTags(info, holder);
        ImageLoader.loadRoundedUrl(activity, ivCar, info.getIndex_img(), R.drawable.default_video_image);
        // Taps are ignored unless the user is logged in. With a red packet the detail screen is
        // opened with it; otherwise it is opened by id, source type and car type alone.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.getInstance().isLogin()) {
                    if (redPacketInfo == null) {
                        ActivityNavigator.openCarDetailByType(activity, info.getId(), info.getSource_type(),info.getCar_type());
                    } else {
                        ActivityNavigator.openCarSourceDetailWithRedPacket(activity, info.getId(), info.getSource_type(),info.getCar_type(), redPacketInfo);
                    }
                }
            }
        });
        // The play icon marks items that carry a video URL. GONE removes its space when there is
        // none.
        if (TextUtils.isEmpty(info.getCar_video())) {
            play.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
        }


        // Runs after bindTags and can override its badge choice. For any car_type other than 1, or
        // when member_price is empty, "0" or "0.0", the badge ends GONE. Example: car_type 1,
        // member_price "25" and state "3" keep the INVISIBLE set in bindTags.
        if (info.getCar_type()==1) {
            if (!TextUtils.isEmpty(info.getMember_price()) && !"0.0".equals(info.getMember_price()) && !"0".equals(info.getMember_price())) {
                if ("1".equals(info.getState()) || "2".equals(info.getState())) {
                    holder.vip_price_reduce.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(info.getWant_price())) {
                    Double.parseDouble(info.getWant_price());
                }
                Double.parseDouble(info.getMember_price());
            } else {
                holder.vip_price_reduce.setVisibility(View.GONE);
            }
        } else {
            holder.vip_price_reduce.setVisibility(View.GONE);
        }

    }


    /**
     * Backgrounds and text colours are reset on every bind, so recycled rows always get the same
     * tag styling.
     */
    private void bindTags(CarSourceInfo info, CarSourceRecommendViewHolder holder) {
        carTagState.setBackground(ContextCompat.getDrawable(holder.mRootView.getContext(), R.drawable.bg_radius_white_stroke));
        carTagCity.setBackground(ContextCompat.getDrawable(holder.mRootView.getContext(), R.drawable.bg_select_car_video));
        carTagCity.setTextColor(ContextCompat.getColor(holder.mRootView.getContext(),R.color.color_orange_new));
        carTagState.setTextColor(ContextCompat.getColor(holder.mRootView.getContext(),R.color.new_text_black));
        // The deposit text is set before its visibility is decided. The tag is then hidden when
        // deposit_money is "0" or empty.
        carTagCity.setText("定金"+ NumberUtils.formatTwoDecimals(info.getDeposit_money()));

        // Only the first comma-separated city is shown; for example "A,B" gives "A" followed by
        // 提车. With no city, the tag holds the suffix alone.
        String carCities = TextUtils.isEmpty(info.getCar_city()) ? "" : info.getCar_city().split(",")[0];
        carTagState.setText(carCities+"提车");
        carTagCity.setVisibility(("0".equals(info.getDeposit_money()) || TextUtils.isEmpty(info.getDeposit_money())) ? View.GONE : View.VISIBLE);

        // States "2" and "1" each pick their own badge icon. Any other state hides the badge with
        // INVISIBLE, which keeps its layout space.
        if("2".equals(info.getState())){
            holder.vip_price_reduce.setImageResource(R.drawable.icon_future_car);
            holder.vip_price_reduce.setVisibility(View.VISIBLE);
        }else if("1".equals(info.getState())){
            holder.vip_price_reduce.setImageResource(R.drawable.icon_now_car);
            holder.vip_price_reduce.setVisibility(View.VISIBLE);
        }else{
            holder.vip_price_reduce.setVisibility(View.INVISIBLE);
        }

    }
}
