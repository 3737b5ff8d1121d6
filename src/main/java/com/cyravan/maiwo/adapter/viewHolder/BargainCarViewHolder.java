/*
 * Fills one list row for a car source from a CarSourceInfo. bind styles the row either as a
 * countdown sale (source_type 4) or as a tagged listing. It then calls bindPrice for the price
 * texts and installs a click listener that opens the detail screen. Because RecyclerView reuses
 * holders, the branches set the visibility, colour and image of the views they show, so the
 * previous row's look does not carry over. The two-argument bind passes a null red packet, which
 * selects the plain detail navigation on click.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.cyravan.maiwo.ui.view.SellCountDownView;

import java.text.DecimalFormat;

public class BargainCarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.car_image)
    ImageView mCarImage;
    @BindView(R.id.car_detail)
    TextView mCarDetail;
    @BindView(R.id.car_now_price)
    TextView mCarNowPrice;
    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;
    @BindView(R.id.car_price_trend)
    ImageView mCarPriceTrend;
    @BindView(R.id.car_price_change)
    TextView mCarPriceChange;
    @BindView(R.id.guide_price_layout)
    LinearLayout mGuidePriceLayout;
    @BindView(R.id.count_down_image)
    ImageView mCountDownImage;
    @BindView(R.id.sellCountDownView)
    SellCountDownView mSellCountDownView;
    @BindView(R.id.remaining_count)
    TextView mRemainingCount;
    @BindView(R.id.car_tag_layout)
    LinearLayout mCarTagLayout;
    @BindView(R.id.car_company)
    TextView mCarCompany;
    @BindView(R.id.car_verify_type)
    ImageView mCarVerifyType;
    @BindView(R.id.car_source_time)
    TextView mCarSourceTime;
    @BindView(R.id.capture_buy_car)
    ImageView mCaptureBuyCar;
    /**
     * Overlay on the car image, shown only for a source_type 4 row whose count is "0" or whose
     * countdown is 0; bind hides it at the start of every call.
     */
    @BindView(R.id.car_image_bg)
    ImageView mCarImageBg;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.car_image_layout)
    View mCarImageLayout;
    @BindView(R.id.car_bargain_layout)
    View mCarBargainLayout;
    @BindView(R.id.car_tag_city)
    TextView mCarTagCity;
    @BindView(R.id.car_tag_state)
    TextView mCarTagState;
    @BindView(R.id.car_tag_color)
    TextView mCarTagColor;
    @BindView(R.id.car_tag_sell_area)
    TextView mCarTagSellArea;

    public BargainCarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Sets the guide price line, the price change against the guide price, and the asking price.
     * The guide price text gets a trailing "/" and is written even when its layout ends up hidden.
     */
    private void bindPrice(final CarSourceInfo info) {
        mCarGuidePrice.setText(PriceFormatter.formatPrice(info.getGuide_price(), true) + "/");

        // The guide block shows only when TextFormatUtils.blankIfZero returns a non-empty string
        // for guide_price; otherwise the whole layout is hidden and the trend views keep their
        // previous state.
        if (!TextUtils.isEmpty(TextFormatUtils.blankIfZero(info.getGuide_price()))) {
            mGuidePriceLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.getDiscount())) {
                mCarPriceTrend.setVisibility(View.VISIBLE);
                // A positive discount shows the down arrow, and zero or a negative discount shows
                // the up arrow. Example: guide "20" and discount "5" give 20 × 5 × 0.01 = 1.0,
                // shown as "1.00万"; discount "-3" gives "0.60万" with the up arrow. Both values
                // must parse as doubles.
                mCarPriceTrend.setImageResource(Double.parseDouble(info.getDiscount()) > 0 ? R.drawable.car_price_down : R.drawable.car_price_up);
                // 乘0.01再取绝对值
                mCarPriceChange.setText(new DecimalFormat("#0.00").format(Math.abs(Double.parseDouble(info.getGuide_price()) * Double.parseDouble(info.getDiscount()) * 0.01)) + "万");
            } else {
                mCarPriceTrend.setVisibility(View.GONE);
                mCarPriceChange.setText("");
            }

        } else {
            mGuidePriceLayout.setVisibility(View.GONE);
        }

        // Null, empty, "0.0" and "0" mean no asking price and show "电议"; any other string,
        // including "0.00", goes through NumberUtils.formatTwoDecimals with "万" appended.
        if (info.getWant_price() == null || info.getWant_price().length() == 0 || "0.0".equals(info.getWant_price()) || "0".equals(info.getWant_price())) {
            mCarNowPrice.setText("电议");
        } else {
            mCarNowPrice.setText(NumberUtils.formatTwoDecimals(info.getWant_price()) + "万");
        }
    }

    /**
     * Binds without a red packet, so a click opens the plain detail screen.
     */
    public void bind(final Activity activity, final CarSourceInfo info) {
        bind(activity, info, null);
    }

    /**
     * Resets the overlay and styles the row by source_type. It then sets the time, prices, seller
     * badge and image, and finally replaces the click listener so it captures this row's info and
     * redPacketInfo.
     */
    public void bind(final Activity activity, final CarSourceInfo info, final RedPacketInfo redPacketInfo) {

        mCarDetail.setText(info.getCatalogname());

        mCarCompany.setText(info.getP1());

        mCarImageBg.setVisibility(View.GONE);

        // source_type 4 shows the bargain block (remaining count, countdown, buy badge) instead of
        // tags. count must be non-null and countdown_time must parse as a long, or this branch
        // throws.
        if (info.getSource_type() == 4) {
            mCarTagLayout.setVisibility(View.GONE);
            mCarBargainLayout.setVisibility(View.VISIBLE);
            mCaptureBuyCar.setVisibility(View.VISIBLE);

            // Count "0" or a zero countdown marks the sale finished. Every text goes grey, the
            // countdown is set to 0, the sold-out badge and grey background replace the red ones,
            // and the image overlay is shown.
            if (info.getCount().equals("0") || Long.parseLong(info.getCountdown_time()) == 0) {

                Spanned html = TextFormatUtils.buildColoredHtml("#999999", "还剩", "#999999", info.getCount(), "#999999", "台");
                mRemainingCount.setText(html);

                mCarDetail.setTextColor(Color.parseColor("#999999"));
                mCarNowPrice.setTextColor(Color.parseColor("#999999"));
                mCarGuidePrice.setTextColor(Color.parseColor("#999999"));
                mCarPriceChange.setTextColor(Color.parseColor("#999999"));

                mSellCountDownView.setRemainTimes(0L);
                mSellCountDownView.setColor("#999999");

                mCaptureBuyCar.setImageResource(R.drawable.sell_complete);
                mCountDownImage.setImageResource(R.drawable.count_down_bg_gray);

                mCarImageBg.setVisibility(View.VISIBLE);
            } else {

                // Live sale: only the count is red inside the "还剩 … 台" text, and the countdown
                // starts from countdown_time.
                Spanned html = TextFormatUtils.buildColoredHtml("#151515", "还剩", "#Ff4433", info.getCount(), "#151515", "台");
                mRemainingCount.setText(html);

                mCarGuidePrice.setTextColor(Color.parseColor("#888888"));
                mCarPriceChange.setTextColor(Color.parseColor("#888888"));
                mCarNowPrice.setTextColor(Color.parseColor("#ff4433"));
                mCarDetail.setTextColor(Color.parseColor("#151515"));

                mSellCountDownView.setRemainTimes(Long.parseLong(info.getCountdown_time()));
                mSellCountDownView.setColor("#703D0E");

                mCaptureBuyCar.setImageResource(R.drawable.capture_buy_car);
                mCountDownImage.setImageResource(R.drawable.count_down_bg_red);
            }
        } else {
            // Non-bargain rows set their colours explicitly because a recycled holder may still
            // carry the grey or red bargain colours.
            mCarTagLayout.setVisibility(View.VISIBLE);
            mCarBargainLayout.setVisibility(View.GONE);
            mCaptureBuyCar.setVisibility(View.GONE);

            mCarGuidePrice.setTextColor(Color.parseColor("#999999"));
            mCarPriceChange.setTextColor(Color.parseColor("#999999"));
            mCarNowPrice.setTextColor(Color.parseColor("#FC612C"));
            mCarDetail.setTextColor(Color.parseColor("#333333"));
            bindTags(info);
        }

        // DateUtils.isToday reads getOriginTime as epoch milliseconds. A source from today shows
        // the formatted origin time; any other shows the update_time string as received.
        if (DateUtils.isToday(info.getOriginTime())) {
            mCarSourceTime.setText(DateUtils2.formatDate(info.getOriginTime(), DateUtils2.PATTERN_DATE_TIME));
        } else {
            mCarSourceTime.setText(info.getUpdate_time());
        }

        bindPrice(info);

        // classify "1", "2" and "3" pick the real-name, company and senior badges; any other
        // value, null included, falls back to shape_level_one_bg.
        if ("1".equals(info.getClassify())) {
            mCarVerifyType.setImageResource(R.drawable.identification_real_name);
        } else if ("2".equals(info.getClassify())) {
            mCarVerifyType.setImageResource(R.drawable.identification_company);
        } else if ("3".equals(info.getClassify())) {
            mCarVerifyType.setImageResource(R.drawable.identification_senior);
        } else {
            mCarVerifyType.setImageResource(R.drawable.shape_level_one_bg);
        }

        // source_type 1 has no image block; other types load IMAGE_BASE plus index_img, showing
        // list_default_image until it loads.
        if (info.getSource_type() == 1) {
            mCarImageLayout.setVisibility(View.GONE);
        } else {
            mCarImageLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithPlaceholderNoCrop(activity, mCarImage, ApiUrls.IMAGE_BASE + info.getIndex_img(), R.drawable.list_default_image);
        }


        // Nothing happens for a user who is not logged in. For bargain rows the sold-out check
        // comes before the ended check, so a row with count "0" and countdown 0 shows "车源已售完！".
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.getInstance().isLogin()) {
                    if (info.getSource_type() == 4) {
                        if (info.getCount().equals("0")) {
                            Toast.makeText(activity, "车源已售完！", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Long.parseLong(info.getCountdown_time()) == 0) {
                            Toast.makeText(activity, "活动已结束！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (null == redPacketInfo) {
                        ActivityNavigator.openCarDetailByType(activity, info.getId(), info.getSource_type(), info.getCar_type());
                    } else {
                        // The red packet path passes the literal 4 in the position where
                        // openCarDetailByType receives car_type.
                        ActivityNavigator.openCarSourceDetailWithRedPacket(activity, info.getId(), info.getSource_type(), 4, redPacketInfo);
                    }
                }
            }
        });
    }


    //绑定标签
    private void bindTags(final CarSourceInfo carSource) {

        // Builds the city tag with 市 and 省 removed, e.g. "广东省广州市" → "广东省广州" → "广东广州", shown as
        // "车在广东广州"; an empty city hides the tag.
        if (!TextUtils.isEmpty(carSource.getCar_city())) {
            mCarTagCity.setVisibility(View.VISIBLE);
            String plate = carSource.getCar_city();
            // 处理掉市
            if (carSource.getCar_city().contains("市")) {
                plate = carSource.getCar_city().replace("市", "");
            }
            // 处理掉省
            if (carSource.getCar_city().contains("省")) {
                plate = plate.replace("省", "");
            }
            mCarTagCity.setText("车在" + plate);
        } else {
            mCarTagCity.setVisibility(View.GONE);
        }
        // state "1" is 现车; anything else, null included, is 期车.
        if ("1".equals(carSource.getState())) {
            mCarTagState.setText("现车");
        } else {
            mCarTagState.setText("期车");
        }
        if (!TextUtils.isEmpty(carSource.getOut_look())) {
            mCarTagColor.setVisibility(View.VISIBLE);
            // out_look "不限" becomes "颜色全"; other values are shown unchanged.
            if (carSource.getOut_look().equals("不限")) {
                mCarTagColor.setText("颜色全");
            } else {
                mCarTagColor.setText(carSource.getOut_look());
            }
        } else {
            mCarTagColor.setVisibility(View.GONE);
        }
        // The sell area tag is "售" plus sell_area and is hidden when sell_area is empty.
        if (!TextUtils.isEmpty(carSource.getSell_area())) {
            mCarTagSellArea.setVisibility(View.VISIBLE);
            mCarTagSellArea.setText("售" + carSource.getSell_area());
        } else {
            mCarTagSellArea.setVisibility(View.GONE);
        }
    }
}
