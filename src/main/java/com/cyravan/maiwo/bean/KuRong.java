/*
 * One financing record summary: a String id, int type and status codes, status text, an
 * application time and a double loan amount.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一条融资申请记录
 */
public class KuRong extends BaseBean {

    private String id;
    private int type; // 0 库融，其他 资金撮合
    /**
     * status and statusName are set separately; nothing here keeps the text in step with the code.
     */
    private int status;
    private String statusName;
    private String apply_time;
    /**
     * A double, so amounts like 0.1 are inexact; round when formatting for display.
     */
    private double loan_amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public double getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(double loan_amount) {
        this.loan_amount = loan_amount;
    }
}
