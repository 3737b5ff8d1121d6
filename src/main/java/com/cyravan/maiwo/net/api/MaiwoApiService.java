/*
 * Declares, for Retrofit, the HTTP routes of one backend as methods that each return an RxJava 1
 * Observable of NetworkBean. Most methods send a POST whose single payload string, named data,
 * travels in one of three places: a URL query parameter, a form field or a multipart part. Those
 * methods also send two headers whose values the caller supplies, X-SYSTEMTIME and X-SIGN. A few
 * methods take no arguments and send neither the payload nor the headers. Multipart methods also
 * send a list of file parts that the caller builds beforehand. The interface holds no state: a
 * Retrofit instance with a base URL, a converter and an RxJava call adapter turns it into a proxy,
 * and calling a method only describes a request until something subscribes.
 */
package com.cyravan.maiwo.net.api;

import com.cyravan.maiwo.bean.base.NetworkBean;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method returns the same NetworkBean type, so the signature never shows what a given route
 * sends back; the converter and the subscriber decide how to read it. Editing a path string or
 * moving a parameter between query, field and part changes the request on the wire for every
 * caller of that method, and nothing at compile time warns that the server expects otherwise.
 */
public interface MaiwoApiService {

    //searchCarSouceByCondition
    @POST("search/SearchCarSouceByCondition")
    Observable<NetworkBean> searchCarSourceByCondition(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    //getBuyerGroupBuyDetail
    @POST("groupBuy/getBuyerGroupBuyDetail")
    Observable<NetworkBean> getBuyerGroupBuyDetail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    //getCitiesById
    @POST("getCitiesById")
    Observable<NetworkBean> getCitiesById(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    //queryIncomeExpense
    @POST("account/queryIncomeExpense")
    Observable<NetworkBean> queryIncomeExpense(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Like most methods here, data goes into the URL query even though the verb is POST, so the
     * request body is empty. A null data or header argument is left out of the request by Retrofit
     * rather than sent as the text "null".
     */
    @POST("carOrder/checkPay")
    Observable<NetworkBean> checkCarOrderPay(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    //addCarSourceComplain
    @POST("carSouce/user/addCarSourceComplain")
    Observable<NetworkBean> addCarSourceComplain(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    //pushPriceIndexList
    @POST("user/pushPriceIndexList")
    Observable<NetworkBean> pushPriceIndexList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Paths without a leading slash, as here, are resolved relative to the base URL, so any path
     * prefix in the base URL is kept; that prefix survives only if the base URL ends with a slash.
     */
    @POST("search/SearchCarSouceBySerial")
    Observable<NetworkBean> searchCarSourceBySerial(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * With the RxJava 1 call adapter nothing is sent until subscription, and each new subscription
     * sends a fresh request, so polling this route means subscribing again.
     */
    @POST("securedTranV2/buyer/getOrderIsSuccess")
    Observable<NetworkBean> getSecuredTranOrderIsSuccess(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * A response with a non-2xx HTTP status does not arrive in onNext as a NetworkBean; the
     * adapter reports it to the subscriber's onError as an HttpException.
     */
    @POST("user/queryAllFindCar")
    Observable<NetworkBean> queryAllFindCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The _v2 suffix is part of the literal route while the method name leaves it out; renaming
     * the method changes nothing on the wire, but editing the string changes which server route is
     * hit.
     */
    @POST("car/getBrands_v2")
    Observable<NetworkBean> getBrands(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carSouce/getUserWhoHidePrice")
    Observable<NetworkBean> getUserWhoHidePrice(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * This route takes only the query payload, while applyAdvance further down posts to
     * user/applyAdvance as multipart with files; the two are separate routes despite the shared
     * prefix in their names.
     */
    @POST("user/applyAdvanceProcess")
    Observable<NetworkBean> applyAdvanceProcess(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("redPacket/getRedPacket")
    Observable<NetworkBean> getRedPacket(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The doubled user/user segment is literal text of the route and must be kept exactly as
     * written; the same prefix appears on several other methods below.
     */
    @POST("user/user/careCarSouce")
    Observable<NetworkBean> careCarSource(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("vip/queryVipLogByUserId")
    Observable<NetworkBean> queryVipLogByUserId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Because each subscription sends a new POST, resubscribing or adding retry operators to this
     * call sends the report to the server again.
     */
    @POST("carOrder/payFail")
    Observable<NetworkBean> reportCarOrderPayFail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Posts to the securedTranV2/buyerOrSeller route rather than carOrder/payFail used by
     * reportCarOrderPayFail; the two share only their last path segment and are not
     * interchangeable.
     */
    @POST("securedTranV2/buyerOrSeller/payFail")
    Observable<NetworkBean> reportSecuredTranPayFail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("company/getAllCompanyType")
    Observable<NetworkBean> getAllCompanyTypes(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/user/reminder")
    Observable<NetworkBean> remindSecuredTran(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Three methods post to a checkPay route under different prefixes (carOrder, groupBuy and
     * securedTranV2/buyerOrSeller); only the path tells them apart, since all take the same three
     * string arguments.
     */
    @POST("groupBuy/checkPay")
    Observable<NetworkBean> checkGroupBuyPay(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/warehouse/getWarehousePros")
    Observable<NetworkBean> getWarehousePros(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("owner/getOwnerDetailsList")
    Observable<NetworkBean> getOwnerDetailsList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/getDealerBySalesmanId")
    Observable<NetworkBean> getDealerBySalesmanId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("groupBuy/getGroupBuyOptionalContent")
    Observable<NetworkBean> getGroupBuyOptionalContent(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The route string keeps its own spelling, which differs from the method name; the string, not
     * the name, decides which server endpoint receives the request.
     */
    @POST("search/SearchCarSouce")
    Observable<NetworkBean> searchCarSource(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/user/getOrderHistory")
    Observable<NetworkBean> getSecuredTranOrderHistory(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("search/SearchCarBrandByPrice_v2")
    Observable<NetworkBean> searchCarBrandByPrice(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/getApplyById")
    Observable<NetworkBean> getApplyById(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/buyer/applyCar")
    Observable<NetworkBean> applySecuredTranCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Lives under car/user/ rather than car/ like getBrands, so it is a different route even
     * though both end in a _v2 brand lookup.
     */
    @POST("car/user/getCommonBrand_v2")
    Observable<NetworkBean> getCommonBrands(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("owner/getVINByOrderId")
    Observable<NetworkBean> getVinByOrderId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/suggest")
    Observable<NetworkBean> suggestUser(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/ticheAndYancheApply/getTicheDetail")
    Observable<NetworkBean> getTicheDetail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/seller/refuseOrder")
    Observable<NetworkBean> refuseSecuredTranOrder(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/seller/cancelQuote")
    Observable<NetworkBean> cancelFindCarQuote(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The path is identical to that of updateCarSourceSellStatusV2 further down, and both put data
     * in the query, so the two methods send the same request; editing one path leaves the other on
     * the old route.
     */
    @POST("carSouce/user/updateCarSouceState/is_sell")
    Observable<NetworkBean> updateCarSourceSellStatus(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/ticheAndYancheApply/getProvincesByUserId")
    Observable<NetworkBean> getProvincesByUserId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("getAllProvince")
    Observable<NetworkBean> getAllProvinces(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/seller/queryQuoteList")
    Observable<NetworkBean> queryFindCarQuoteList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/createCarOrderByFindCar")
    Observable<NetworkBean> createCarOrderByFindCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/user/getOrderDetail")
    Observable<NetworkBean> getSecuredTranOrderDetail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/getCollectBaojiaList")
    Observable<NetworkBean> getCollectQuoteList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("activity/getActivityParams")
    Observable<NetworkBean> getActivityParams(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/getEndPayMsg")
    Observable<NetworkBean> getEndPayMsg(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carSouce/user/updateCarSouceState/update_time")
    Observable<NetworkBean> updateCarSourceStateTime(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/cancelApplyAdvance")
    Observable<NetworkBean> cancelApplyAdvance(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/getUserInfo")
    Observable<NetworkBean> getUserInfo(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("priceIndex/getHeatNumAve")
    Observable<NetworkBean> getHeatNumAverage(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/getChatUserInfo")
    Observable<NetworkBean> getChatUserInfo(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/cfmdSmsBySalesmanId")
    Observable<NetworkBean> sendConfirmSmsBySalesman(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/careUser")
    Observable<NetworkBean> careUser(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("account/applyWithdrawByOrders")
    Observable<NetworkBean> applyWithdrawByOrders(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/getReferenceSalesMan")
    Observable<NetworkBean> getReferenceSalesman(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("search/SearchCarSouceBySerialCondition")
    Observable<NetworkBean> searchCarSourceBySerialCondition(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("account/addBankCard")
    Observable<NetworkBean> addBankCard(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/warehouse/getWarehouseByRegion")
    Observable<NetworkBean> getWarehouseByRegion(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/getFirstPayMsg")
    Observable<NetworkBean> getFirstPayMsg(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/getUserCarePerson")
    Observable<NetworkBean> getUserCarePerson(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carSouce/getCarParamsById_v2")
    Observable<NetworkBean> getCarParamsById(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("search/HotSearch")
    Observable<NetworkBean> getHotSearch(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/getMaxAdvance")
    Observable<NetworkBean> getMaxAdvance(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("account/queryOrdersWithdraw")
    Observable<NetworkBean> queryOrdersWithdraw(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The whole payload is one query value: Retrofit percent-encodes it into the URL, so its full
     * content is part of the request line and is subject to whatever URL length limit the server
     * or any proxy applies.
     */
    @POST("user/withdraw")
    Observable<NetworkBean> withdraw(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/getIndexFindCarList_v2")
    Observable<NetworkBean> getIndexFindCarList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Takes no arguments, so the POST carries no query, an empty body and neither X-SYSTEMTIME nor
     * X-SIGN from this interface; as declared, nothing in the request identifies a target beyond
     * the path.
     */
    @POST("talkShow/hideUser")
    Observable<NetworkBean> hideTalkShowUser();

    @POST("carSouce/user/getCarSouceByUserId")
    Observable<NetworkBean> getCarSourceByUserId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * As a multipart request, data is written by the configured converter as a part named data,
     * and each element of images is appended as given; every MultipartBody.Part must therefore
     * already carry its own form name, file name and media type.
     */
    @Multipart
    @POST("applySum/uploadEndPay")
    Observable<NetworkBean> uploadEndPay(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/seller/quote")
    Observable<NetworkBean> quoteFindCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/checkUserSupportAdvance")
    Observable<NetworkBean> checkUserSupportAdvance(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * A parameterless POST with no form or multipart annotation, so Retrofit sends it with an
     * empty body and without the two headers the other methods carry.
     */
    @POST("account/queryAllBanks")
    Observable<NetworkBean> queryAllBanks();

    @POST("securedTranV2/confirmBuyCar")
    Observable<NetworkBean> confirmBuyCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Sends data as a multipart part next to the file list, unlike applyAdvanceProcess, which
     * sends data in the query with no files; a caller switching between them must change how it
     * builds the request.
     */
    @Multipart
    @POST("user/applyAdvance")
    Observable<NetworkBean> applyAdvance(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/seller/delayTime")
    Observable<NetworkBean> delaySecuredTranTime(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/getUserSupportAdvance")
    Observable<NetworkBean> getUserSupportAdvance(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Parameterless like queryAllBanks: no payload and no X-SYSTEMTIME or X-SIGN header go out
     * with this request.
     */
    @POST("invite/queryForInviteOkList")
    Observable<NetworkBean> queryInviteOkList();

    @POST("securedTranV2/buyer/applySecuredTran")
    Observable<NetworkBean> applySecuredTran(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The list parameter is named images but accepts any MultipartBody.Part, so a video upload
     * works as long as each part is built with a suitable media type; the parameter's name has no
     * effect on the request.
     */
    @Multipart
    @POST("user/android/uploadCarVideo_v2")
    Observable<NetworkBean> uploadCarVideo(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/cancelAuth")
    Observable<NetworkBean> cancelAuth(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/warehouse/getRukuApplyRecord")
    Observable<NetworkBean> getRukuApplyRecord(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("vip/getVipRenewLog")
    Observable<NetworkBean> getVipRenewLog(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/getUserInfo_v2")
    Observable<NetworkBean> getUserInfoV2(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * If data is null, Retrofit leaves the data part out of the multipart body while the image
     * parts are still sent, so the server receives the files with no accompanying data part.
     */
    @Multipart
    @POST("company/user/applyCompanyVip")
    Observable<NetworkBean> applyCompanyVip(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);


    @POST("app/kuRong/getBrandList")
    Observable<NetworkBean> getKuRongBrandList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/buyer/queryQuote")
    Observable<NetworkBean> queryFindCarQuote(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Parameterless, like hideTalkShowUser: the POST names only the route, with no payload or
     * signing headers attached by this interface.
     */
    @POST("talkShow/delete")
    Observable<NetworkBean> deleteTalkShow();

    @POST("deposit/applyTransferOut")
    Observable<NetworkBean> applyDepositTransferOut(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Another data-as-part upload; the order of parameters in the signature does not affect the
     * body, and the two header arguments at the end still become HTTP headers rather than parts.
     */
    @Multipart
    @POST("exhibitionCar/submitApply")
    Observable<NetworkBean> submitExhibitionCarApply(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);


    @POST("vip/getVipBalance")
    Observable<NetworkBean> getVipBalance(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/user/IBought")
    Observable<NetworkBean> getSecuredTranBought(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Sends neither data nor headers; any VIP contract list returned depends only on what the
     * server can tell from the request without a payload.
     */
    @POST("vip/getVipContracts")
    Observable<NetworkBean> getVipContracts();

    @POST("carSouce/user/editCarSource")
    Observable<NetworkBean> editCarSource(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Posts to securedTranV2/buyerComplain, directly under the prefix, whereas
     * submitSellerComplaint uses securedTranV2/seller/complain; both carry data as a part plus
     * files.
     */
    @Multipart
    @POST("securedTranV2/buyerComplain")
    Observable<NetworkBean> submitSecuredTranComplain(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("owner/getBuyerOrderId")
    Observable<NetworkBean> getBuyerOrderId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("vip/applyVipInvoice")
    Observable<NetworkBean> applyVipInvoice(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("priceIndex/getHotWords")
    Observable<NetworkBean> getHotWords();

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segments in the base URL, so this request can reach a different location than its
     * siblings under the same base.
     */
    @POST("/carSouce/user/getCarSouceByType")
    Observable<NetworkBean> getCarSourceByType(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Mixes placements: data goes in the URL query while only the image parts travel in the
     * multipart body, unlike uploadEndPay where data is itself a part, so the server must read
     * data from the query for this route.
     */
    @Multipart
    @POST("groupBuy/groupBuyPrePay")
    Observable<NetworkBean> groupBuyPrePay(@Query("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/hidePersonalInfo")
    Observable<NetworkBean> hidePersonalInfo(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/doDelCollectBaojia")
    Observable<NetworkBean> deleteCollectQuote(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Parameterless; the request carries only the path, with an empty body and none of the usual
     * headers.
     */
    @POST("carSouce/getDailySpecialsCarSource")
    Observable<NetworkBean> getDailySpecialsCarSource();

    /**
     * The login payload is placed in the URL query, so whatever it contains becomes part of the
     * request URL rather than the body.
     */
    @POST("user/doLogin")
    Observable<NetworkBean> doLogin(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Data and files share one multipart body; an empty images list still yields a request whose
     * only part is data, provided data is not null.
     */
    @Multipart
    @POST("user/user/recognizeArtificial")
    Observable<NetworkBean> recognizeArtificial(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("redPacket/getCanPayUserRedPacketList")
    Observable<NetworkBean> getCanPayRedPacketList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("groupBuy/getGroupBuyContent")
    Observable<NetworkBean> getGroupBuyContent(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Sends no payload and no signing headers.
     */
    @POST("user/checkLogin")
    Observable<NetworkBean> checkLogin();

    @POST("user/cfmdCallBySalesmanId")
    Observable<NetworkBean> sendConfirmCallBySalesman(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("doFindCar/buyer/IDCardRecognize")
    Observable<NetworkBean> recognizeIdCardForFindCar(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/getApplys")
    Observable<NetworkBean> getApplys(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carSouce/getUserIndexParam_v2")
    Observable<NetworkBean> getUserIndexParam(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Despite the ByUserId name, no user id is passed: the request has no query, body or
     * X-SYSTEMTIME and X-SIGN headers.
     */
    @POST("account/queryBankCardByUserId")
    Observable<NetworkBean> queryBankCardByUserId();

    /**
     * Same route and same parameter placement as updateCarSourceSellStatus, so both methods
     * produce identical requests; the V2 in the name has no counterpart in the path.
     */
    @POST("carSouce/user/updateCarSouceState/is_sell")
    Observable<NetworkBean> updateCarSourceSellStatusV2(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Pairs by route prefix with uploadEndPay and getFirstPayMsg under applySum; like
     * uploadEndPay, data is a part and the files follow in the same body.
     */
    @Multipart
    @POST("applySum/uploadFirstPay")
    Observable<NetworkBean> uploadFirstPay(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carOwner/selectCar")
    Observable<NetworkBean> selectCarOwner(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carSouce/get4sDealerDetails")
    Observable<NetworkBean> get4sDealerDetails(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * This and queryBalanceByUserIdNew are both parameterless and differ only in the New suffix of
     * the path, which selects a separate server route.
     */
    @POST("account/queryBalanceByUserId")
    Observable<NetworkBean> queryBalanceByUserId();

    @POST("doFindCar/buyer/queryFindCarDetail")
    Observable<NetworkBean> queryFindCarDetail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("owner/addOwnerDetailsNew")
    Observable<NetworkBean> addOwnerDetailsNew(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/seller/sendCar")
    Observable<NetworkBean> sendCarSecuredTran(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("car/getSeries_v2")
    Observable<NetworkBean> getCarSeries(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("groupBuy/getInforMessage")
    Observable<NetworkBean> getGroupBuyInfoMessage();

    @POST("search/SearchCarType")
    Observable<NetworkBean> searchCarType(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * As with groupBuyPrePay, data rides in the query and only the file parts form the multipart
     * body, whereas freePaySecuredTran under the same prefix sends data as a part.
     */
    @Multipart
    @POST("securedTranV2/buyerOrSeller/prePay")
    Observable<NetworkBean> prePaySecuredTran(@Query("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("company/user/searchCompanyByKeyWords")
    Observable<NetworkBean> searchCompanyByKeyWords(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @FormUrlEncoded
    @POST("doFindCar/buyer/publishFindCar_v2")
    Observable<NetworkBean> publishFindCarForm(@Field("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Parameterless twin of queryBalanceByUserId on a separate route; switching callers between
     * them changes which server endpoint answers.
     */
    @POST("account/queryBalanceByUserIdNew")
    Observable<NetworkBean> queryBalanceByUserIdNew();

    @POST("user/acceptProtocol")
    Observable<NetworkBean> acceptProtocol(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Multipart with data as a part; selectCarOwner, under the same carOwner prefix, sends its
     * data in the query instead.
     */
    @Multipart
    @POST("carOwner/addCarOwner")
    Observable<NetworkBean> addCarOwner(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/buyer/cancelFindCar")
    Observable<NetworkBean> cancelFindCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/getUserInfoByIdNew")
    Observable<NetworkBean> getUserInfoById(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * No arguments, so no payload or signing headers are sent with this POST.
     */
    @POST("company/user/vipCheckFailed")
    Observable<NetworkBean> getVipCheckFailed();

    @POST("carSouce/getCarSouceById_v2")
    Observable<NetworkBean> getCarSourceById(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("user/user/recognize4S")
    Observable<NetworkBean> recognize4S(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * User info is reachable through several distinct routes (getUserInfo, getUserInfo_v2,
     * getUserInfo_v3 and getUserInfoByIdNew), each bound to its own method; they are not aliases
     * of one another.
     */
    @POST("user/getUserInfo_v3")
    Observable<NetworkBean> getUserInfoV3(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/updateUserInfoNew")
    Observable<NetworkBean> updateUserInfoNew(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/cancelApply")
    Observable<NetworkBean> cancelApply(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Each element of the list is sent unchanged, so the media type and file name of the uploaded
     * image come from how the caller builds the MultipartBody.Part.
     */
    @Multipart
    @POST("upload/user/userImg")
    Observable<NetworkBean> uploadUserImg(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/updateUserInfo")
    Observable<NetworkBean> updateUserInfo(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/search/searchSellerOrBuyer")
    Observable<NetworkBean> searchSecuredTranSellerOrBuyer(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/buyerOrSeller/checkPay")
    Observable<NetworkBean> checkSecuredTranPay(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("owner/addOwnerDetails")
    Observable<NetworkBean> addOwnerDetails(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/buyer/createOrderForSale")
    Observable<NetworkBean> createSecuredTranOrder(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Form-encoded like publishFindCarForm: data is sent in the body as the field data, and the
     * headers still come from the caller.
     */
    @FormUrlEncoded
    @POST("carSouce/user/modifyCarSourcePrice")
    Observable<NetworkBean> modifyCarSourcePriceForm(@Field("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("priceIndex/detail")
    Observable<NetworkBean> getPriceIndexDetail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("user/user/IDCardRecognize")
    Observable<NetworkBean> recognizeIdCard(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/doCollectBaojia")
    Observable<NetworkBean> collectQuote(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Each subscription sends this POST again, so any repeat or retry applied to the Observable
     * repeats the request on the server.
     */
    @POST("securedTranV2/unfreezeTradeMoney")
    Observable<NetworkBean> unfreezeTradeMoney(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/sendMsg")
    Observable<NetworkBean> sendMsg(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("securedTranV2/seller/complain")
    Observable<NetworkBean> submitSellerComplaint(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/warehouse/newRukuApply")
    Observable<NetworkBean> newRukuApply(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/buyer/queryFindCarList")
    Observable<NetworkBean> queryFindCarList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/buyerOrSeller/payInfo")
    Observable<NetworkBean> getSecuredTranPayInfo(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Sends data as a multipart part, unlike prePaySecuredTran under the same buyerOrSeller
     * prefix, which puts data in the query.
     */
    @Multipart
    @POST("securedTranV2/buyerOrSeller/freePay")
    Observable<NetworkBean> freePaySecuredTran(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/user/cancelFindCar")
    Observable<NetworkBean> cancelUserFindCar(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/warehouse/getWarehouseManagers")
    Observable<NetworkBean> getWarehouseManagers(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Targets the same route as getCarSourceByUserId but sends data as a form field in the body
     * instead of the URL query; the two are interchangeable only if the server reads data from
     * both places.
     */
    @FormUrlEncoded
    @POST("carSouce/user/getCarSouceByUserId")
    Observable<NetworkBean> getCarSourceByUserIdForm(@Field("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * A single route both adds and updates; which one happens is decided by the server from the
     * data part, not by anything in this signature.
     */
    @Multipart
    @POST("shopManage/addOrUpdateShopInfo")
    Observable<NetworkBean> addOrUpdateShopInfo(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("car/getCarSeriesColors_v2")
    Observable<NetworkBean> getCarSeriesColors(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("app/ticheAndYancheApply/checkTicheDocument")
    Observable<NetworkBean> checkTicheDocument(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Last of the updateCarSouceState variants; its is_delete segment is fixed text, like is_sell
     * and update_time above.
     */
    @POST("carSouce/user/updateCarSouceState/is_delete")
    Observable<NetworkBean> deleteCarSourceState(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @Multipart
    @POST("exhibitionCar/uploadExhibitionCarVideo")
    Observable<NetworkBean> uploadExhibitionCarVideo(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/queryAllConsumers")
    Observable<NetworkBean> queryAllConsumers(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("carSouce/user/addCompanyComplain")
    Observable<NetworkBean> addCompanyComplain(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("redPacket/getUserRedPacketList")
    Observable<NetworkBean> getUserRedPacketList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Like groupBuyPrePay, data goes in the query while only the image parts make up the multipart
     * body.
     */
    @Multipart
    @POST("carOrder/create")
    Observable<NetworkBean> createCarOrder(@Query("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("securedTranV2/user/iSold")
    Observable<NetworkBean> getSecuredTranSold(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("groupBuy/getBuyerGroupBuy")
    Observable<NetworkBean> getBuyerGroupBuy(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("company/user/sendEmail")
    Observable<NetworkBean> sendEmail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Data and files share one multipart body; a null data argument omits that part while the
     * files are still sent.
     */
    @Multipart
    @POST("company/user/addCompany")
    Observable<NetworkBean> addCompany(@Part("data") String data, @Part List<MultipartBody.Part> images
            , @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("exhibitionCar/getExhibitionCarList")
    Observable<NetworkBean> getExhibitionCarList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("redPacket/searchCanUseCarSource")
    Observable<NetworkBean> searchCanUseCarSource(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/user/queryFindCarByUserId")
    Observable<NetworkBean> queryFindCarByUserId(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("car/getAllCarType_v3")
    Observable<NetworkBean> getAllCarTypes(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("account/delBankCard")
    Observable<NetworkBean> deleteBankCard(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("groupBuy/getGroupBuyList")
    Observable<NetworkBean> getGroupBuyList(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * Form-encoded, so a potentially large data payload goes in the body rather than the URL; it
     * otherwise follows the same header convention as the query methods.
     */
    @FormUrlEncoded
    @POST("carSouce/user/addCarSouce_v2")
    Observable<NetworkBean> addCarSourceForm(@Field("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("user/user/getUserCareCarSouce_v2")
    Observable<NetworkBean> getUserCareCarSource(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("applySum/createApply")
    Observable<NetworkBean> createApply(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    @POST("doFindCar/seller/queryFindCarDetail")
    Observable<NetworkBean> querySellerFindCarDetail(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * The route string is spelled as written and differs from the method name; it sits directly
     * under securedTranV2 rather than under a buyer or seller segment.
     */
    @POST("securedTranV2/buyCancleOrder")
    Observable<NetworkBean> cancelSecuredTranOrder(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

    /**
     * As with every method here, the returned Observable must be subscribed for the request to go
     * out; calling the method and discarding the result sends nothing.
     */
    @POST("user/logOffAccount")
    Observable<NetworkBean> logOffAccount(@Query("data") String data, @Header("X-SYSTEMTIME") String xSystemTime, @Header("X-SIGN") String xSign);

}
