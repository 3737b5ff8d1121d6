/*
 * Details of one advance order as public fields with no logic: amounts, dates, status codes,
 * receiver, logistics and a nested car record. Its CarDetailInfo is its own inner class, apart
 * from the one in the credit bean. It extends BaseBean itself and has no receiver or VIN fields,
 * which sit on the outer bean here.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 查询垫款详情model
 */
public class AdvanceMoneyMainBean extends BaseBean {

    public class CarDetailInfo extends BaseBean{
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
        public String sellerPhone;
        public String sellerName;
        public String tradeId;
        public String payCarTime;
        public String companyName;
        public String createTime;
        public String tradeMoney;
    }

    public String updateTime;//垫款订单状态更新日期
    public String applySum;//垫款申请金额
    public String ratifySum;//垫款批准金额
    public String serviceCharge;//服务费
    public String rate;//日利率
    /**
     * status and status_extend are plain ints, so a field never assigned reads as 0, and nothing
     * here tells that apart from a 0 that was actually received.
     */
    public int status;//完结状态[-1:驳回、0-1:尚未开始、1:待审核、2:待TL审核、3:待放件审核、4:待放件确认、5:待CR确认按揭、6:待交LAC、7:待归档]
    public int status_extend;//垫款展期状态。[1=提前结清 2=部分结清或退款 ]

    public List<String> VIN;//里程表照片，数组，可能有多张
    public String startRefundDate;//服务费开始计算天数（时间差计算，不含当日）
    public String endRefundDate;//还款日期（当天不算垫款费）
    public String free_days;//免息天数

    public String orderId; //垫款订单ID

    public String receiverId; //收件人ID
    public String receiverName; //收件人姓名
    public String receiverPhone; //收件人手机号
    public String msg; //被驳回信息
    public String applyId;//垫款申请订单号
    public String firstPay;//首付
    public CarDetailInfo carMsg;

    public String logisticalType;//物流方式
    public String logisticalTypeMsg;//物流方式描述
    public String logisticalCharge;//物流费用
}
