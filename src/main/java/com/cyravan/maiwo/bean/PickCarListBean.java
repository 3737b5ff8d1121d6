/*
 * Carries one page of pickup applications together with the total number of pages, for paged
 * loading.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 提车申请列表（一页）
 */
public class PickCarListBean extends BaseBean {

    /**
     * Defaults to 0 when unset, so a caller that compares the page number against it will see no
     * further pages.
     */
    private int totalPage;
    private List<Tihe> tiheList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Tihe> getTiheList() {
        return tiheList;
    }

    public void setTiheList(List<Tihe> tiheList) {
        this.tiheList = tiheList;
    }
}
