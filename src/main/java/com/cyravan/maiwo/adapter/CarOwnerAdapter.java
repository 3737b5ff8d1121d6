/*
 * Shows vehicle owner records in a RecyclerView, one item_car_owner_info row per CarOwnerInfo.
 * onCreateViewHolder inflates the row and the ViewHolder binds its views. onBindViewHolder writes
 * the owner's name, phone, car name, price, appearance text and VIN into the row. It then starts
 * loading three document images: ID card, vehicle license and vehicle certificate. Rows are
 * display-only; no click handling is set.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarOwnerInfo;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主信息
 */

public class CarOwnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private. The constructor replaces it with the caller's list, which is used directly.
     */
    List<CarOwnerInfo> owners = new ArrayList<>();
    private Activity activity;

    public CarOwnerAdapter(Activity activity, List<CarOwnerInfo> owners) {
        this.activity = activity;
        this.owners = owners;
    }

    @Override
    public int getItemCount() {
        // The row count always equals the size of the caller's list.
        return owners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CarOwnerInfo ownerInfo = owners.get(i);
        viewHolder.mName.setText(ownerInfo.getOwnerName());
        viewHolder.mPhone.setText(ownerInfo.getOwnerPhone());
        viewHolder.mCarName.setText(ownerInfo.getCatalogname());
        // The price is formatted by NumberUtils.formatTwoDecimals and followed by "万", so it is
        // shown in units of ten thousand.
        viewHolder.mPrice.setText(NumberUtils.formatTwoDecimals(ownerInfo.getCarPrice()) + "万");
        viewHolder.mCarColor.setText(ownerInfo.getOutLook());
        viewHolder.mCarNumber.setText(ownerInfo.getVin());

        // Each of the three images loads from BASE_IMAGE_URL plus its own path through the no-crop
        // loader. default_video_image is shown as the placeholder.
        ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.mIdCardImage, ApiUrls.BASE_IMAGE_URL + ownerInfo.getIdCard(), R.drawable.default_video_image);
        ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.mDrivingLicenseImage, ApiUrls.BASE_IMAGE_URL + ownerInfo.getVehicleLicense(), R
                .drawable.default_video_image);
        ImageLoader.loadUrlWithPlaceholderNoCrop(activity, viewHolder.mCarCertificateImage, ApiUrls.BASE_IMAGE_URL + ownerInfo.getVehicleCertificate(), R
                .drawable.default_video_image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout parameters but left unattached, as
        // RecyclerView requires.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_car_owner_info, viewGroup, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.phone)
        TextView mPhone;
        @BindView(R.id.car_name)
        TextView mCarName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.car_color)
        TextView mCarColor;
        @BindView(R.id.car_number)
        TextView mCarNumber;
        @BindView(R.id.id_card_image)
        ImageView mIdCardImage;
        @BindView(R.id.driving_license_iamge)
        ImageView mDrivingLicenseImage;
        @BindView(R.id.car_certificate_image)
        ImageView mCarCertificateImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
