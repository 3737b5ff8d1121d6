package com.cyravan.maiwo.bean.base;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request, in the order they were added; its text form (toJson, toString) is
 * the JSON object that requests encode and sign. Adding a key again replaces its value.
 */
public class BaseForm {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public BaseForm addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String toJson() {
        return new Gson().toJson(params);
    }

    @Override
    public String toString() {
        return toJson();
    }
}
