/*
 * Wraps a single list of FindCarInfo entries, stored and returned by reference; the list reads as
 * null until setFindCarList is called.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class HomeFindCarInfo extends BaseBean {

    private List<FindCarInfo> findCarList;

    public List<FindCarInfo> getFindCarList() {
        return findCarList;
    }

    public void setFindCarList(List<FindCarInfo> findCarList) {
        this.findCarList = findCarList;
    }
}
