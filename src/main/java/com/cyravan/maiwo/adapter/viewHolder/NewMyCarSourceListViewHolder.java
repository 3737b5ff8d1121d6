/*
 * Fills one row of a car list with the car's name, prices, tags, status badge, image and video
 * marker. Its click behaviour depends on the hosting Activity. In NewMyCarSourceListActivity the
 * row acts as a picker: the currently selected car is highlighted, and a click returns the clicked
 * car as the Activity result and closes the screen. In any other Activity a click opens the car's
 * detail screen. bind stores the Activity and the current car in fields before it calls
 * setTagViews and setRootClickListener, because both read those fields.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.ui.activity.MyVideoPostActivity;
import com.cyravan.maiwo.ui.activity.NewMyCarSourceListActivity;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.TextFormatUtils;

import java.util.List;

public class NewMyCarSourceListViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.car_image)
    ImageView carImage;
    @BindView(R.id.car_tag_city)
    TextView carTagCity;
    @BindView(R.id.car_tag_state)
    TextView carTagState;
    @BindView(R.id.car_detail)
    TextView carDetail;
    @BindView(R.id.car_now_price)
    TextView carNowPrice;
    @BindView(R.id.car_guide_price)
    TextView carGuidePrice;
    @BindView(R.id.car_price_trend)
    ImageView carPriceTrend;
    @BindView(R.id.car_price_change)
    TextView carPriceChange;
    @BindView(R.id.guide_price_layout)
    LinearLayout guidePriceLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.car_image_layout)
    View mCarImageLayout;
    @BindView(R.id.car_status_tv)
    ImageView car_status_tv;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.select_iv)
    ImageView select_iv;
    Dialog dialog;
    private String keyword = "";
    private String sortKey = "";
    /**
     * Set by bind. setTagViews uses it to load drawables and colors, and the click listener uses
     * it to navigate, so it must be set before either runs.
     */
    private Activity activity;
    /**
     * The car this row currently shows. The click listener reads this field when the click
     * happens, not when it was created.
     */
    private CarSourceInfo carInfo;
    private List<CarSourceInfo> carSourceList;
    @BindView(R.id.car_tag_layout)
    LinearLayout car_tag_layout;

    public NewMyCarSourceListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The guide-price row is shown only when TextFormatUtils.blankIfZero gives non-empty text for
     * the guide price. The asking price shows "电议" when it is null, empty, "0" or "0.0", and
     * otherwise the two-decimal value followed by "万". Both branches do the same.
     */
    private void setPriceTexts(CarSourceInfo sourceInfo, NewMyCarSourceListViewHolder holder) {
        if (!"301".equals(sourceInfo.getSouce_belong())) {
            holder.carGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));
            if (!TextUtils.isEmpty((TextFormatUtils.blankIfZero(sourceInfo.getGuide_price())))) {
                holder.guidePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.guidePriceLayout.setVisibility(View.GONE);
            }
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
            if (!TextUtils.isEmpty((TextFormatUtils.blankIfZero(sourceInfo.getGuide_price())))) {
                holder.guidePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.guidePriceLayout.setVisibility(View.GONE);
            }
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
     * The order matters: activity is assigned before setTagViews, which reads holder.activity. The
     * row's position is looked up in dataList, so it must be a valid index.
     */
    public void bind(final Activity activity, final NewMyCarSourceListViewHolder holder, final List<CarSourceInfo> dataList, int position) {
        this.carInfo = dataList.get(position);
        this.carSourceList = dataList;
        this.activity = activity;
        holder.carDetail.setText(carInfo.getCatalogname());
        setPriceTexts(carInfo, holder);
        setTagViews(carInfo, holder);
        // The image path from the data is appended to ApiUrls.baseUrl.
        ImageLoader.loadRoundedUrl(activity, holder.carImage, ApiUrls.baseUrl + carInfo.getIndex_img(), R.drawable.list_default_image);
        // The play marker is shown only for a car that has a video and whose source type is "0".
        if (!TextUtils.isEmpty(carInfo.getCar_video()) && "0".equals(carInfo.getSource_type())) {
            holder.play.setVisibility(View.VISIBLE);
        } else {
            holder.play.setVisibility(View.GONE);
        }
        setRootClickListener(holder, position);

        // Both branches set the background and the tick icon, because a recycled row may still
        // carry the highlight of the car it showed before. Ids are compared with equals, so two
        // objects with the same id count as the selected car.
        if (activity instanceof NewMyCarSourceListActivity) {
            final CarSourceInfo select_car = ((NewMyCarSourceListActivity)activity).getSelect_car();
            if (carInfo.id.equals(select_car.id)) {
                holder.rootView.setBackground(ContextCompat.getDrawable(activity,R.drawable.bg_square_yellow_select));
                holder.select_iv.setVisibility(View.VISIBLE);
            } else {
                holder.select_iv.setVisibility(View.GONE);
                holder.rootView.setBackground(ContextCompat.getDrawable(activity,R.drawable.shadow_bg));
            }
        }
    }

    /**
     * The position argument is not read. The listener works on the carInfo field.
     */
    private void setRootClickListener(final NewMyCarSourceListViewHolder holder, int position) {

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof NewMyCarSourceListActivity) {
                    // Picking mode: mark this car as selected and hand it back to the caller
                    holder.rootView.setBackground(ContextCompat.getDrawable(activity,R.drawable.bg_square_yellow_select));
                    CarSourceInfo select_car = ((NewMyCarSourceListActivity) activity).getSelect_car();
                    holder.select_iv.setVisibility(View.VISIBLE);
                    // When the clicked car differs from the current selection, it is stored as the
                    // new selection. The whole adapter is then redrawn, so the row that was
                    // highlighted before gets its plain background again through bind.
                    if (!carInfo.id.equals(select_car.id)) {
                        ((NewMyCarSourceListActivity) activity).setSelect_car(carInfo);
                        ((NewMyCarSourceListActivity) activity).getMMyCarSourceAdapter().notifyDataSetChanged();
                    }
                    // The car goes back under the key "select_car" with result code 100000, and
                    // the screen closes right after. The caller must expect that code and key.
                    Intent intent = new Intent(activity,MyVideoPostActivity.class);
                    intent.putExtra("select_car",carInfo);
                    activity.setResult(100000,intent);
                    activity.finish();
                } else {
                    ActivityNavigator.openCarDetailByType(activity, carInfo.getId(), carInfo.getSource_type(),
                            carInfo.getCar_type());
                }
            }
        });
    }
    /**
     * The backgrounds and text colors are reset on every bind, so a recycled row does not keep the
     * styling of the car it showed before.
     */
    private void setTagViews(CarSourceInfo sourceInfo, NewMyCarSourceListViewHolder holder) {
        carTagState.setBackground(ContextCompat.getDrawable(holder.activity, R.drawable.bg_radius_white_stroke));
        carTagCity.setBackground(ContextCompat.getDrawable(holder.activity, R.drawable.bg_select_car_video));
        carTagCity.setTextColor(ContextCompat.getColor(holder.activity, R.color.color_orange_new));
        carTagState.setTextColor(ContextCompat.getColor(holder.activity, R.color.new_text_black));
        if (!"301".equals(sourceInfo.getSouce_belong())) {
            if (!TextUtils.isEmpty(sourceInfo.getDepositMoney())) {
                // Deposit is in 万 and rounded to whole units. For example "0.5" gives 5000, so
                // the tag reads "定金5000".
                carTagCity.setText("定金" + (int) Math.round(Double.parseDouble(sourceInfo.getDepositMoney()) * 10000));
            }
            // The city field may hold several cities separated by commas, and only the first is
            // shown. For example "A,B" gives "A提车", and an empty city gives just "提车".
            carTagState.setText((TextUtils.isEmpty(sourceInfo.getCar_city()) ? "" : sourceInfo.getCar_city().split(",")[0]) + "提车");
            carTagState.setVisibility(View.VISIBLE);
            // Only an empty deposit or exactly "0" hides the tag, so "0.0" still shows it. With an
            // empty deposit the tag keeps old text, but it is hidden.
            if ("0".equals(sourceInfo.getDepositMoney()) || TextUtils.isEmpty(sourceInfo.getDepositMoney())) {
                carTagCity.setVisibility(View.GONE);
            } else {
                carTagCity.setVisibility(View.VISIBLE);
            }
            // The tag container is hidden only when both tags are gone. In this branch carTagState
            // was just made visible, so the container stays visible.
            if (carTagCity.getVisibility() == View.GONE && carTagState.getVisibility() == View.GONE) {
                car_tag_layout.setVisibility(View.GONE);
            } else {
                car_tag_layout.setVisibility(View.VISIBLE);
            }
            // State "2" and "1" choose the badge icon. Any other state leaves the badge INVISIBLE,
            // which keeps its space.
            if ("2".equals(sourceInfo.getState())) {
                holder.car_status_tv.setImageResource(R.drawable.icon_future_car);
                holder.car_status_tv.setVisibility(View.VISIBLE);
            } else if ("1".equals(sourceInfo.getState())) {
                holder.car_status_tv.setImageResource(R.drawable.icon_now_car);
                holder.car_status_tv.setVisibility(View.VISIBLE);
            } else {
                holder.car_status_tv.setVisibility(View.INVISIBLE);
            }
        } else {
            // The hide test compares the formatted text with "0.00", so whether a zero discount
            // hides the tag depends on the form that formatTwoDecimals returns.
            final String discount_price = NumberUtils.formatTwoDecimals(sourceInfo.getDiscount_price());
            carTagCity.setVisibility(("0.00".equals(discount_price)) ? View.GONE : View.VISIBLE);
            carTagCity.setText("会员再降" + discount_price + "万");

            // The red-packet tag is hidden only for the exact string "0", and its text is then
            // blank. Any other value, including empty, is shown as "红包抵扣" followed by the raw
            // string.
            carTagState.setVisibility(("0".equals(sourceInfo.getRed_packet_money())) ? View.GONE : View.VISIBLE);
            if (carTagCity.getVisibility() == View.GONE && carTagState.getVisibility() == View.GONE) {
                car_tag_layout.setVisibility(View.GONE);
            } else {
                car_tag_layout.setVisibility(View.VISIBLE);
            }
            carTagState.setText(("0".equals(sourceInfo.getRed_packet_money())) ? ""
                    : "红包抵扣" + sourceInfo.getRed_packet_money());

            // These are the badge icons for "301" cars, chosen by the same state values as in the
            // other branch.
            if ("2".equals(sourceInfo.getState())) {
                holder.car_status_tv.setImageResource(R.drawable.icon_blong_furtue_car);
                holder.car_status_tv.setVisibility(View.VISIBLE);
            } else if ("1".equals(sourceInfo.getState())) {
                holder.car_status_tv.setImageResource(R.drawable.icon_blong_now_car);
                holder.car_status_tv.setVisibility(View.VISIBLE);
            } else {
                holder.car_status_tv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
