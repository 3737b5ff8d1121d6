/*
 * Every endpoint here is a relative path of the form app/<module>/<action>, with no leading slash.
 * It is joined to a root ending in "/" by plain concatenation, so a root R/ and HOME_DATA give
 * R/app/home/getHomeData. All roots are one value read at class initialization, while the paths
 * are compile-time constants inlined into each class that reads them. Editing a path therefore
 * needs its callers rebuilt too, whereas the root can change from run to run through the property.
 * Names ending in _URL, such as CAR_SOURCE_LIST_URL, are relative paths like the rest.
 */
package com.cyravan.maiwo;

/**
 * Server addresses. The server's root comes from the system property "maiwo.server" (default
 * http://localhost:18080/); the secondary API, images and downloads are served from the same root.
 * The paths below are relative to it and are posted with com.jx.networklib.Net.
 */
public class ApiUrls {

    /** System property naming the server root, ending in "/". */
    public static final String SERVER_PROPERTY = "maiwo.server";

    /**
     * Read once when the class initializes, so setting the property afterwards changes nothing.
     * Without a trailing slash, root R and a path run together as Rapp/..., since callers join the
     * two by concatenation.
     */
    public static final String BASE_URL = System.getProperty(SERVER_PROPERTY, "http://localhost:18080/");
    /** Root of the requests sent while App's request type is 2. */
    public static final String SECONDARY_BASE_URL = BASE_URL;
    /**
     * Downloads share the main root; giving them another host means giving this its own value,
     * since each root here resolves to BASE_URL.
     */
    public static final String BASE_DOWNLOAD_URL = BASE_URL;

    // Server-relative file paths (images, videos) are shown under these roots; the names differ by
    // caller only.
    public static final String baseUrl = BASE_URL;
    public static final String IMAGE_BASE_URL = BASE_URL;
    public static final String BASE_IMAGE_URL = IMAGE_BASE_URL;
    public static final String IMG_BASE_URL = IMAGE_BASE_URL;
    public static final String IMAGE_BASE = IMAGE_BASE_URL;
    public static final String imageBaseUrl = IMAGE_BASE_URL;
    public static final String ImageDomain = IMAGE_BASE_URL;
    public static final String CIMG_URL = IMAGE_BASE_URL;

    // start-up
    public static final String GET_USER_PROTOCOL_STATUS = "app/user/getProtocolStatus";
    public static final String SPLASH_URL = "app/splash/getSplash";
    public static final String HOME_DATA = "app/home/getHomeData";

    // user, shop, salesman, VIP
    public static final String SHOP_INFO = "app/shop/addOrUpdateShopInfo";
    public static final String CAR_SHOP_USER_INFO = "app/shop/getShopUserInfo";
    public static final String QUERY_SALESMAN = "app/salesman/querySalesman";
    public static final String BIND_SALESMAN = "app/salesman/bindSalesman";
    public static final String APPLY_VIP = "app/vip/applyVip";
    public static final String COMPANY_ALL_LIST = "app/company/getAllCompanyList";

    // car sources
    public static final String CAR_SOURCE_COUNT = "app/carSource/getCarSourceCount";
    public static final String CAR_SOURCE_LIST_URL = "app/carSource/getCarSourceList";
    public static final String SEARCH_CAR_SOURCE_LIST = "app/carSource/searchCarSourceList";
    public static final String CAR_SOURCE_CONDITIONS = "app/carSource/getConditions";
    public static final String BUSINESS_CAR_LIST = "app/carSource/getBusinessCarList";
    public static final String SELL_CAR_LIST = "app/carSource/getSellCarList";
    /**
     * Lower camel case like some root aliases, but this is a path, not a root.
     */
    public static final String sellHotAreaUrl = "app/carSource/getSellHotArea";
    public static final String GET_CAR_AND_SELL_INFO = "app/carSource/getCarAndSellInfo";
    /**
     * Listed with car sources, but this and the next three sit under app/car, not app/carSource.
     */
    public static final String GET_CAR_SERIALS = "app/car/getCarSerials";
    public static final String CAR_MODEL_LIST = "app/car/getCarModelList";
    public static final String SOURCE_COLORS = "app/car/getSourceColors";
    public static final String CATALOG_COLORS = "app/car/getCatalogColors";
    /**
     * BOOK_LOOK_CAR_URL points to getBookInfo and BOOK_LOOK_CAR to bookLookCar, so the two differ
     * in action, not just in suffix.
     */
    public static final String BOOK_LOOK_CAR_URL = "app/bookCar/getBookInfo";
    public static final String BOOK_LOOK_CAR = "app/bookCar/bookLookCar";

