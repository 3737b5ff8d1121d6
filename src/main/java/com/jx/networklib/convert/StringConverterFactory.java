/*
 * Retrofit converter factory that pairs Gson JSON encoding for request bodies with plain-text
 * decoding for responses. One Gson instance, either default or supplied, is shared by every
 * request converter it makes. Each response converter returns the raw body String, whatever type
 * the method declares.
 */
package com.jx.networklib.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    public static StringConverterFactory create() {
        return create(new Gson());
    }

    public static StringConverterFactory create(Gson gson) {
        return new StringConverterFactory(gson);
    }

    private final Gson gson;

    private StringConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                           Annotation[] parameterAnnotations,
                                           Annotation[] methodAnnotations,
                                           Retrofit retrofit) {
        // The adapter is looked up for the full declared type, so a parameter typed as a list of
        // beans gets the list adapter rather than a reflective Object one.
        final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                            Annotation[] annotations,
                                            Retrofit retrofit) {
        // The type argument is not inspected; the converter always yields a String.
        return new StringResponseBodyConverter();
    }
}
