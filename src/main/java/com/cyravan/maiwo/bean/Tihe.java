/*
 * Holds one pickup application as a list row: its id, collector details, two confirmation counts,
 * pickup time, state and reject reason.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一条提车申请
 */
public class Tihe extends BaseBean {

    /**
     * Primitive int id, defaulting to 0 if never set.
     */
    private int id;
    private String tiche_name;
    private String tiche_phone;
    private String tiche_no; // 提车人身份证号
    /**
     * Both confirmation counts are Strings, so summing or comparing them needs parsing; nothing
     * here relates them to each other.
     */
    private String notPassConfirmCount;
    private String passConfirmCount;
    private String apply_tiche_time;
    /**
     * A missing value defaults to 0, the first code, so an unset row reads as that state.
     */
    private int tiche_state; // 0 未上传 1 待审核 2 审核通过 3 审核驳回
    /**
     * Held independently of tiche_state; nothing in this class links the two.
     */
    private String reject_reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTiche_name() {
        return tiche_name;
    }

    public void setTiche_name(String tiche_name) {
        this.tiche_name = tiche_name;
    }

    public String getTiche_phone() {
        return tiche_phone;
    }

    public void setTiche_phone(String tiche_phone) {
        this.tiche_phone = tiche_phone;
    }

    public String getTiche_no() {
        return tiche_no;
    }

    public void setTiche_no(String tiche_no) {
        this.tiche_no = tiche_no;
    }

    public String getNotPassConfirmCount() {
        return notPassConfirmCount;
    }

    public void setNotPassConfirmCount(String notPassConfirmCount) {
        this.notPassConfirmCount = notPassConfirmCount;
    }

    public String getPassConfirmCount() {
        return passConfirmCount;
    }

    public void setPassConfirmCount(String passConfirmCount) {
        this.passConfirmCount = passConfirmCount;
    }

    public String getApply_tiche_time() {
        return apply_tiche_time;
    }

    public void setApply_tiche_time(String apply_tiche_time) {
        this.apply_tiche_time = apply_tiche_time;
    }

    public int getTiche_state() {
        return tiche_state;
    }

    public void setTiche_state(int tiche_state) {
        this.tiche_state = tiche_state;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }
}