    // videos
    public static final String CAR_VIDEO_LIST = "app/carVideo/getCarVideoList";
    public static final String CAR_VIDEO_INFO = "app/carVideo/getCarVideoInfo";
    public static final String GET_CAR_VIDEO = "app/carVideo/getCarVideo";
    public static final String RELATED_VIDEO_URL = "app/carVideo/getRelatedVideoList";
    public static final String DELETE_CAR_VIDEO = "app/carVideo/deleteCarVideo";

    // price index
    public static final String PRICE_INDEX_LIST = "app/priceIndex/getPriceIndexList";
    public static final String CAR_PRICE_INDEX = "app/priceIndex/getCarPriceIndex";
    public static final String CAR_PRICE_TYPE = "app/priceIndex/getCarPriceType";
    public static final String CAR_PRICE_SERIES = "app/priceIndex/getCarPriceSeries";
    /**
     * Name and path differ: the action is getCarPriceDetail, without Info.
     */
    public static final String CAR_PRICE_DETAIL_INFO = "app/priceIndex/getCarPriceDetail";
    public static final String CAR_SOURCE_PRICE_INDEX_DETAIL = "app/priceIndex/getCarSourcePriceIndexDetail";

    // orders, money, red packets, vouchers
    public static final String SEND_GUARANTEE_BUSINESS = "app/securedTran/createOrderForSale";
    public static final String RECHARGE_URL = "app/account/getRechargeUrl";
    public static final String USER_MONEY_BALANCE = "app/account/getMoneyBalance";
    public static final String CONSUME_DETAIL = "app/account/getConsumeDetail";
    public static final String DEPOSIT_REFUND_LOGS = "app/account/getDepositRefundLogs";
    /**
     * The _NEW suffix is in the name only; the path is app/redPacket/getUseLog.
     */
    public static final String GET_RED_PACKET_USE_LOG_NEW = "app/redPacket/getUseLog";
    public static final String RED_PACKET_CAR_LIST = "app/redPacket/getCarList";
    public static final String SELECT_RED_PACKET = "app/redPacket/selectRedPacket";
    public static final String VOUCHER_LIST = "app/voucher/getVoucherList";
    public static final String EXCHANGE_VOUCHER = "app/voucher/exchangeVoucher";

    // areas
    public static final String GET_CITY_LIST = "app/area/getCityList";
    public static final String GET_DISTRICT_LIST = "app/area/getDistrictList";
    public static final String GET_CITY_SITE_LIST = "app/area/getCitySiteList";

    // warehouses, financing, my cars
    public static final String WAREHOUSE_SEARCH = "app/warehouse/search";
    public static final String WAREHOUSE_MODEL_LIST = "app/warehouse/getModelList";
    public static final String WAREHOUSE_FEE_LIST = "app/warehouse/getFeeList";
    public static final String WAREHOUSE_FEE_DETAIL = "app/warehouse/getFeeDetail";
    public static final String GET_WAREHOUSE_DETAIL_LIST = "app/warehouse/getDetailList";
    public static final String GET_FUND_WAREHOUSE_LIST = "app/fund/getWarehouseList";
    public static final String FUND_APPLY_MAX_VALUE = "app/fund/getApplyMaxValue";
    public static final String FUND_DETAIL = "app/fund/getFundDetail";
    public static final String FUND_STORAGE_RECORD = "app/fund/getStorageRecord";
    public static final String FUND_APPLY = "app/fund/apply";
    public static final String FUND_STORAGE_DETAIL = "app/fund/getStorageDetail";
    public static final String VERIFY_CAR_LIST = "app/warehouse/getVerifyCarList";
    public static final String VERIFY_CAR_DETAIL = "app/warehouse/getVerifyCarDetail";
    public static final String VERIFY_CAR_APPLY = "app/warehouse/verifyCarApply";
    public static final String PICK_CAR_LIST = "app/warehouse/getPickCarList";
    public static final String PICK_CAR_APPLY = "app/warehouse/pickCarApply";
    public static final String DEPART_RECORD_LIST = "app/warehouse/getDepartRecordList";
    public static final String MY_CAR_LIST = "app/myCar/getMyCarList";
    public static final String MY_CAR_MODEL_VIN_LIST_URL = "app/myCar/getModelVinList";
    /**
     * The only name in upper camel case; its path differs from MY_CAR_WAREHOUSE_MODEL_VIN_LIST
     * only by the missing Vin part.
     */
    public static final String MyCarWarehouseModelList = "app/myCar/getWarehouseModelList";
    public static final String MY_CAR_WAREHOUSE_MODEL_VIN_LIST = "app/myCar/getWarehouseModelVinList";
}
