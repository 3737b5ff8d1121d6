/*
 * Wraps one list of per-warehouse model counts; the getter returns that list itself, or null.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 库融明细（一页）
 */
public class FundStorageDetail extends BaseBean {

    private List<KuRongDetail> kuRongDetailList;

    public List<KuRongDetail> getKuRongDetailList() {
        return kuRongDetailList;
    }

    public void setKuRongDetailList(List<KuRongDetail> kuRongDetailList) {
        this.kuRongDetailList = kuRongDetailList;
    }
}
