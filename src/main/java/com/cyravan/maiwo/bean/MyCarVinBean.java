/*
 * Carries one vehicle's location, stock details and media links, and can be packed into an Android
 * Parcel to pass between screens. writeToParcel writes the fifteen String fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences must stay aligned field for field. Unlike its sibling beans it does not extend
 * BaseBean.
 */
package com.cyravan.maiwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的车辆里的一台车（按车架号），在页面间以 Parcelable 传递
 */
public class MyCarVinBean implements Parcelable {
    private String vin;
    private String carName; // 车型名称
    private String warehouseName;
    private String address;
    private String storageNum; // 库位
    private String sale_stateStr; // 库存状态
    private String adddate; // 入库时间
    /**
     * Latitude and longitude are kept as text, so anyone doing map or distance work has to parse
     * them first.
     */
    private String dimension; // 纬度
    private String longitude; // 经度
    private String carVideo;
    private String carPic;
    private String leftFrontPic;
    private String leftBackPic;
    private String rightFrontPic;
    private String rightBackPic;

    /**
     * No-argument constructor for building an instance by hand or through setters; every field
     * starts as null.
     */
    public MyCarVinBean() {
    }

    /**
     * Reads fields positionally in the exact order writeToParcel wrote them. If a field is added
     * to only one of the two methods, every later field shifts by one. For example, dropping
     * carName here would put the warehouse name into carName and the address into warehouseName.
     */
    protected MyCarVinBean(Parcel in) {
        vin = in.readString();
        carName = in.readString();
        warehouseName = in.readString();
        address = in.readString();
        storageNum = in.readString();
        sale_stateStr = in.readString();
        adddate = in.readString();
        dimension = in.readString();
        longitude = in.readString();
        carVideo = in.readString();
        carPic = in.readString();
        leftFrontPic = in.readString();
        leftBackPic = in.readString();
        rightFrontPic = in.readString();
        rightBackPic = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<MyCarVinBean> CREATOR = new Creator<MyCarVinBean>() {
        @Override
        public MyCarVinBean createFromParcel(Parcel in) {
            return new MyCarVinBean(in);
        }

        @Override
        public MyCarVinBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new MyCarVinBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean contains only Strings and holds no file descriptors or other
        // special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeString(carName);
        dest.writeString(warehouseName);
        dest.writeString(address);
        dest.writeString(storageNum);
        dest.writeString(sale_stateStr);
        dest.writeString(adddate);
        dest.writeString(dimension);
        dest.writeString(longitude);
        dest.writeString(carVideo);
        dest.writeString(carPic);
        dest.writeString(leftFrontPic);
        dest.writeString(leftBackPic);
        dest.writeString(rightFrontPic);
        dest.writeString(rightBackPic);
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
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

    public String getStorageNum() {
        return storageNum;
    }

    public void setStorageNum(String storageNum) {
        this.storageNum = storageNum;
    }

    public String getSale_stateStr() {
        return sale_stateStr;
    }

    public void setSale_stateStr(String sale_stateStr) {
        this.sale_stateStr = sale_stateStr;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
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

    public String getCarVideo() {
        return carVideo;
    }

    public void setCarVideo(String carVideo) {
        this.carVideo = carVideo;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getLeftFrontPic() {
        return leftFrontPic;
    }

    public void setLeftFrontPic(String leftFrontPic) {
        this.leftFrontPic = leftFrontPic;
    }

    public String getLeftBackPic() {
        return leftBackPic;
    }

    public void setLeftBackPic(String leftBackPic) {
        this.leftBackPic = leftBackPic;
    }

    public String getRightFrontPic() {
        return rightFrontPic;
    }

    public void setRightFrontPic(String rightFrontPic) {
        this.rightFrontPic = rightFrontPic;
    }

    public String getRightBackPic() {
        return rightBackPic;
    }

    public void setRightBackPic(String rightBackPic) {
        this.rightBackPic = rightBackPic;
    }
}
