package com.jx.networklib.gson;

import d.k.b.f_2;

import java.lang.reflect.Type;

public class GsonUtils {
    private static f_2 sGson = new f_2();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return sGson.a(json,classOfT);
    }

    public static String toJson(Object src) {
        return sGson.a(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return sGson.a(json,typeOfT);
    }
}
