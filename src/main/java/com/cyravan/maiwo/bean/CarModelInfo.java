/*
 * Wraps the list of ModelInfo entries that can be applied for under one series.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 车系下可申请的车型
 */
public class CarModelInfo extends BaseBean {

    private List<ModelInfo> modelInfo;

    public List<ModelInfo> getModelInfo() {
        return modelInfo;
    }

    public void setModelInfo(List<ModelInfo> modelInfo) {
        this.modelInfo = modelInfo;
    }
}
