/*
 * OkHttp interceptor that rebuilds every request with eight fixed headers read from NetWorkLib's
 * header map, then passes it down the chain.
 */
package com.jx.networklib.interceptor;

import com.jx.networklib.NetWorkLib;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

public class AppInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        Map<String, String> map = NetWorkLib.getHeaderMaps();



        Request.Builder requestBuilder = request.newBuilder();

        // header() replaces any existing value of the same name. Each key must be present with a
        // non-null value, since OkHttp throws on a null header value.
        requestBuilder.header("X-UA", map.get("X-UA"))
                .header("X-SYSTEM", map.get("X-SYSTEM"))
                .header("X-VERSION", map.get("X-VERSION"))
                .header("X-CLIENT-TYPE",map.get("X-CLIENT-TYPE"))
                .header("X-VERSION-CODE",map.get("X-VERSION-CODE"))
                .header("X-TOKEN",map.get("X-TOKEN"))
                .header("X-USERID",map.get("X-USERID"))
                .header("X-PHONE",map.get("X-PHONE"));
        request = requestBuilder.build();

        return chain.proceed(request);
    }
}
