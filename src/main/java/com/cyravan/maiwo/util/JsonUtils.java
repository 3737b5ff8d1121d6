package com.cyravan.maiwo.util;

import android.app.Activity;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion with one shared Gson. Blank or null input parses to null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String toJsonString(Object obj) {
        return toJson(obj);
    }

    /**
     * The request callbacks deliver the server's envelope as a NetworkBean; cached or raw answers
     * come as its JSON text.
     */
    public static NetworkBean toNetworkBean(Object response) {
        if (response instanceof NetworkBean) {
            return (NetworkBean) response;
        }
        NetworkBean bean = response == null ? null : fromJson(String.valueOf(response), NetworkBean.class);
        return bean == null ? new NetworkBean() : bean;
    }

    public static NetworkBean parseBean(Object response) {
        return toNetworkBean(response);
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        PhoneUtils.dial(phone);
    }
}
