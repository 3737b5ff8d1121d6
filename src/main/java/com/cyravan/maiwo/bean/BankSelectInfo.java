/*
 * Carries a chosen bank's Chinese name and English abbreviation; being Serializable, it can be put
 * in an Intent or Bundle extra between screens.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 选中的开户银行：中文名和英文缩写
 */
public class BankSelectInfo extends BaseBean implements Serializable {

    private String name;
    private String ename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }
}
