/*
 * Wraps one page of merchants; getData returns the stored list itself, or null when none was set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 全部商家（一页）
 */
public class CompanyAllListBeans extends BaseBean {

    private List<CompanyAllBean> data;

    public List<CompanyAllBean> getData() {
        return data;
    }

    public void setData(List<CompanyAllBean> data) {
        this.data = data;
    }
}
