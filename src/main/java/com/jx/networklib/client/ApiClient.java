/*
 * Retrofit service declarations in which every call takes its full target address through @Url, so
 * one interface serves any endpoint. Responses come back as raw String bodies, except the
 * download, which keeps the OkHttp ResponseBody. Values in the field, query and header maps are
 * sent as their string forms.
 */
package com.jx.networklib.client;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiClient {

    @FormUrlEncoded
    @POST()
    Call<String> post(@Url String url, @FieldMap Map<String, Object> objectMap);

    @FormUrlEncoded
    @POST()
    Call<String> post(@Url String url, @FieldMap Map<String, Object> objectMap, @HeaderMap Map<String, Object> heardMap);

    @GET()
    Call<String> get(@Url String url);

    @GET()
    Call<String> get(@Url String url, @QueryMap Map<String, Object> objectMap);

    @Multipart
    @POST()
    Call<String> uploadForm(@Url String url,
                                 @Part List<MultipartBody.Part> images,
                                 @PartMap Map<String, RequestBody> requestBodyMap,
                                 @HeaderMap Map<String, Object> heardMap);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
