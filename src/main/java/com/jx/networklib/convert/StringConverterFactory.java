package com.jx.networklib.convert;

import d.k.b.b0.a_2;
import d.k.b.f_2;
import d.k.b.x;

import j.d0;
import j.f0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.e_2;
import m.n_2;

public final class StringConverterFactory extends e_2.a_2 {
    public static StringConverterFactory create() {
        return create(new f_2());
    }

    public static StringConverterFactory create(f_2 gson) {
        return new StringConverterFactory(gson);
    }

    private final f_2 gson;

    private StringConverterFactory(f_2 gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public e_2<?, d0> requestBodyConverter(Type type,
                                           Annotation[] parameterAnnotations,
                                           Annotation[] methodAnnotations,
                                           n_2 retrofit) {
        final x adapter = gson.a(a_2.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public e_2<f0, ?> responseBodyConverter(Type type,
                                            Annotation[] annotations,
                                            n_2 retrofit) {
        return new StringResponseBodyConverter();
    }
}
