package com.jx.networklib.interceptor;

import com.jx.networklib.NetWorkLib;

import j.c0;
import j.e0;
import j.w;

import java.io.IOException;
import java.util.Map;

public class AppInterceptor implements w {

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {

        c0 request = chain.T();

        Map<String, String> map = NetWorkLib.getHeaderMaps();



        c0.a_2 requestBuilder = request.f();

        requestBuilder.b("X-UA", map.get("X-UA"))
                .b("X-SYSTEM", map.get("X-SYSTEM"))
                .b("X-VERSION", map.get("X-VERSION"))
                .b("X-CLIENT-TYPE",map.get("X-CLIENT-TYPE"))
                .b("X-VERSION-CODE",map.get("X-VERSION-CODE"))
                .b("X-TOKEN",map.get("X-TOKEN"))
                .b("X-USERID",map.get("X-USERID"))
                .b("X-PHONE",map.get("X-PHONE"));
        request = requestBuilder.a();

        return chain.a(request);
    }
}
