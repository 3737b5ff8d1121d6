/*
 * Holds the home popup settings: params carries the minimum gap between popups in hours, the popup
 * image and a property describing what a tap on the image leads to, whose type decides between a
 * link URL, a car source id or neither.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 首页活动弹窗的参数（本地缓存的服务器应答）
 */
public class ActivityParamInfo extends BaseBean {

    /**
     * Null when the response carried no params, so callers must check it before reading any popup
     * field.
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private int suibian; // 两次弹出至少间隔的小时数，0 不弹
        private String url; // 弹窗图片
        /**
         * Describes the target of a tap on the popup image.
         */
        private PropertyBean property;

        public int getSuibian() {
            return suibian;
        }

        public void setSuibian(int suibian) {
            this.suibian = suibian;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public PropertyBean getProperty() {
            return property;
        }

        public void setProperty(PropertyBean property) {
            this.property = property;
        }
    }

    public static class PropertyBean {
        private String type; // "链接" / "车源" / 其他
        private String url;
        private String carSouceId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCarSouceId() {
            return carSouceId;
        }

        public void setCarSouceId(String carSouceId) {
            this.carSouceId = carSouceId;
        }
    }
}
