/*
 * Holds a red packet's id, red_packet_id and two long amounts, money and mRangeMoney, which the
 * only constructor sets together.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class RedPacketInfo extends BaseBean {

    private String id;
    private long money;
    /**
     * Reached through getRangeMoney and setRangeMoney rather than accessors named after the field.
     */
    private long mRangeMoney;
    private String red_packet_id;

    /**
     * Takes money before range_money and then the two ids; swapping arguments of the same type
     * still compiles, and with no no-argument constructor every instance must supply all four.
     */
    public RedPacketInfo (long money, long range_money, String id, String red_packet_id) {
        this.money = money;
        this.mRangeMoney = range_money;
        this.id = id;
        this.red_packet_id = red_packet_id;
    }

    public String getId() {
        return this.id;
    }

    public long getMoney() {
        return this.money;
    }

    public long getRangeMoney() {
        return this.mRangeMoney;
    }

    public String getRed_packet_id() {
        return this.red_packet_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setRangeMoney(long range_money) {
        this.mRangeMoney = range_money;
    }

    public void setRed_packet_id(String red_packet_id) {
        this.red_packet_id = red_packet_id;
    }
}
