/*
 * Carries the member's current level and the list of all levels from one screen to another inside
 * a Parcel. writeToParcel writes the current level and then the list, and the Parcel constructor
 * reads them back in that same order. Each level is handled by VipLevelBean's own CREATOR and
 * writeToParcel, so the outer class only decides the order. The getters return the stored objects
 * themselves, not copies.
 */
package com.cyravan.maiwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会员中心：当前会员等级和全部等级，以 Parcelable 传给会员中心
 */
public class VipLevelData implements Parcelable {

    private VipLevelBean currentInfo;
    private List<VipLevelBean> allLevel;

    public VipLevelData() {
    }

    protected VipLevelData(Parcel in) {
        // writeParcelable stored the level's class name, so reading needs a class loader that can
        // find VipLevelBean.
        currentInfo = in.readParcelable(VipLevelBean.class.getClassLoader());
        // writeTypedList stores no class names, so the list is rebuilt with VipLevelBean.CREATOR,
        // which must match the type written.
        allLevel = in.createTypedArrayList(VipLevelBean.CREATOR);
    }

    /**
     * Parcel finds this public static field named CREATOR by reflection when the object is read
     * back out of a Bundle.
     */
    public static final Creator<VipLevelData> CREATOR = new Creator<VipLevelData>() {
        @Override
        public VipLevelData createFromParcel(Parcel in) {
            return new VipLevelData(in);
        }

        @Override
        public VipLevelData[] newArray(int size) {
            return new VipLevelData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first; swapping the two writes without swapping the two reads makes the
        // constructor misread the parcel.
        dest.writeParcelable(currentInfo, flags);
        dest.writeTypedList(allLevel);
    }

    public VipLevelBean getCurrentInfo() {
        return currentInfo;
    }

    public void setCurrentInfo(VipLevelBean currentInfo) {
        this.currentInfo = currentInfo;
    }

    public List<VipLevelBean> getAllLevel() {
        return allLevel;
    }

    public void setAllLevel(List<VipLevelBean> allLevel) {
        this.allLevel = allLevel;
    }

    /**
     * 一个会员等级，vipLevel "0" 表示不是会员
     */
    public static class VipLevelBean implements Parcelable {

        private String vipLevel;

        public VipLevelBean() {
        }

        protected VipLevelBean(Parcel in) {
            // The only field, so each level occupies a single string in the parcel, and a null
            // string comes back as null.
            vipLevel = in.readString();
        }

        public static final Creator<VipLevelBean> CREATOR = new Creator<VipLevelBean>() {
            @Override
            public VipLevelBean createFromParcel(Parcel in) {
                return new VipLevelBean(in);
            }

            @Override
            public VipLevelBean[] newArray(int size) {
                return new VipLevelBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vipLevel);
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
