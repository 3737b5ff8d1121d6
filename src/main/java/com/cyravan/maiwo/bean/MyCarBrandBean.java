/*
 * Holds one group's list of model entries; each entry in the nested type is a model name with a
 * catalog name.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 我的车辆按车型分组的一组（一个品牌下的车型）
 */
public class MyCarBrandBean extends BaseBean {

    private List<ModelListBean> modelList;

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * A static nested type, so entries need no outer instance; it does not extend BaseBean.
     */
    public static class ModelListBean {
        private String catalogname;
        private String modelName;

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }
}
