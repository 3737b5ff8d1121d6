/*
 * An OkHttp interceptor that writes two debug log entries per call. The first is written before
 * the request goes on and holds the method, URL, headers and any text body. The second is written
 * after the answer and holds the status, the final URL, the time taken and a text body of up to
 * MAX_BODY bytes. A call that fails with an IOException logs the error and rethrows it unchanged.
 */
package com.cyravan.maiwo.net.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request (method, URL, headers, text body) and its answer (code, time, text body up to
 * 64 KB) under the given tag at debug level.
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Most response-body bytes copied into the log (65536).
     */
    private static final long MAX_BODY = 64 * 1024;

    private final String tag;

    public LoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        out.append('\n').append(request.headers());
        // Only bodies whose type isText accepts are read; binary uploads are left out.
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer, and that copy is what gets logged.
            request.body().writeTo(buffer);
            out.append(buffer.readUtf8());
        }
        Log.d(tag, out.toString());

        // Timing starts after the request line is logged, so it covers only the network call and
        // later interceptors.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            // peekBody copies at most MAX_BODY bytes without consuming the real body, so the
            // caller can still read the whole response.
            out.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Log.d(tag, out.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("x-www-form-urlencoded")
                || subtype.contains("xml") || subtype.contains("html");
    }
}
