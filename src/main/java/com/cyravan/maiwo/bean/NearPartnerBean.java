/*
 * Describes a map location by latitude and longitude, labelled either by a partner company name
 * and address or by city and state name. The two constructors fill one label set each. The object
 * can also carry a list of further NearPartnerBean entries, which its getter creates on first
 * access.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.ArrayList;

/**
 * There is no no-arg constructor, so each instance must be built through one of the two
 * constructors.
 */
public class NearPartnerBean extends BaseBean {
    private double latitude;                    //纬度
    private double longitude;                   //经度
    /**
     * Null until it is set or first read; the getter replaces null with a new empty list.
     */
    private ArrayList<NearPartnerBean> nearPartnerBeans;
    private String partnerCompanyName;
    private String address;
    private String cityName;
    private String stateName;

    /**
     * Leaves cityName and stateName null; argument order is name, latitude, longitude, address.
     */
    public NearPartnerBean(String partnerCompanyName, double latitude, double longitude, String address) {
        this.partnerCompanyName = partnerCompanyName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Leaves partnerCompanyName and address null; the coordinates come last here, unlike the other
     * constructor. The parameter types differ by position, so the two overloads do not clash.
     */
    public NearPartnerBean(String cityName, String stateName, double latitude, double longitude) {
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stateName = stateName;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ArrayList<NearPartnerBean> getNearPartnerBeans() {
        // Creates the list on first access, so this getter never returns null. After
        // setNearPartnerBeans(null), the next call creates a fresh empty list.
        if(nearPartnerBeans == null){
            nearPartnerBeans = new ArrayList<>();
        }
        return nearPartnerBeans;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores the given list reference as is; later changes to that list are seen through the
     * getter.
     */
    public void setNearPartnerBeans(ArrayList<NearPartnerBean> nearPartnerBeans) {
        this.nearPartnerBeans = nearPartnerBeans;
    }

    public void setPartnerCompanyName(String partnerCompanyName) {
        this.partnerCompanyName = partnerCompanyName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
