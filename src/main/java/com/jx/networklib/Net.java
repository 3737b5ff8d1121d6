/*
 * Every request follows one path: the parameters become JSON, send or postForm encrypts them into
 * the "data" field, enqueue hands the Retrofit call to OkHttp, and handle reads the returned
 * envelope and calls the CallBack. client() builds the Retrofit ApiClient lazily and rebuilds it
 * whenever NetWorkLib's base URL changes, so the URL can be switched between requests. The cached
 * post delivers the stored envelope and then the live answer, so one callback may see success
 * twice. For uploads, each file body is wrapped in a counting body, and all parts of one upload
 * feed a single progress counter.
 */
package com.jx.networklib;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jx.networklib.client.ApiClient;
import com.jx.networklib.convert.StringConverterFactory;
import com.jx.networklib.crypto.AESUtils;
import com.jx.networklib.gson.DoubleTypeAdapter;
import com.jx.networklib.gson.IntegerTypeAdapter;
import com.jx.networklib.gson.LongTypeAdapter;
import com.jx.networklib.interceptor.AppInterceptor;
import com.jx.networklib.upload.UploadCallbacks;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Posts to the server's ApiUrls paths. The parameters travel as JSON, AES-encrypted with
 * NetWorkLib's key, in the form field "data"; the headers are NetWorkLib's. The answer is the
 * envelope {code, msg, data}: code "0000" is success and data (AES-encrypted JSON) is parsed into
 * the callback's type, "2222" means the session is gone (the login callback runs), any other code is
 * a failure with the server's message. Callbacks run on the main thread.
 */
public class Net {

    static final String CODE_SUCCESS = "0000";
    static final String CODE_NEED_LOGIN = "2222";

