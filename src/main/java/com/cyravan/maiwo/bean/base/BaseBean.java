package com.cyravan.maiwo.bean.base;

import android.text.TextUtils;

import com.cyravan.maiwo.ApiUrls;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the data beans: toJson gives the bean's fields as JSON text, toImgUrl the full address
 * of an image path the server gives. Beans travel in Intents, so the base is Serializable.
 */
public class BaseBean implements Serializable {

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** A path relative to the image server gets its base; a blank or full address stays. */
    protected String toImgUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ApiUrls.IMAGE_BASE_URL + (path.startsWith("/") && ApiUrls.IMAGE_BASE_URL.endsWith("/") ? path.substring(1) : path);
    }
}
