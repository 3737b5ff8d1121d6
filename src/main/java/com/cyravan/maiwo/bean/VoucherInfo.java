/*
 * Describes one voucher as the server sends it, with field names that match its JSON keys, plus a
 * selection flag for the client. Amounts are whole numbers and dates are kept as text. The flag
 * starts false on a new object and changes only through setSelect or parsing.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一张抵用券，isSelect 记录是否选中
 */
public class VoucherInfo extends BaseBean {

    private int id;
    private String red_packet_id;
    /**
     * An int, so fractional amounts cannot be held.
     */
    private int money;
    /**
     * Start and end dates stay as the server's text; nothing here parses or compares them.
     */
    private String start_date;
    private String end_date;
    private String range_money_desc; // 使用条件
    private String typeDesc;
    private String remark;
    /**
     * Not Parcelable-specific state: it is serialized with the rest of the bean and included in
     * toJson output.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(String red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getRange_money_desc() {
        return range_money_desc;
    }

    public void setRange_money_desc(String range_money_desc) {
        this.range_money_desc = range_money_desc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Named setSelect to pair with the boolean getter isSelect, which matters for tools that map
     * accessors to properties.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
