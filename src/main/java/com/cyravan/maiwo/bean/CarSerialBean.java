/*
 * Holds one list of car line entries; the getter hands back the same list that was set, or null if
 * none was.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 品牌下（仓库里）可申请的车系
 */
public class CarSerialBean extends BaseBean {

    private List<CarLineInfo> serialInfo;

    public List<CarLineInfo> getSerialInfo() {
        return serialInfo;
    }

    public void setSerialInfo(List<CarLineInfo> serialInfo) {
        this.serialInfo = serialInfo;
    }
}
