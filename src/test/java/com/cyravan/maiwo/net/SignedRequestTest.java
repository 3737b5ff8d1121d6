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
 * The error path of signed requests (Base64 "data", X-SYSTEMTIME, X-SIGN) that ApiRequests can't take, since it
 * always signs right: a request signed with another key, through the app's MaiwoApiService built as
 * App.initApiManagers builds it. The signed round trips run through ApiRequests in the job tests (login first).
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

    @Test
    public void wrongSignatureIsRefused() {
        Signed send = new Signed("" + new BaseForm().addParam("phone", "13800000002"));
        NetworkBean answer = call(api.sendMsg(send.data, send.time, Md5Utils.md5(send.time + "other key" + send.data)));
        assertEquals("1111", answer.getCode());
        assertEquals("签名校验失败", answer.getMsg());
        assertNull(server.smsCode("13800000002"));
    }
}
