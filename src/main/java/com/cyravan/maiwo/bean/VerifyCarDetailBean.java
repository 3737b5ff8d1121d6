/*
 * Wraps the inspection-detail response. The outer bean holds one YancheDetailBean, which in turn
 * holds the list of CarInfoDetail entries, so callers reach the cars through
 * getYancheDetail().getCarInfoList().
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 验车申请详情的应答
 */
public class VerifyCarDetailBean extends BaseBean {

    private YancheDetailBean yancheDetail;

    public YancheDetailBean getYancheDetail() {
        return yancheDetail;
    }

    public void setYancheDetail(YancheDetailBean yancheDetail) {
        this.yancheDetail = yancheDetail;
    }

    /**
     * Static nested class, so it can be instantiated without an outer instance. It does not extend
     * BaseBean, so BaseBean's methods are not available on it.
     */
    public static class YancheDetailBean {
        /**
         * Null until it is set, so callers should check for null before iterating.
         */
        private List<CarInfoDetail> carInfoList;

        public List<CarInfoDetail> getCarInfoList() {
            return carInfoList;
        }

        public void setCarInfoList(List<CarInfoDetail> carInfoList) {
            this.carInfoList = carInfoList;
        }
    }
}
