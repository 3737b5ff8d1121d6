/*
 * Wraps one page of exhibition cars (ExhibitionCarBean).
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 展车列表（一页）
 */
public class ShowCarBean extends BaseBean {

    private List<ExhibitionCarBean> exhibitionCarList;

    public List<ExhibitionCarBean> getExhibitionCarList() {
        return exhibitionCarList;
    }

    public void setExhibitionCarList(List<ExhibitionCarBean> exhibitionCarList) {
        this.exhibitionCarList = exhibitionCarList;
    }
}
