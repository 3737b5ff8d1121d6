/*
 * Fills a standard car-source row from a CarSourceInfo: title, guide and asking price, optional
 * cover image, play icon, state badge, company name, and a tap handler leading to the detail
 * screen. The constructor injects views through ButterKnife. bind then writes every view in each
 * branch, which keeps a recycled row from showing the previous item's values. Price text goes
 * through bindPrices, which can consult the cached collection behind isSpecialBelong.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class CarSourceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vip_price_reduce1)
    ImageView vip_price_reduce1;
    @BindView(R.id.car_image)
    ImageView mCarImage;
    @BindView(R.id.car_detail)
    TextView mCarDetail;
    @BindView(R.id.car_now_price)
    TextView mCarNowPrice;
    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.car_image_layout)
    View mCarImageLayout;
    @BindView(R.id.car_source_company_tv)
    TextView car_source_company_tv;
    public CarSourceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The same as the four-argument bind with no red packet.
     */
    public void bind(
            final Activity activity,
            final CarSourceViewHolder holder,
            final CarSourceInfo info
    ){
        bind(activity, holder, info, null);
    }
    @SuppressLint("StringFormatInvalid")
    public void bind(
            final Activity activity,
            final CarSourceViewHolder holder,
            final CarSourceInfo info,
            final RedPacketInfo redPacketInfo){
        holder.mCarDetail.setText(info.getCatalogname());
        bindPrices(info, holder);
        // source_type 1 hides the whole image area and skips the image load. Other types show the
        // area and load index_img with a rounded placeholder.
        if (info.getSource_type() == 1) {
            holder.mCarImageLayout.setVisibility(View.GONE);
        } else {
            holder.mCarImageLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedUrl(activity, holder.mCarImage, info.getIndex_img(), R.drawable.list_default_image);
        }
        // The listener closes over this call's info and redPacketInfo, so rebinding replaces it. A
        // tap does nothing for a logged-out user.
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
        if (TextUtils.isEmpty(info.getCar_video())) {
            play.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
        }


        // souce_belong "301" picks an icon pair used only in this branch; other values use the
        // icons the recommend row also uses. In either branch, states "2" and "1" choose the icon
        // and any other state leaves the badge INVISIBLE.
        if ("301".equals(info.getSouce_belong())) {
            if("2".equals(info.getState())){
                holder.vip_price_reduce1.setImageResource(R.drawable.icon_blong_furtue_car);
                holder.vip_price_reduce1.setVisibility(View.VISIBLE);
            }else if("1".equals(info.getState())){
                holder.vip_price_reduce1.setImageResource(R.drawable.icon_blong_now_car);
                holder.vip_price_reduce1.setVisibility(View.VISIBLE);
            }else{
                holder.vip_price_reduce1.setVisibility(View.INVISIBLE);
            }
        } else {
            if("2".equals(info.getState())){
                holder.vip_price_reduce1.setImageResource(R.drawable.icon_future_car);
                holder.vip_price_reduce1.setVisibility(View.VISIBLE);
            }else if("1".equals(info.getState())){
                holder.vip_price_reduce1.setImageResource(R.drawable.icon_now_car);
                holder.vip_price_reduce1.setVisibility(View.VISIBLE);
            }else{
                holder.vip_price_reduce1.setVisibility(View.INVISIBLE);
            }

        }

        holder.car_source_company_tv.setText(info.getCompany_name());
    }

    /**
     * The guide price is written only when blankIfZero gives a non-empty string. Otherwise the
     * view is cleared.
     */
    private void bindPrices(CarSourceInfo sourceInfo,CarSourceViewHolder holder){
        if (!TextUtils.isEmpty(TextFormatUtils.blankIfZero(sourceInfo.getGuide_price()))) {
            if (!TextUtils.isEmpty(sourceInfo.getDiscount()) && Double.parseDouble(sourceInfo.getDiscount()) != 0) {
                holder.mCarGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));
            } else {
                holder.mCarGuidePrice.setText(PriceFormatter.formatPrice(sourceInfo.getGuide_price(), true));
            }
        } else {
            holder.mCarGuidePrice.setText("");
        }
        // For every car_type, a null, empty, "0" or "0.0" want_price gives 电议. Anything else, such
        // as "18.8", is passed to formatTwoDecimals with 万 appended.
        if(sourceInfo.getCar_type()==1){
            if (sourceInfo.getWant_price() == null || sourceInfo.getWant_price().length() == 0) {
                holder.mCarNowPrice.setText("电议");
            } else {
                if ("0.0".equals(sourceInfo.getWant_price()) || "0".equals(sourceInfo.getWant_price())) {
                    holder.mCarNowPrice.setText("电议");
                } else {
                    if (isSpecialBelong(sourceInfo.getSouce_belong())) {
                        holder.mCarNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getWant_price())+"万");
                    } else {
                        holder.mCarNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getWant_price())+"万");
                    }
                }
            }
        }else{
            if (sourceInfo.getWant_price() == null || sourceInfo.getWant_price().length() == 0) {
                holder.mCarNowPrice.setText("电议");
            } else {
                if ("0.0".equals(sourceInfo.getWant_price()) || "0".equals(sourceInfo.getWant_price())) {
                    holder.mCarNowPrice.setText("电议");
                } else {
                    holder.mCarNowPrice.setText(NumberUtils.formatTwoDecimals(sourceInfo.getWant_price())+"万");
                }
            }
        }

    }

    /**
     * A membership test against the collection that CacheHelper.getCachedSaleMyself returns.
     */
    private boolean isSpecialBelong(String belong){
        return CacheHelper.getCachedSaleMyself().contains(belong);
    }
}
