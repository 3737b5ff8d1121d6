/*
 * Runs Net.post end to end against MaiwoServer inside Robolectric. setUp points NetWorkLib at the
 * server with the AES key from CryptUtils and logged-out headers. login gets a token through the
 * signed Retrofit API and stores it through setSession, so HeaderProvider rebuilds the headers Net
 * sends. storeCars adds records that the count and shop lookups then read. Result.await idles the
 * main looper while it polls, so callbacks posted there can run. The count test compares totals
 * before and after storing, not fixed numbers.
 */
package com.jx.networklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.CarAndSellInfo;
import com.cyravan.maiwo.bean.CarSourceCountBean;
import com.cyravan.maiwo.bean.base.Base64;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.MaiwoApiService;
import com.cyravan.maiwo.util.HeaderProvider;
import com.cyravan.maiwo.util.Md5Utils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.jx.crtptonative.CryptUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.MaiwoServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Net.post against the server stand-in, set up as App.initNetwork sets NetWorkLib up: AES-encrypted
 * parameters, the session headers of HeaderProvider, the envelope read into the callback's type, and
 * the failure and login-needed answers. Also the library's lenient number reading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetTest {

    /**
     * Taken from MaiwoServer.shared() in every setUp; each test logs in with its own phone number.
     */
    private MaiwoServer server;
    private Application app;

    /** What one Net call delivered; its callback is an anonymous Net.CallBack, as the app's are. */
    private static final class Result<T> {
        T data;
        String msg;
        Throwable error;
        /**
         * Set by either callback and polled by await, so it is the last field each callback
         * writes.
         */
        boolean done;

        /**
         * A success leaves error null, and a failure leaves data and msg null, which the failure
         * test checks through msg.
         */
        void success(T data, String msg) {
            this.data = data;
            this.msg = msg;
            done = true;
        }

        void fail(Throwable throwable) {
            error = throwable;
            done = true;
        }

        /**
         * Polls for up to 10 seconds, idling the main looper and sleeping 5 ms on each pass, then
         * fails with "no answer" if neither callback ran.
         */
        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                // Without idling, anything posted to the main looper would not run and the loop
                // would end only on the time limit.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = MaiwoServer.shared();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        NetWorkLib.setBaseUrl(server.baseUrl());
        NetWorkLib.setApplication(app);
        // Parameters are AES-encrypted with the key CryptUtils gives for this application.
        NetWorkLib.setAesKey(CryptUtils.getKey(app));
        NetWorkLib.initCache();
        // Each test starts logged out, with an empty phone, token and user id and headers rebuilt
        // from them.
        setSession("", "", "");
    }

    /** What UserUtils.setUserState stores, then the headers rebuilt as it rebuilds them. */
    private void setSession(String phone, String token, String userId) {
        // The three preference values must be stored before HeaderProvider reads them below;
        // setHeaders and setHeaderMaps take what it builds at that moment, so a later change to
        // the session needs another call.
        PrefsUtil.saveString(app, "user_token", token);
        PrefsUtil.saveString(app, "user_phone", phone);
        PrefsUtil.saveString(app, "user_id", userId);
        NetWorkLib.setHeaders(HeaderProvider.getHeaders());
        NetWorkLib.setHeaderMaps(HeaderProvider.getHeaderMaps());
    }

    /**
     * No OkHttp client is set, so Retrofit makes its own; each signed endpoint takes the Base64
     * data, the time and the MD5 signature as separate arguments.
     */
    private MaiwoApiService signedApi() {
        return new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(MaiwoApiService.class);
    }

    /** Logs in through the signed API and keeps the session as the app does; returns the user id. */
    private String login(String phone) throws Exception {
        MaiwoApiService api = signedApi();
        // The SMS step makes the server hold a code for the phone, which server.smsCode reads back
        // for the login form.
        String key = "" + new BaseForm().addParam("phone", phone);
        // One time value serves both signed calls; each signature is the MD5 of time, key and
        // Base64 data, joined in that order.
        String time = "" + System.currentTimeMillis();
        api.sendMsg(Base64.encodeUTF8(key), time, Md5Utils.md5(time + "YOUR_SIGN_KEY" + Base64.encodeUTF8(key)))
                .toBlocking().first();
        key = "" + new BaseForm().addParam("phone", phone).addParam("code", server.smsCode(phone));
        NetworkBean login = api.doLogin(Base64.encodeUTF8(key), time,
                Md5Utils.md5(time + "YOUR_SIGN_KEY" + Base64.encodeUTF8(key))).toBlocking().first();
        // The login data is a JSON string with X-USERID as a number and X-TOKEN as a string; the
        // id is turned into text for the session.
        JSONObject data = new JSONObject(login.getData());
        String userId = String.valueOf(data.getInt("X-USERID"));
        setSession(phone, data.getString("X-TOKEN"), userId);
        return userId;
    }

    /** Stores three car sources of the user through the signed API. */
    private void storeCars(String userId) {
        MaiwoApiService api = signedApi();
        String time = "" + System.currentTimeMillis();
        String key;
        // Two BMWs, at 39.8 and at 45, so the BMW filter with maxPrice 40 gains one record, while
        // the all-brands filter gains all three.
        String[][] cars = {{"宝马", "宝马X3", "39.8"}, {"宝马", "宝马5系", "45"}, {"奔驰", "奔驰C级", "31"}};
        for (String[] car : cars) {
            key = new BaseForm().addParam("userId", userId).addParam("car_brand_name", car[0])
                    .addParam("catalogname", car[1]).addParam("want_price", car[2]).toJson();
            // The answers are not read here; the counts taken afterwards show the records were
            // stored.
            api.addCarSourceForm(Base64.encodeUTF8(key), time,
                    Md5Utils.md5(time + "YOUR_SIGN_KEY" + Base64.encodeUTF8(key))).toBlocking().first();
        }
    }

    /**
     * Takes a JSON string or a parameter map, the two forms Net.post accepts, and returns the car
     * count; a failure or a non-empty msg fails the test.
     */
    private int count(Object filter) throws InterruptedException {
        final Result<CarSourceCountBean> result = new Result<>();
        Net.CallBack<CarSourceCountBean> callBack = new Net.CallBack<CarSourceCountBean>() {
            @Override
            protected void success(CarSourceCountBean data, @NonNull String msg) {
                result.success(data, msg);
            }

            @Override
            protected void fail(@NonNull Throwable throwable) {
                result.fail(throwable);
            }
        };
        if (filter instanceof String) {
            Net.post(ApiUrls.CAR_SOURCE_COUNT, (String) filter, callBack);
        } else {
            @SuppressWarnings("unchecked")
            Map<String, Object> params = (Map<String, Object>) filter;
            Net.post(ApiUrls.CAR_SOURCE_COUNT, params, callBack);
        }
        // await asserts that a callback ran, and a null error means it was success.
        assertNull(result.await().error);
        assertEquals("", result.msg);
        return result.data.getCarCount();
    }

    @Test
    public void postGivesTheTypedResultComputedFromStoredRecords() throws Exception {
        String userId = login("13900000001");
        // City, key words and minPrice are empty and sortType is 0, so only brand and maxPrice
        // narrow the count.
        String bmwUpTo40 = new BaseForm().addParam("city", "").addParam("keyWords", "").addParam("sortType", 0)
                .addParam("brand", "宝马").addParam("minPrice", "").addParam("maxPrice", "40").toJson();
        Map<String, Object> all = new HashMap<>();
        // "*" as the brand is expected to match every brand, so all three stored cars count.
        all.put("brand", "*");
        // Both totals are taken first because records from earlier logins may already be on the
        // server.
        int bmwBefore = count(bmwUpTo40);
        int allBefore = count(all);

        storeCars(userId);

        // One BMW at 39.8 fits under 40 and the one at 45 doesn't, so only one is added.
        assertEquals(bmwBefore + 1, count(bmwUpTo40));
        assertEquals(allBefore + 3, count(all));
    }

    @Test
    public void failureEnvelopeReachesFailWithTheServersMessage() throws Exception {
        String userId = login("13900000002");
        // The three cars stored here are the carList the second lookup must return.
        storeCars(userId);
        Map<String, Object> params = new HashMap<>();
        // An unknown id brings the failure envelope: its message reaches fail as the Throwable's
        // message, success isn't called, and msg stays null.
        params.put("id", "no-such-user");
        params.put("page", 1);
        final Result<Object> result = new Result<>();
        Net.post(ApiUrls.CAR_SHOP_USER_INFO, params, new Net.CallBack<Object>() {
            @Override
            protected void success(Object data, @NonNull String msg) {
                result.success(data, msg);
            }

            @Override
            protected void fail(@NonNull Throwable throwable) {
                result.fail(throwable);
            }
        });
        assertNotNull(result.await().error);
        assertEquals("用户不存在", result.error.getMessage());
        assertNull(result.msg);

        // The same parameters with the real id now succeed, and the data arrives as a Map because
        // that is the callback's type.
        params.put("id", userId);
        final Result<Map<String, Object>> shop = new Result<>();
        Net.post(ApiUrls.CAR_SHOP_USER_INFO, params, new Net.CallBack<Map<String, Object>>() {
            @Override
            protected void success(Map<String, Object> data, @NonNull String msg) {
                shop.success(data, msg);
            }

            @Override
            protected void fail(@NonNull Throwable throwable) {
                shop.fail(throwable);
            }
        });
        assertNull(shop.await().error);
        assertEquals(3, ((java.util.List<?>) shop.data.get("carList")).size());
    }

    @Test
    public void loginNeededAnswerRunsTheLoginCallback() throws Exception {
        String userId = login("13900000003");
        final AtomicInteger logins = new AtomicInteger();
        // Counts needLogin calls so the test can show that one refused request runs the callback
        // exactly once.
        NetWorkLib.setLoginCallBack(new NetWorkLib.LoginCallBack() {
            @Override
            public void needLogin() {
                logins.incrementAndGet();
            }
        });
        // Ends the user's sessions on the server, so the token stored by login is refused on the
        // next request.
        server.endSessions(userId);
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        final Result<Object> result = new Result<>();
        Net.post(ApiUrls.CAR_SHOP_USER_INFO, params, new Net.CallBack<Object>() {
            @Override
            protected void success(Object data, @NonNull String msg) {
                result.success(data, msg);
            }

            @Override
            protected void fail(@NonNull Throwable throwable) {
                result.fail(throwable);
            }
        });
        assertNotNull(result.await().error);
        assertEquals(1, logins.get());
        // Besides running needLogin, the answer still reaches fail, carrying the server's message.
        assertEquals("登录已过期，请重新登录", result.error.getMessage());
    }

    @Test
    public void libraryGsonReadsLenientNumbers() {
        // Puts blank strings and nulls where numbers belong, 1.0 for a count, a price as text, and
        // an array that mixes text, null and a double.
        String json = "{\"car_num\":\"\",\"serviceCharge\":null,\"car_count\":1.0,\"guide_price\":\"31.5\","
                + "\"want_price\":null,\"catalogname\":\"奔驰C级\",\"rangeArea\":[\"3\",null,2.0]}";
        // Net.GSON is used rather than a plain Gson: the asserts show it reads "" and null as 0,
        // 1.0 as 1, and "31.5" as a double.
        CarAndSellInfo info = Net.GSON.fromJson(json, CarAndSellInfo.class);
        assertEquals(0, info.getCar_num());
        assertEquals(0, info.getServiceCharge());
        assertEquals(1, info.getCar_count());
        assertEquals(31.5, info.getGuide_price(), 0);
        assertEquals(0.0, info.getWant_price(), 0);
        assertEquals("奔驰C级", info.getCatalogname());
        // In the list, "3" becomes 3, the null element becomes 0 rather than null, and 2.0 becomes
        // 2.
        assertEquals(java.util.Arrays.asList(3, 0, 2), info.getRangeArea());
    }
}
