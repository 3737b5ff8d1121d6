/*
 * Carries one page of vehicle-inspection applications (Yanche) along with the total page count.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 验车申请列表（一页）
 */
public class VerifyCarBean extends BaseBean {

    /**
     * Defaults to 0 when unset, so paging logic that compares against it will find no more pages.
     */
    private int totalPage;
    private List<Yanche> yancheList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Yanche> getYancheList() {
        return yancheList;
    }

    public void setYancheList(List<Yanche> yancheList) {
        this.yancheList = yancheList;
    }
}
