/*
 * One page of financing records with the total page count, which is stored as given and not
 * derived from kuRongList's size.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 融资申请记录（一页）
 */
public class FundStorageRecord extends BaseBean {

    private int totalPage;
    private List<KuRong> kuRongList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<KuRong> getKuRongList() {
        return kuRongList;
    }

    public void setKuRongList(List<KuRong> kuRongList) {
        this.kuRongList = kuRongList;
    }
}
