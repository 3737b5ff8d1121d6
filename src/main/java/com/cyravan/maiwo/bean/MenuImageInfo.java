/*
 * Holds an image URL and an AndroidBean carrying a class name plus a free-form map of parameters.
 * HomeDataInfo keeps one instance of it in its HnvipParams field.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MenuImageInfo extends BaseBean {

    private String indexImgUrl;
    private AndroidBean Android;

    public AndroidBean getAndroid() {
        return Android;
    }

    public void setAndroid(AndroidBean Android) {
        this.Android = Android;
    }

    public String getIndexImgUrl() {
        return indexImgUrl;
    }

    public void setIndexImgUrl(String indexImgUrl) {
        this.indexImgUrl = indexImgUrl;
    }

    public static class AndroidBean {

        /**
         * Gson fills this from the JSON key "class"; that name is a Java keyword and cannot be a
         * field name, so the field is classX.
         */
        @SerializedName("class")
        private String classX;
        /**
         * With Gson, untyped JSON values land here as Object, and numbers come back as Double by
         * default, so 5 reads as 5.0.
         */
        private Map<String,Object> params;

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
        
    }
}
