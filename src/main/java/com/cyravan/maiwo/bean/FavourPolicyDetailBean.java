/*
 * Collects an order's discount and deposit figures along with policy text and a QR image address.
 * Its amounts use four types, int, double, long and String, so a caller combining them must
 * convert first.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 订单的优惠政策：可用红包、红包余额、押金和会员政策
 */
public class FavourPolicyDetailBean extends BaseBean implements Serializable {

    /**
     * Stored per car as an int. This class never multiplies it, so working out 3 cars at 200 to
     * give 600 is left to the caller.
     */
    private int canPayRedPacketMoney; // 本单可用红包（每台）
    private double red_packet_balance; // 红包余额
    private String mixPayRedPacketMoney;
    /**
     * The per-car deposit is text while the balance below is a long, so "500" must be parsed
     * before checking 3 × 500 = 1500 against depositBalance.
     */
    private String depositMoney; // 每台押金
    /**
     * A long that defaults to 0, so an unset balance and a real zero look the same.
     */
    private long depositBalance; // 押金余额
    private String depositDetails; // 押金政策
    private String qrcodeUrl;
    private String details; // 会员政策

    public int getCanPayRedPacketMoney() {
        return canPayRedPacketMoney;
    }

    public void setCanPayRedPacketMoney(int canPayRedPacketMoney) {
        this.canPayRedPacketMoney = canPayRedPacketMoney;
    }

    public double getRed_packet_balance() {
        return red_packet_balance;
    }

    public void setRed_packet_balance(double red_packet_balance) {
        this.red_packet_balance = red_packet_balance;
    }

    public String getMixPayRedPacketMoney() {
        return mixPayRedPacketMoney;
    }

    public void setMixPayRedPacketMoney(String mixPayRedPacketMoney) {
        this.mixPayRedPacketMoney = mixPayRedPacketMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public long getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(long depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getDepositDetails() {
        return depositDetails;
    }

    public void setDepositDetails(String depositDetails) {
        this.depositDetails = depositDetails;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
