/*
 * Static helpers around one shared default Gson for converting objects to and from JSON. The Type
 * overload handles generic targets, such as a list of beans described with TypeToken.
 */
package com.jx.networklib.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    private static Gson sGson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return sGson.fromJson(json,classOfT);
    }

    public static String toJson(Object src) {
        return sGson.toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return sGson.fromJson(json,typeOfT);
    }
}
