/*
 * Credit figures for an advance and one car's trade details, all as public fields with no methods,
 * so values are read and assigned directly. The nested CarDetailInfo is an inner (non-static)
 * class, so creating one outside this bean needs an enclosing AdvanceMoneyCreditBean instance.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 查询垫款申请额度
 */
public class AdvanceMoneyCreditBean extends BaseBean {
    public class CarDetailInfo{
        public String carNum;
        public String carPrice;
        public String carSeriesName;
        public String catalogName;
        public String inLook;
        public String mainImg;
        public String outLook;
        public String headImg;
        public String buyerDepositMoney;
        public String guidePrice;
        public String remark;
        public String receiverPhone;
        public String receiverName;
        public String sellerPhone;
        public String sellerName;
        public String tradeId;
        public String receiverId;
        public String payCarTime;
        public String companyName;
        public String createTime;
        public String tradeMoney;
        public List<String> VIN;
    }

    /**
     * The three credit amounts are strings, so checking that available plus used matches the total
     * needs each value parsed first.
     */
    public String availableCredit;//垫款可用额度
    public String lineCredit;//垫款总额度
    public String usedCredit;//已用额度
    public CarDetailInfo carMsg;
    public String userId;
    public String version;
    public String frozenCredit;
    public String maxAdvance;
}
