/*
 * Holds fourteen public String fields and no methods, so callers read and assign each value
 * directly. The two image fields carry the documented payment vouchers, and any field left unset
 * stays null.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class GetPayEnsureBean extends BaseBean{
    public String id;
    public String companyName;
    public String bankName;
    public String remitAccountId;
    public String remitCompanyName;
    public String accountId;
    public String receiverId;
    public String receiverPhone;
    public String receiverName;
    public String remark;
    /**
     * 首付款凭证
     */
    public String firstPayImg;
    /**
     * 尾款凭证
     */
    public String endPayImg;
    public String firstPay;
    public String endPay;
}
