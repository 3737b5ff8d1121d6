/*
 * Looks up card details for a card number over HTTP and fills in a display bank name from a
 * built-in table of bank codes. A static initializer parses the table once into bankNames.
 * queryCardInfo builds the request URL, lazily creates a shared Retrofit instance, and enqueues an
 * asynchronous GET whose Gson-converted body goes to the caller's ValidateCallback. The callback
 * receives the body on success, and null when the request fails or the response is unsuccessful.
 */
package com.cyravan.maiwo.util;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.ValidateAndCacheCardInfo;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class CardBankValidator {

    /**
     * Keys match the codes returned by ValidateAndCacheCardInfo.getBank(); a code missing from
     * this table leaves the bank name unset.
     */
    static String bankNamesJson = "{\n" +
            "    \"ABC\":\"中国农业银行\",\n" +
            "    \"AYCB\":\"安阳银行\",\n" +
            "    \"BJBANK\":\"北京银行\",\n" +
            "    \"BOCY\":\"朝阳银行\",\n" +
            "    \"BOHAIB\":\"渤海银行\",\n" +
            "    \"BSB\":\"包商银行\",\n" +
            "    \"LSCCB\":\"乐山市商业银行\",\n" +
            "    \"CDB\":\"国家开发银行\",\n" +
            "    \"CDCB\":\"成都银行\",\n" +
            "    \"CDRCB\":\"成都农商银行\",\n" +
            "    \"CEB\":\"中国光大银行\",\n" +
            "    \"CIB\":\"兴业银行\",\n" +
            "    \"CITIC\":\"中信银行\",\n" +
            "    \"CMB\":\"招商银行\",\n" +
            "    \"CMBC\":\"中国民生银行\",\n" +
            "    \"COMM\":\"交通银行\",\n" +
            "    \"CZBANK\":\"浙商银行\",\n" +
            "    \"DAQINGB\":\"龙江银行\",\n" +
            "    \"DLB\":\"大连银行\",\n" +
            "    \"DRCBCL\":\"东莞农村商业银行\",\n" +
            "    \"FDB\":\"富滇银行\",\n" +
            "    \"FXCB\":\"阜新银行\",\n" +
            "    \"GDB\":\"广东发展银行\",\n" +
            "    \"GLBANK\":\"桂林银行\",\n" +
            "    \"GZB\":\"赣州银行\",\n" +
            "    \"HDBANK\":\"邯郸银行\",\n" +
            "    \"HSBANK\":\"徽商银行\",\n" +
            "    \"HXBANK\":\"华夏银行\",\n" +
            "    \"ICBC\":\"中国工商银行\",\n" +
            "    \"JHBANK\":\"金华银行\",\n" +
            "    \"JSB\":\"晋商银行\",\n" +
            "    \"JSBANK\":\"江苏银行\",\n" +
            "    \"PSBC\":\"中国邮政储蓄银行\",\n" +
            "    \"QDCCB\":\"青岛银行\",\n" +
            "    \"QLBANK\":\"齐鲁银行\",\n" +
            "    \"SHBANK\":\"上海银行\",\n" +
            "    \"SJBANK\":\"盛京银行\",\n" +
            "    \"SPDB\":\"上海浦东发展银行\",\n" +
            "    \"SZSBK\":\"石嘴山银行\",\n" +
            "    \"TCCB\":\"天津银行\",\n" +
            "    \"XABANK\":\"西安银行\",\n" +
            "    \"ZBCB\":\"齐商银行\",\n" +
            "    \"ZZBANK\":\"郑州银行\"\n" +
            "}";

    private static JSONObject bankNames;

    static {
        try {
            bankNames = new JSONObject(bankNamesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    interface CardInfoService {
        @GET
        Call<ValidateAndCacheCardInfo> queryCardInfo(@Url String url);
    }

    private static Retrofit retrofit;

    /**
     * When set, the system property maiwo.cardInfoServer replaces ApiUrls.BASE_URL as the URL
     * prefix. The card number and cardBinCheck=true are appended as query parameters.
     */
    public static void queryCardInfo(String cardNo, final ValidateCallback callback) {
        String url = System.getProperty("maiwo.cardInfoServer", ApiUrls.BASE_URL) + "validateAndCacheCardInfo" + "." +
                "json?_input" +
                "_charset=utf-8&cardNo=" + cardNo + "&cardBinCheck=true";

        // Created on first use and then reused; each call still creates a fresh service proxy from
        // it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiUrls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        CardInfoService cardInfoService = retrofit.create(CardInfoService.class);
        Call<ValidateAndCacheCardInfo> validateAndCacheCardInfoCall = cardInfoService.queryCardInfo(url);
        validateAndCacheCardInfoCall.enqueue(new Callback<ValidateAndCacheCardInfo>() {
            @Override
            public void onResponse(Call<ValidateAndCacheCardInfo> call, Response<ValidateAndCacheCardInfo> response) {

                ValidateAndCacheCardInfo validateAndCacheCardInfo = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, which this check
                // covers; the bank name is set only when the code is in the table.
                if (validateAndCacheCardInfo != null && bankNames.has(validateAndCacheCardInfo.getBank())) {
                    try {
                        validateAndCacheCardInfo.setBankName(bankNames.getString
                                (validateAndCacheCardInfo.getBank()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on Retrofit's callback executor, which on Android is the main thread by
                // default.
                callback.onResult(response.body());
            }

            @Override
            public void onFailure(Call<ValidateAndCacheCardInfo> call, Throwable t) {
                t.printStackTrace();
                // Network or conversion failures reach the caller as a null result, the same as an
                // unsuccessful response.
                callback.onResult(null);
            }
        });

    }

    public interface ValidateCallback {
        public void onResult(ValidateAndCacheCardInfo validateAndCacheCardInfo);
    }

}
