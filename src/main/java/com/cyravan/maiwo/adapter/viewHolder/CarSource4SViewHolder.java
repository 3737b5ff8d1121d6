/*
 * Fills one list row for a car source from a CarSourceInfo, taking the holder to fill as an
 * explicit argument. bind sets the title, then calls bindPrices and bindTags. It chooses the image
 * and video icon by source_type and car_video, and picks the price label and the visible seller
 * line by car_type. Last, it replaces the click listener. The three-argument bind passes a null
 * red packet, which selects the plain detail navigation.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.belong.CacheHelper;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.TextFormatUtils;

public class CarSource4SViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.car_image)
    ImageView mCarImage;
    @BindView(R.id.car_detail)
    TextView mCarDetail;
    @BindView(R.id.car_now_price)
    TextView mCarNowPrice;
    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;
    /**
     * Label shown before the price, set from car_type in bind.
     */
    @BindView(R.id.price_order)
    TextView price_order;
    @BindView(R.id.car_source_company)
    TextView car_source_company;
    @BindView(R.id.car_image_layout)
    View mCarImageLayout;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.car_tag_city)
    TextView mCarTagCity;
    @BindView(R.id.car_tag_state)
    TextView mCarTagState;
    @BindView(R.id.car_tag_color)
    TextView mCarTagColor;
    @BindView(R.id.car_tag_sell_area)
    TextView mCarTagSellArea;
    @BindView(R.id.play_icon)
    ImageView play_icon;
    /**
     * Shows "平台认证:" plus the company name; its layout is visible only for car_type 2.
     */
    @BindView(R.id.platform_identify)
    TextView platform_identify;
    @BindView(R.id.platform_identify_layout)
    RelativeLayout platform_identify_layout;
    public CarSource4SViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 绑定价格
     */
    private void bindPrices(CarSourceInfo info, CarSource4SViewHolder viewHolder) {

        // Guide price text is set only when guide_price is not blank or zero; otherwise it is
        // cleared. A non-empty discount must parse as a double.
        if (!TextUtils.isEmpty(TextFormatUtils.blankIfZero(info.getGuide_price()))) {

            if (TextUtils.isEmpty(info.getDiscount()) || Double.parseDouble(info.getDiscount()) == 0 ) {
                viewHolder.mCarGuidePrice.setText(PriceFormatter.formatPrice(info.getGuide_price(), true));
            } else {
                viewHolder.mCarGuidePrice.setText(PriceFormatter.formatPrice(info.getGuide_price(), true));
            }
        } else {
            viewHolder.mCarGuidePrice.setText("");
        }
        // The company name is always written here; bind decides by car_type whether this view or
        // platform_identify_layout is visible.
        viewHolder.car_source_company.setText(info.getCompany_name());
        // Null, empty, "0.0" or "0" shows "电议"; other values are formatted to two decimals with
        // "万" appended.
        if (info.getWant_price() == null || info.getWant_price().length() == 0 || "0.0".equals(info.getWant_price()) || "0".equals(info.getWant_price())) {
            viewHolder.mCarNowPrice.setText("电议");
        } else {
            viewHolder.mCarNowPrice.setText(NumberUtils.formatTwoDecimals(info.getWant_price()) + "万");
        }
    }


    public void bind(final Activity activity, final CarSource4SViewHolder viewHolder, final CarSourceInfo carSource) {
        bind(activity, viewHolder, carSource, null);
    }

    /**
     * Sets texts first, then images and labels, then a new click listener capturing car and
     * redPacketInfo, so a recycled holder opens the current row.
     */
    public void bind(final Activity activity, final CarSource4SViewHolder viewHolder,
                     final CarSourceInfo car, final RedPacketInfo redPacketInfo) {
        viewHolder.mCarDetail.setText(car.getCatalogname());
        bindPrices(car, viewHolder);
        bindTags(car, viewHolder);


        // For source type 1 the image is not loaded, so the image view shows the default image.
        // index_img is passed without a base URL.
        if (car.getSource_type() == 1) {
            viewHolder.play_icon.setVisibility(View.GONE);
            ImageLoader.loadResource(activity, viewHolder.mCarImage, R.drawable.list_default_image);
        } else {
            viewHolder.play_icon.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.mCarImage, car.getIndex_img(), R.drawable.list_default_image);

        }
        // Runs after the source_type block and overrides its play_icon setting: an empty car_video
        // hides the icon and any other value shows it, even for source_type 1.
        if (TextUtils.isEmpty(car.getCar_video())){
            viewHolder.play_icon.setVisibility(View.GONE);
        }else {
            viewHolder.play_icon.setVisibility(View.VISIBLE);
        }
        int cartype = car.getCar_type();
        // car_type 1, 2 and 3 pick the price label. Other values change nothing, so a reused
        // holder keeps the previous row's state for them.
        switch (cartype) {
            case 1:
                price_order.setText("会员价");
                viewHolder.platform_identify_layout.setVisibility(View.GONE);
                viewHolder.car_source_company.setVisibility(View.VISIBLE);
                break;
            // car_type 2 swaps the company line for the platform identification block; types 1 and
            // 3 do the reverse.
            case 2:
                price_order.setText("认证价");
                viewHolder.car_source_company.setVisibility(View.GONE);
                viewHolder.platform_identify_layout.setVisibility(View.VISIBLE);
                break;
            case 3:
                price_order.setText("诚意价");
                viewHolder.platform_identify_layout.setVisibility(View.GONE);
                viewHolder.car_source_company.setVisibility(View.VISIBLE);
                break;
        }

        // Only a logged-in user navigates. Unlike the bargain row, the red packet path passes the
        // row's own car_type.
        viewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.getInstance().isLogin()) {
                    if (null == redPacketInfo) {
                        ActivityNavigator.openCarDetailByType(activity, car.getId(), car.getSource_type(), car.getCar_type());
                    } else {
                        ActivityNavigator.openCarSourceDetailWithRedPacket(activity, car.getId(), car.getSource_type(), car.getCar_type(), redPacketInfo);
                    }
                }
            }
        });
    }

    /**
     * True when the id is contained in what CacheHelper.getCachedSaleMyself returns.
     */
    private boolean isSavedSource(String id) {
        return CacheHelper.getCachedSaleMyself().contains(id);
    }

    //绑定标签
    private void bindTags(final CarSourceInfo carSource, final CarSource4SViewHolder viewHolder) {

        // Strips 市 and 省 from the city, e.g. "江苏省苏州市" → "江苏苏州". When is_hide is "1", car_area
        // replaces the result, but only if car_city is non-empty, since an empty city hides the
        // tag before is_hide is read.
        if (!TextUtils.isEmpty(carSource.getCar_city())) {
            viewHolder.mCarTagCity.setVisibility(View.VISIBLE);
            String plate = carSource.getCar_city();
            // 处理掉市
            if (plate.contains("市")) {
                plate = plate.replace("市", "");
            }
            // 处理掉省
            if (plate.contains("省")) {
                plate = plate.replace("省", "");
            }
            // 隐藏时取 car_area
            if ("1".equals(carSource.getIs_hide())) {
                String area = carSource.getCar_area();
                plate = area;
            }
            viewHolder.mCarTagCity.setText("车在" + plate);
        } else {
            viewHolder.mCarTagCity.setVisibility(View.GONE);
        }
        // state "1" shows 现车; any other value shows 期车.
        if ("1".equals(carSource.getState())) {
            viewHolder.mCarTagState.setText("现车");
        } else {
            viewHolder.mCarTagState.setText("期车");
        }
        // "不限" becomes "颜色全"; an empty out_look hides the colour tag.
        if (!TextUtils.isEmpty(carSource.getOut_look())) {
            viewHolder.mCarTagColor.setVisibility(View.VISIBLE);
            if (carSource.getOut_look().equals("不限")) {
                viewHolder.mCarTagColor.setText("颜色全");
            } else {
                viewHolder.mCarTagColor.setText(carSource.getOut_look());
            }
        } else {
            viewHolder.mCarTagColor.setVisibility(View.GONE);
        }
        // Set on every row, though it is seen only when car_type 2 makes platform_identify_layout
        // visible.
        viewHolder.platform_identify.setText("平台认证:"+carSource.getCompany_name());
        viewHolder.platform_identify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.getInstance().isLogin()){
                }
            }
        });
    }

}
