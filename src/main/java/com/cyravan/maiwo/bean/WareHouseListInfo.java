/*
 * One page of in-province warehouses, with the page total that tells the caller whether another
 * page can be requested.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 省内仓库列表（一页）
 */
public class WareHouseListInfo extends BaseBean {

    private int pageTotal;
    private List<WareHouseBean> list;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<WareHouseBean> getList() {
        return list;
    }

    public void setList(List<WareHouseBean> list) {
        this.list = list;
    }
}
