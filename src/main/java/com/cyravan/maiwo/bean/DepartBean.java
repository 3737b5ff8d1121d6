/*
 * One page of departure records plus the total page count. pageTotal is stored as given, not
 * counted from the list, so it may read 5 while the list holds 10 items.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 发车记录（一页）
 */
public class DepartBean extends BaseBean {

    private int pageTotal;
    private List<DepartItem> list;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<DepartItem> getList() {
        return list;
    }

    public void setList(List<DepartItem> list) {
        this.list = list;
    }
}
