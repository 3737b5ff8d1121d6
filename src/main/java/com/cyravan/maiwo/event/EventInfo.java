/*
 * Generic event payload carrying an int code, a string tag, an object of type T, or a code plus an
 * object, depending on the constructor used. Senders pass the static codes below, and receivers
 * compare them with getEventTypeWithInt. Unset parts keep their defaults: -1, an empty string and
 * null.
 */
package com.cyravan.maiwo.event;

public class EventInfo<T> {
    /**
     * Final codes from 272 up to 294 are constant expressions, so they can be switch case labels.
     */
    public final static int SELECT_CITY_INFO = 272;
    public final static int SELECT_VOUCHER = 273;//红包选择
    public final static int BIND_SUGGECT_SALEMAN = 274;//绑定推荐业务员
    public final static int RECHARGE_CONTINUE = 275; //继续观察
    public final static int RECHARGE_COMPLETE = 276; //交易完毕
    public final static int RECHARGE_RETRY = 277; //重新买车
    public final static int RELEASE_CAR_VIDEO = 278; //发布车源上传视频
    public final static int AGRRE_PROTOCOL = 279; //同意协议
    public final static int UNREAD_MESSAGE = 280; //有消息提醒
    public final static int CAR_SOURCE_UP_COUNT = 281; //在列表上架时通知数量
    public final static int CAR_SOURCE_DOWN_COUNT = 288; //在列表下架时通知数量
    public final static int CAR_SOURCE_CHECK_COUNT = 289; //在列表审核时通知数量
    public final static int CAR_SOURCE_REFUSE_COUNT = 290; //在列表驳回时通知数量
    public final static int APPLY_PICK_CAR = 291; //申请取车
    public final static int PICK_CAR_DATA_CHECK = 292; //取车资料审核通过
    public final static int PICK_OR_VERIFY_CAR = 293;//审核或取车
    public final static int REQUEST_FAIL = 294; //网络取车前提条件不具备


    /**
     * Codes 0 to 32: the lower camel case ones are static but not final, so they are not constant
     * expressions and cannot be switch case labels, only compared with ==.
     */
    public final static int COMPANY_IDENTIFY = 30;
    public final static int RELEASE_CAR_SELL_AREA = 28;
    public final static int HUAN_XIN_LOGIN_SUCCEED = 27;
    public final static int GROUP_BUY_INFO = 26;
    public final static int FIND_CAR_LIST_UPDATE = 25;
    public static int eventReportPrice = 24;
    public static int eventSendSMSSingle = 23;
    public static int eventSendSMSSelected = 22;
    public static int eventSendSMS = 21;
    public static int eventUnUseRedPacket = 20;
    public static int eventSelectedRedPacket = 19;
    public static int refreshMySellOrBuySearch = 18;
    public static int multiLogin = 17;
    public static int paySuccess = 16;
    public static int refreshMyFindCar= 15;
    public static int createFindCarSuccess = 14;
    public static int createOrderSuccess = 13;
    public static int refreshMyBuyOrSell = 12;
    public static int payOrderRetryWithFindCar = 11;
    public static int payGuaranteeRetryWithFindCar = 10;
    public static int payGuaranteeRetry = 9;
    public static int payOrderRetry = 8;
    public static int editCarSource = 7;
    public static int updateCarSourcePrice = 6;
    public static int setRefresh = 5;
    public static int setSoldIn = 4; //下架
    public static int setCarDelete = 3; //删除
    public static int setSoldOut = 2; //上架
    public static int refreshCarSourceList = 1; //刷新
    public static int closeLoginPage = 0;
    public final static int LOGIN_SUCCESS = 29;//登陆成功
    public final static int PAY_ORDER_SELECT_RED_PACKET = 31;//订单选择红包
    /**
     * -1 means no int code; every listed code is 0 or above, so it never matches one.
     */
    private int mEventTypeWithInt = -1;
    /**
     * Empty rather than null unless the string constructor is passed null.
     */
    private String mEventTypeWithString = "";
    private T mEventTypeWithObject = null;
    public final static int REFUND_MONEY_BALANCE = 32;//退款到金额余额


    public EventInfo() {
    }

    /**
     * With T as Integer, an int argument picks this constructor, because overload resolution tries
     * matches without boxing first.
     */
    public EventInfo(int eventTypeWithInt) {
        mEventTypeWithInt = eventTypeWithInt;
    }

    public EventInfo(String eventTypeWithString) {
        mEventTypeWithString = eventTypeWithString;
    }

    public EventInfo(T eventTypeWithObject) {
        mEventTypeWithObject = eventTypeWithObject;
    }

    /**
     * Only this constructor sets both code and payload; the string tag stays empty.
     */
    public EventInfo(int eventTypeWithInt, T eventTypeWithObject) {
        mEventTypeWithInt = eventTypeWithInt;
        mEventTypeWithObject = eventTypeWithObject;
    }

    public int getEventTypeWithInt() {
        return mEventTypeWithInt;
    }

    public String getEventTypeWithString() {
        return mEventTypeWithString;
    }

    public T getEventTypeWithObject() {
        return mEventTypeWithObject;
    }

    /**
     * Public name and id fields; only name has accessors, so id is read and written directly.
     */
    public static class EventEditCompanyRecommendPeople {

        public EventEditCompanyRecommendPeople(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String id;

    }

    /**
     * Same fields and accessors as EventEditCompanyRecommendPeople; as a separate class, an
     * instanceof check tells the two apart.
     */
    public static class EventEditRegisterRecommendPeople {

        public EventEditRegisterRecommendPeople(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String id;

    }

}