    /** The library's Gson: numbers sent as "", null or text read leniently (see the gson adapters). */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
            .registerTypeAdapter(long.class, new LongTypeAdapter())
            .registerTypeAdapter(Long.class, new LongTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .create();

    /**
     * Paired with sClientBaseUrl, the URL it was built for; both are read and written only inside
     * the synchronized client().
     */
    private static ApiClient sApiClient;
    private static String sClientBaseUrl;

    /**
     * Receives one answer. success gets the parsed data and the server's message; fail gets an
     * exception whose message is the server's message (or the transport error).
     */
    public static abstract class CallBack<T> {

        protected abstract void success(T data, @NonNull String msg);

        protected abstract void fail(@NonNull Throwable throwable);

        /** The T of the subclass, e.g. List&lt;CityInfo&gt; for new CallBack&lt;List&lt;CityInfo&gt;&gt;(){}. */
        Type dataType() {
            // The type argument is read from the subclass's generic superclass, which is why
            // callers subclass with a concrete type, as in new CallBack<Foo>(){}.
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
            // A subclass that extends CallBack only through another class, or raw, ends here, so
            // handle delivers the data as text or as Gson's generic objects.
            return Object.class;
        }
    }

    public static <T> void post(String url, String json, CallBack<T> callBack) {
        // A null json is sent as the encryption of an empty string (see encrypt).
        send(url, json, callBack, false, null);
    }

    public static <T> void post(String url, Map<String, Object> params, CallBack<T> callBack) {
        send(url, GSON.toJson(params), callBack, false, null);
    }

    /**
     * With toCache, the answer last stored under cacheKey is delivered first, then the request is
     * sent and a successful answer replaces the stored one.
     */
    public static <T> void post(String url, Map<String, Object> params, CallBack<T> callBack,
                                boolean toCache, String cacheKey) {
        if (toCache) {
            String cached = NetWorkLib.readCache(cacheKey);
            if (cached != null) {
                // The stored envelope goes through handle with toCache false, so it is not written
                // back; the network answer follows and may call success a second time.
                handle(cached, callBack, false, null);
            }
        }
        send(url, GSON.toJson(params), callBack, toCache, cacheKey);
    }

    /**
     * Multipart post: formData (JSON text) is encrypted into the part "data"; each entry of files
     * (a File or a file path) becomes a file part under its key. Progress goes to uploadCallbacks.
     */
    public static <T> void postForm(String url, String formData, Map<String, Object> files,
                                    final CallBack<T> callBack, UploadCallbacks uploadCallbacks) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // The form JSON travels encrypted, as a plain-text part, next to the file parts.
        bodyMap.put("data", RequestBody.create(MediaType.parse("text/plain"), encrypt(formData)));
        List<File> fileList = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (files != null) {
            for (Map.Entry<String, Object> entry : files.entrySet()) {
                Object value = entry.getValue();
                // Any value that is not a File is taken as a path through String.valueOf.
                File file = value instanceof File ? (File) value : new File(String.valueOf(value));
                fileList.add(file);
                names.add(entry.getKey());
            }
        }
        // Example: files of 300 and 700 bytes give a total of 1000, so after 250 bytes are written
        // the counter reports 25.
        long total = 0;
        for (File file : fileList) {
            total += file.length();
        }
        // A single counter shared by every part makes progress cover the whole upload instead of
        // restarting for each file.
        ProgressCounter counter = new ProgressCounter(total, uploadCallbacks);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            RequestBody body = new CountingBody(
                    RequestBody.create(MediaType.parse("application/octet-stream"), file), counter);
            parts.add(MultipartBody.Part.createFormData(names.get(i), file.getName(), body));
        }
        // Uploads never read or write the cache.
        enqueue(client().uploadForm(url, parts, bodyMap, headers()), callBack, false, null);
    }

    private static <T> void send(String url, String json, CallBack<T> callBack,
                                 boolean toCache, String cacheKey) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("data", encrypt(json));
        enqueue(client().post(url, fields, headers()), callBack, toCache, cacheKey);
    }

    private static <T> void enqueue(Call<String> call, final CallBack<T> callBack,
                                    final boolean toCache, final String cacheKey) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An HTTP error status or an empty body fails here without reaching handle, so
                // nothing is cached.
                if (!response.isSuccessful() || response.body() == null) {
                    callBack.fail(new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                handle(response.body(), callBack, toCache, cacheKey);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.fail(t);
            }
        });
    }

    /** Reads one envelope and calls back; a successful one is stored under cacheKey when toCache. */
    @SuppressWarnings("unchecked")
    private static <T> void handle(String body, CallBack<T> callBack, boolean toCache, String cacheKey) {
        // data and msg are declared outside the try so that success runs after it; an exception
        // thrown by the callback's own success is therefore not turned into fail.
        T data;
        String msg;
        try {
            // A body that is not valid JSON, or not an object, throws a RuntimeException that the
            // catch below turns into fail.
            JsonObject envelope = new JsonParser().parse(body).getAsJsonObject();
            String code = text(envelope.get("code"));
            msg = text(envelope.get("msg"));
            // On the login code, the global login callback runs first, then this request's fail
            // receives the server message.
            if (CODE_NEED_LOGIN.equals(code)) {
                if (NetWorkLib.getLoginCallBack() != null) {
                    NetWorkLib.getLoginCallBack().needLogin();
                }
                callBack.fail(new Exception(msg));
                return;
            }
            if (!CODE_SUCCESS.equals(code)) {
                callBack.fail(new Exception(msg));
                return;
            }
            // A missing or JSON-null data field becomes "", and decryption is skipped.
            String dataText = text(envelope.get("data"));
            if (!dataText.isEmpty()) {
                dataText = AESUtils.decrypt(dataText);
                if (dataText == null) {
                    callBack.fail(new Exception("data can't be decrypted"));
                    return;
                }
            }
            Type type = callBack.dataType();
            // A String callback gets the decrypted text unparsed, and an Object callback gets
            // Gson's generic maps and lists; for both, empty data arrives as "" rather than null.
            if (type == String.class || type == Object.class) {
                data = dataText.isEmpty() || type == String.class
                        ? (T) dataText : (T) GSON.fromJson(dataText, Object.class);
            } else {
                // Any other type gets null for empty data; otherwise the text is parsed with the
                // lenient number adapters.
                data = dataText.isEmpty() ? null : (T) GSON.fromJson(dataText, type);
            }
        } catch (RuntimeException e) {
            callBack.fail(e);
            return;
        }
        // The raw envelope, with its data still encrypted, is stored only after parsing succeeded,
        // so a cached read goes through the same decryption as a live one.
        if (toCache) {
            NetWorkLib.writeCache(cacheKey, body);
        }
        callBack.success(data, msg);
    }

    private static String text(JsonElement element) {
        // getAsString gives the text of a string or number; on an object or array it throws, and
        // handle's catch reports that.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static String encrypt(String json) {
        return AESUtils.encrypt(json == null ? "" : json);
    }

    private static Map<String, Object> headers() {
        Map<String, Object> headers = NetWorkLib.getHeaders();
        // With no headers set, an empty map is created on each call.
        return headers == null ? new HashMap<String, Object>() : headers;
    }

    private static synchronized ApiClient client() {
        String baseUrl = NetWorkLib.getBaseUrl();
        // When the base URL changes, the old client is dropped and a new one, with its own
        // OkHttpClient, is built.
        if (sApiClient == null || !baseUrl.equals(sClientBaseUrl)) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new AppInterceptor())
                    .build();
            sApiClient = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(StringConverterFactory.create(GSON))
                    .build()
                    .create(ApiClient.class);
            sClientBaseUrl = baseUrl;
        }
        return sApiClient;
    }

    /** Sums the bytes written by all file parts of one upload and reports whole percentages. */
    private static final class ProgressCounter {
        private final long total;
        private final UploadCallbacks callbacks;
        private long written;
        /**
         * Starting at -1 makes the first add always report, even at 0%.
         */
        private int lastPercent = -1;

        ProgressCounter(long total, UploadCallbacks callbacks) {
            this.total = total;
            this.callbacks = callbacks;
        }

        /**
         * synchronized keeps written and lastPercent consistent if parts are written from
         * different threads.
         */
        synchronized void add(long bytes) {
            written += bytes;
            // A total of 0, from no files or empty files, reports 100 at once. Example: with a
            // total of 1000, written 333 gives 33; one more byte still gives 33 and is not
            // reported.
            int percent = total <= 0 ? 100 : (int) (written * 100 / total);
            if (callbacks != null && percent != lastPercent) {
                lastPercent = percent;
                callbacks.onProgressUpdate(percent);
            }
        }
    }

    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressCounter counter;

        CountingBody(RequestBody delegate, ProgressCounter counter) {
            this.delegate = delegate;
            this.counter = counter;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // Passing the delegate's length through keeps Content-Length exact, because counting
            // does not change the bytes.
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Every chunk the delegate writes is passed on to the real sink first and then counted
            // by its byteCount.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    counter.add(byteCount);
                }
            });
            delegate.writeTo(counting);
            // Okio.buffer holds bytes back; without this flush the tail would not reach the real
            // sink and would never be counted.
            counting.flush();
        }
    }
}
