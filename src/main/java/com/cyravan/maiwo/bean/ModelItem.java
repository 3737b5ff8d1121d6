/*
 * Holds a single model name, null until setModelName is called.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 仓库里的一个车型，选中后作为事件发出
 */
public class ModelItem extends BaseBean {

    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
