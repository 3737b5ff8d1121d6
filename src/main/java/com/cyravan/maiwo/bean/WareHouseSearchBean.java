/*
 * Holds one warehouse from a search, with its id, name, address, fee, services and coordinates,
 * and moves it through a Parcel so it fits in a Bundle. writeToParcel writes the seven strings in
 * a fixed order and the Parcel constructor reads them back in that same order; CREATOR calls that
 * constructor. writeString and readString keep null, so an absent field stays null after the round
 * trip.
 */
package com.cyravan.maiwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 仓库搜索结果里的一个仓库，放在地图标记的 Bundle 里
 */
public class WareHouseSearchBean implements Parcelable {
    private String warehouseId;
    private String warehouseName;
    private String address;
    private String superviseFee; // 监管费
    private String services;
    /**
     * Both coordinates are strings, so a map must parse them to numbers; a null or non-numeric
     * value will fail to parse.
     */
    private String dimension; // 纬度
    private String longitude; // 经度

    public WareHouseSearchBean() {
    }

    /**
     * The read order must match writeToParcel field for field; a mismatch would put, for example,
     * the address into warehouseName.
     */
    protected WareHouseSearchBean(Parcel in) {
        warehouseId = in.readString();
        warehouseName = in.readString();
        address = in.readString();
        superviseFee = in.readString();
        services = in.readString();
        dimension = in.readString();
        longitude = in.readString();
    }

    /**
     * Parcel looks this public static field up by name when the bean is taken out of a Bundle.
     */
    public static final Creator<WareHouseSearchBean> CREATOR = new Creator<WareHouseSearchBean>() {
        @Override
        public WareHouseSearchBean createFromParcel(Parcel in) {
            return new WareHouseSearchBean(in);
        }

        @Override
        public WareHouseSearchBean[] newArray(int size) {
            return new WareHouseSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later needs a write here and a read at the same position in the
        // constructor.
        dest.writeString(warehouseId);
        dest.writeString(warehouseName);
        dest.writeString(address);
        dest.writeString(superviseFee);
        dest.writeString(services);
        dest.writeString(dimension);
        dest.writeString(longitude);
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSuperviseFee() {
        return superviseFee;
    }

    public void setSuperviseFee(String superviseFee) {
        this.superviseFee = superviseFee;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
