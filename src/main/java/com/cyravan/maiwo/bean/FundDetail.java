/*
 * One financing application's detail: a double loan amount, application time and status text, an
 * interest start time and per-model car counts.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一条融资申请的详情
 */
public class FundDetail extends BaseBean {

    /**
     * A double, so values like 0.1 are not exact: 0.1 + 0.2 gives 0.30000000000000004, which
     * matters when summing or formatting amounts.
     */
    private double loan_amount;
    private String apply_time;
    /**
     * Display text only; this class keeps no numeric status code.
     */
    private String statusName;
    private String interest_start_time; // 起息时间
    private List<FundDetailCarInfo> carInfoList;

    public double getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(double loan_amount) {
        this.loan_amount = loan_amount;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getInterest_start_time() {
        return interest_start_time;
    }

    public void setInterest_start_time(String interest_start_time) {
        this.interest_start_time = interest_start_time;
    }

    public List<FundDetailCarInfo> getCarInfoList() {
        return carInfoList;
    }

    public void setCarInfoList(List<FundDetailCarInfo> carInfoList) {
        this.carInfoList = carInfoList;
    }
}
