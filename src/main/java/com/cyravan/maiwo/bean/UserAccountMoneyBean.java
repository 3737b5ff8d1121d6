/*
 * Bundles deposit account figures with two paged histories. The three balances are Strings holding
 * the withdrawable amount, the frozen amount and the balance, matching the class comment's order.
 * depositBalanceLogs and depositRefundLogs carry one page each of balance log lines and refund
 * records. The class does no arithmetic, so any total or difference between the balances must be
 * computed by the caller after parsing.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.ArrayList;

/**
 * 押金余额：可提现、冻结、余额，余额明细和押金返还记录（一页）
 */
public class UserAccountMoneyBean extends BaseBean {

    /**
     * All three amounts are plain text; none is derived from the others here, so they can disagree
     * if the values do.
     */
    private String depositBalance;
    private String frozenBalance;
    private String transferOutBalance;
    /**
     * Both histories are concrete ArrayLists and cover only the current page, not the whole
     * account history.
     */
    private ArrayList<DepositBalanceLogBean> depositBalanceLogs;
    private ArrayList<DepositRefundLogBean> depositRefundLogs;

    public String getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(String depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getTransferOutBalance() {
        return transferOutBalance;
    }

    public void setTransferOutBalance(String transferOutBalance) {
        this.transferOutBalance = transferOutBalance;
    }

    public ArrayList<DepositBalanceLogBean> getDepositBalanceLogs() {
        return depositBalanceLogs;
    }

    public void setDepositBalanceLogs(ArrayList<DepositBalanceLogBean> depositBalanceLogs) {
        this.depositBalanceLogs = depositBalanceLogs;
    }

    public ArrayList<DepositRefundLogBean> getDepositRefundLogs() {
        return depositRefundLogs;
    }

    public void setDepositRefundLogs(ArrayList<DepositRefundLogBean> depositRefundLogs) {
        this.depositRefundLogs = depositRefundLogs;
    }
}
