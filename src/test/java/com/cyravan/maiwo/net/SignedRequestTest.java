package com.cyravan.maiwo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cyravan.maiwo.bean.base.Base64;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.MaiwoApiService;
import com.cyravan.maiwo.util.Md5Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import server.MaiwoServer;

/**
 * Signed requests (Base64 "data", X-SYSTEMTIME, X-SIGN) through the app's MaiwoApiService, built as
 * App.initApiManagers builds it, against the server stand-in. ApiRequests itself doesn't build yet
 * (it needs App and DateUtils2), so sign() below does what each ApiRequests method does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignedRequestTest {

    /** ApiRequests.SIGN_KEY */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private MaiwoServer server;
    private MaiwoApiService api;

    @Before
    public void setUp() throws Exception {
        server = MaiwoServer.shared();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        api = new Retrofit.Builder()
                .client(client)
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MaiwoApiService.class);
    }

    /** The parameters, time and signature of one ApiRequests call. */
    private static final class Signed {
        final String data;
        final String time;
        final String sign;

        Signed(String key) {
            time = "" + System.currentTimeMillis();
            data = Base64.encodeUTF8(key);
            sign = Md5Utils.md5(time + SIGN_KEY + data).trim();
        }
    }

    private static NetworkBean call(Observable<NetworkBean> observable) {
        return observable.toBlocking().first();
    }

    private String login(String phone) throws Exception {
        Signed send = new Signed("" + new BaseForm().addParam("phone", phone));
        assertEquals("0000", call(api.sendMsg(send.data, send.time, send.sign)).getCode());
        String code = server.smsCode(phone);
        assertNotNull(code);

        Signed login = new Signed("" + new BaseForm().addParam("phone", phone).addParam("code", code));
        NetworkBean answer = call(api.doLogin(login.data, login.time, login.sign));
        assertEquals(answer.getMsg(), "0000", answer.getCode());
        JSONObject data = new JSONObject(answer.getData());
        assertNotNull(data.get("X-TOKEN"));
        return String.valueOf((int) data.get("X-USERID"));
    }

    @Test
    public void loginThenStoreListAndShowACarSource() throws Exception {
        String userId = login("13800000001");

        Signed info = new Signed("" + new BaseForm().addParam("id", userId));
        NetworkBean user = call(api.getUserInfo(info.data, info.time, info.sign));
        assertEquals("0000", user.getCode());
        assertEquals("13800000001", new JSONObject(user.getData()).getString("mobile"));

        Signed add = new Signed(new BaseForm().addParam("userId", userId).addParam("car_brand_name", "奥迪")
                .addParam("catalogname", "奥迪A4L 2019款").addParam("want_price", "28.5").toJson());
        NetworkBean added = call(api.addCarSourceForm(add.data, add.time, add.sign));
        assertEquals(added.getMsg(), "0000", added.getCode());
        String carId = added.getData();

        Signed list = new Signed(new BaseForm().addParam("page", 1).addParam("id", userId)
                .addParam("is_sell", 1).addParam("is_approve", 1).addParam("brand", "*").toJson());
        JSONArray cars = new JSONArray(call(api.getCarSourceByUserId(list.data, list.time, list.sign)).getData());
        assertEquals(1, cars.length());
        assertEquals("奥迪A4L 2019款", cars.getJSONObject(0).getString("catalogname"));

        Signed detail = new Signed(new BaseForm().addParam("id", carId).toJson());
        JSONObject shown = new JSONObject(call(api.getCarSourceById(detail.data, detail.time, detail.sign)).getData());
        assertEquals("28.5", shown.getJSONObject("carDetail").getString("want_price"));
        assertEquals(userId, shown.getJSONObject("belong_info").getString("id"));

        // the user's info counts what was stored
        info = new Signed("" + new BaseForm().addParam("id", userId));
        assertEquals("1", new JSONObject(call(api.getUserInfo(info.data, info.time, info.sign)).getData())
                .getString("carSouceCount"));
    }

    @Test
    public void wrongSignatureIsRefused() {
        Signed send = new Signed("" + new BaseForm().addParam("phone", "13800000002"));
        NetworkBean answer = call(api.sendMsg(send.data, send.time, Md5Utils.md5(send.time + "other key" + send.data)));
        assertEquals("1111", answer.getCode());
        assertEquals("签名校验失败", answer.getMsg());
        assertNull(server.smsCode("13800000002"));
    }

    @Test
    public void wrongSmsCodeGivesTheServersMessage() {
        Signed send = new Signed("" + new BaseForm().addParam("phone", "13800000003"));
        call(api.sendMsg(send.data, send.time, send.sign));
        String wrong = "000000".equals(server.smsCode("13800000003")) ? "111111" : "000000";
        Signed login = new Signed("" + new BaseForm().addParam("phone", "13800000003").addParam("code", wrong));
        NetworkBean answer = call(api.doLogin(login.data, login.time, login.sign));
        assertEquals("1111", answer.getCode());
        assertEquals("验证码错误", answer.getMsg());
    }
}
