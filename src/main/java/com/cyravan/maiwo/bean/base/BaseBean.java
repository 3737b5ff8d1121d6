package com.cyravan.maiwo.bean.base;

import com.google.gson.Gson;

/**
 * Base of the data beans: toJson gives the bean's fields as JSON text.
 */
public class BaseBean {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
