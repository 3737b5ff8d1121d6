/*
 * Holds a bank-card number check result: whether the number validated, the bank's abbreviation and
 * the bank's full name. It does not extend BaseBean.
 */
package com.cyravan.maiwo.bean;

/**
 * 银行卡号校验结果（支付宝卡号接口）；bankName 由银行缩写查出后填入
 */
public class ValidateAndCacheCardInfo {

    /**
     * Primitive boolean, so an unset result reads as false.
     */
    private boolean validated;
    private String bank; // 银行缩写
    /**
     * Not part of the check result itself; it stays null until a caller looks up the name from
     * bank and sets it.
     */
    private String bankName;

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
